// Stand-in for the ads SDK's ad request, built from a request config holder.
package unnamed;

public final class AdRequestParams {
    public AdRequestParams(CompositeCallbackHandler builder) {
    }
}
