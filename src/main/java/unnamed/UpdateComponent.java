package unnamed;

/** Holds the provider of the update client. */
public class UpdateComponent {
    public final UpdateProviderRef provider;

    public UpdateComponent(UpdateContext context) {
        provider = new UpdateProviderRef(context);
    }
}
