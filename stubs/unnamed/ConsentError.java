// Stand-in for the consent SDK's form error.
package unnamed;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError build() {
        return this;
    }
}
