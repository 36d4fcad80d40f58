// Stand-in for the ads SDK's future callback.
package unnamed;

public interface AsyncCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
