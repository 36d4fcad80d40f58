/*
 * Wraps the config text in a CUSTOM ProfileItem and stores its JSON under a new random UUID. It
 * then makes that id the selected server and reloads the controller's server list. continuation
 * and arity are ignored.
 */
package unnamed;

import java.util.UUID;

import siam.pro.net.service.v2ray.dto.ProfileItem;

/** Imports a decoded V2Ray config text as a custom profile, selects it and reloads the controller. */
public final class ConfigImportTask implements Runnable {
    public final String config;
    public final CoreManager manager;

    public ConfigImportTask(String config, CoreManager manager, Object continuation, int arity) {
        this.config = config;
        this.manager = manager;
    }

    @Override
    public void run() {
        ProfileItem item = new ProfileItem();
        item.configType = ConfigType.CUSTOM;
        item.config = config;
        // A fresh UUID on each run means importing the same text twice stores two separate
        // profiles.
        String id = UUID.randomUUID().toString();
        ProfileStore.serverStorage.put(id, JsonUtil.instance.toJson(item));
        ProfileStore.mainStorage().encode(ProfileStore.SELECTED_SERVER, id);
        ((CoreController) manager.controller).reload();
    }
}
