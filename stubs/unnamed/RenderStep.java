// Stand-in for the ads SDK's render step: the stand-in renders no ad, so the step ends in no fill.
package unnamed;

public final class RenderStep {
    public RenderStep(AdRequestTaskFactory factory, AdResponse response, RequestContext request, TaskTimer timer, int kind) {
    }

    public Object apply(Object input) throws Exception {
        throw new IllegalStateException("No fill");
    }
}
