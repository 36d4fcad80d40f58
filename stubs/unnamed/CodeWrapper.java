// Stand-in for the ads SDK's wrapped error code.
package unnamed;

public final class CodeWrapper {
    public final String name;

    private CodeWrapper(String name) {
        this.name = name;
    }

    public static CodeWrapper wrap(String name) {
        return new CodeWrapper(name);
    }
}
