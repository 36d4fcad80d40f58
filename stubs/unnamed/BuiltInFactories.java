// Stand-in for the ads SDK's built-in protobuf message-info factory.
package unnamed;

public final class BuiltInFactories {
    public static final InfoFactory GENERATED = new VariantFactory(0);
}
