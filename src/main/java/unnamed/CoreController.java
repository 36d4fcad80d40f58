package unnamed;

import java.util.ArrayList;

/** The V2Ray side's loaded server ids and open test sessions, reloaded from storage. */
public final class CoreController {
    public final ArrayList<String> routes = new ArrayList<>();
    public final ArrayList<Object> sessions = new ArrayList<>();

    public void reload() {
        routes.clear();
        routes.addAll(ProfileStore.getAll());
    }
}
