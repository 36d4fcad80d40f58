package unnamed;

/** Runs after a response was delivered. */
public interface PostDeliveryAction extends Runnable {
}
