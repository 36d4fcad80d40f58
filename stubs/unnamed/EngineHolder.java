// Stand-in for the ads SDK's holder of a JS engine reference.
package unnamed;

public final class EngineHolder {
    public final EngineReference engine;

    public EngineHolder(EngineReference engine) {
        this.engine = engine;
    }
}
