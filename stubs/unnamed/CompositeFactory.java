// Stand-in for the ads SDK's composite protobuf message-info factory.
package unnamed;

public final class CompositeFactory implements InfoFactory {
    public final InfoFactory[] factories;

    public CompositeFactory(InfoFactory[] factories, int kind) {
        this.factories = factories;
    }
}
