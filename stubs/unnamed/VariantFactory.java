// Stand-in for the ads SDK's protobuf message-info factory variants.
package unnamed;

public final class VariantFactory implements InfoFactory {
    public VariantFactory(int kind) {
    }
}
