// Stand-in for the ads SDK's JS engine reference as the JS factory hands it out.
package unnamed;

public final class JsEngineReference extends EngineReference {
}
