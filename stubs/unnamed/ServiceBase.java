// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class ServiceBase {
    public final int kind;

    public ServiceBase(int kind) {
        this.kind = kind;
    }
}
