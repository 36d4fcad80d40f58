// Stand-in for the consent SDK's form configuration; the stand-in never has one pending by itself.
package unnamed;

public final class FormConfig {
}
