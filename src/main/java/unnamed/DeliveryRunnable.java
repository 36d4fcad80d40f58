package unnamed;

/** Hands a response to its request on the delivery thread, then runs the follow-up action. */
public class DeliveryRunnable implements Runnable {
    public final NetRequest request;
    public final NetResponse response;
    public final PostDeliveryAction action;

    public DeliveryRunnable(NetRequest request, NetResponse response, PostDeliveryAction action, int kind) {
        this.request = request;
        this.response = response;
        this.action = action;
    }

    @Override
    public void run() {
        if (response.error == null) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        if (action != null) {
            action.run();
        }
    }
}
