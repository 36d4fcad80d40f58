/*
 * Builds ad render tasks for ad responses whose server request carries a body. The constructor
 * overload fixes the kind: an AlternateRenderer gives kind 1 and a StandardRenderer gives kind 0.
 * Each overload reads the task-factory config flag once into isEnabled. startTask chains a
 * RenderStep onto an already completed future on the stored executor and attaches a TimerStopTask
 * listener for the TaskTimer it passed to the step. The two kinds differ only in the codes handed
 * to RenderStep and TimerStopTask.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdRequestTaskFactory implements TaskFactory {
    /**
     * Either 0 or 1, set by the chosen constructor overload; startTask and canHandle switch on it.
     */
    public final int kind;
    public final Context context;
    public final AdComponent dependencies;
    public final RequestPipeline requestBuilder;
    public final Executor executor;
    public final AdConfigProvider configProvider;
    public final EventTracker tracker;
    public final boolean isEnabled;
    /**
     * Holds whichever renderer the constructor received, typed as Object so one field serves both
     * overloads.
     */
    public final Object usageParams;
    public final AdErrorReporter errorHandler;

    public AdRequestTaskFactory(Context context, AdComponent dependencies, RequestPipeline requestBuilder, Executor executor, AlternateRenderer usageParams, AdConfigProvider configProvider, EventTracker tracker, AdErrorReporter errorHandler) {
        this.kind = 1;
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.usageParams = usageParams;
        this.executor = executor;
        this.dependencies = dependencies;
        this.configProvider = configProvider;
        this.tracker = tracker;
        ConfigFlag flag = AdsInitializer.taskFactoryFlag;
        AdsConfig config = AdsConfig.shared;
        // The flag is read once here and stored as a primitive, so a later change to the flag does
        // not reach an existing factory.
        this.isEnabled = ((Boolean) config.flags.read(flag)).booleanValue();
        this.errorHandler = errorHandler;
    }

    public AdRequestTaskFactory(Context context, AdComponent dependencies, RequestPipeline requestBuilder, Executor executor, StandardRenderer usageParams, AdConfigProvider configProvider, EventTracker tracker, AdErrorReporter errorHandler) {
        this.kind = 0;
        this.context = context;
        this.requestBuilder = requestBuilder;
        this.usageParams = usageParams;
        this.executor = executor;
        this.dependencies = dependencies;
        this.configProvider = configProvider;
        this.tracker = tracker;
        ConfigFlag flag = AdsInitializer.taskFactoryFlag;
        AdsConfig config = AdsConfig.shared;
        this.isEnabled = ((Boolean) config.flags.read(flag)).booleanValue();
        this.errorHandler = errorHandler;
    }

    /**
     * Kind 0 takes case 0, and every other kind, which means kind 1, takes the default branch. The
     * default branch passes codes 8 and 6 where kind 0 passes 6 and 5. The returned task is the
     * chained RenderStep, with the timer-stopping listener already attached on the same executor.
     */
    @Override
    public final TaskFuture startTask(RequestContext request, AdResponse response) {
        int currentKind = this.kind;
        Executor taskExecutor = this.executor;
        switch (currentKind) {
            default: {
                TaskTimer timer = new TaskTimer(25);
                FluentTask task = FutureChains.chain(CompletedFutures.done, new RenderStep(this, response, request, timer, 8), taskExecutor);
                task.addListener(new TimerStopTask(timer, 6), taskExecutor);
                return task;
            }
            case 0: {
                TaskTimer timer = new TaskTimer(25);
                FluentTask task = FutureChains.chain(CompletedFutures.done, new RenderStep(this, response, request, timer, 6), taskExecutor);
                task.addListener(new TimerStopTask(timer, 5), taskExecutor);
                return task;
            }
        }
    }

    @Override
    public final boolean canHandle(RequestContext request, AdResponse response) {
        switch (this.kind) {
            case 0: {
                ServerRequest serverRequest = response.serverRequest;
                // A response with no server request, or one whose request has no body, is refused;
                // both kinds apply this same test.
                if (serverRequest == null || serverRequest.body == null) {
                    return false;
                }
                return true;
            }
            default: {
                ServerRequest serverRequest = response.serverRequest;
                if (serverRequest == null || serverRequest.body == null) {
                    return false;
                }
                return true;
            }
        }
    }
}
