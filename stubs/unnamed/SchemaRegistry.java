// Stand-in for the ads SDK's protobuf extension registry.
package unnamed;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT = new SchemaRegistry();
}
