// Stand-in for the ads SDK's protobuf message-info factory variants.
package unnamed;

public final class VariantFactory implements InfoFactory {
    public final int kind;

    public VariantFactory(int kind) {
        this.kind = kind;
    }
}
