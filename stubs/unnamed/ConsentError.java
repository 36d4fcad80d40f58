// Stand-in for the consent SDK's form error.
package unnamed;

public final class ConsentError {
    public ConsentError(int code, String message) {
    }

    public ConsentError build() {
        return this;
    }
}
