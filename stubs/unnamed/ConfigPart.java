// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ConfigPart {
    public ConfigPart(Object... parts) {
    }
}
