/*
 * Checked failure of a JsonStreamReader step; the gson exception is its cause.
 */
package unnamed;

public class JsonReadException extends Exception {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
