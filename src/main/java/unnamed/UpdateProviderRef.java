package unnamed;

/** Creates the update client once and hands out that one instance. */
public class UpdateProviderRef {
    public final UpdateContext context;
    public UpdateClient client;

    public UpdateProviderRef(UpdateContext context) {
        this.context = context;
    }

    public synchronized UpdateClient get() {
        if (client == null) {
            client = new UpdateClient(context.context);
        }
        return client;
    }
}
