// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ServiceBase {
    public ServiceBase(int kind) {
    }
}
