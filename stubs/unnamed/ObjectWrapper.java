// Stand-in for the ads SDK's play-services object wrapper.
package unnamed;

public final class ObjectWrapper implements WrappedObject {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }

    public static Object unwrap(WrappedObject wrapped) {
        return ((ObjectWrapper) wrapped).value;
    }
}
