// Stand-in for the ads SDK's dependency graph: a graph part.
package unnamed;

public class TimerFactory extends ValueSource {
    public TimerFactory(Object... parts) {
        super(parts);
    }
}
