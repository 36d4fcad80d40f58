/*
 * Gives access to named MMKV stores opened in multi-process mode. Server configs are kept as JSON
 * strings by id, the main store holds the selected server id, and there are cache and settings
 * stores as well.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;

import siam.pro.net.service.v2ray.dto.ProfileItem;

/** V2Ray-side storage over MMKV: one store per id, fetched when first used. */
public class ProfileStore {
    public static final String SELECTED_SERVER = "SELECTED_SERVER";
    public static final ProfileStore serverStorage = new ProfileStore("SERVER_CONFIG");
    public final String id;

    public ProfileStore(String id) {
        this.id = id;
    }

    public Object getValue() {
        // The store is looked up by id on every call, so an instance holds only the id.
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }

    public static MMKV mainStorage() {
        return MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE);
    }

    public static MMKV cacheStorage() {
        return MMKV.mmkvWithID("CACHE", MMKV.MULTI_PROCESS_MODE);
    }

    public static ProfileStore prefs() {
        // Returns a new wrapper on each call, and all of them point at the same SETTING store.
        return new ProfileStore("SETTING");
    }

    public static ArrayList getAll() {
        return new ArrayList<>(Arrays.asList(((MMKV) serverStorage.getValue()).allKeys()));
    }

    public void put(String key, String value) {
        ((MMKV) getValue()).encode(key, value);
    }

    public static String getActiveProfileId() {
        // Null when no server has been selected.
        return mainStorage().decodeString(SELECTED_SERVER, null);
    }

    public static ProfileItem getProfile(String id) {
        String json = ((MMKV) serverStorage.getValue()).decodeString(id, null);
        // Null when no config is stored under the id; otherwise the JSON is parsed into a
        // ProfileItem.
        return json == null ? null : JsonUtil.instance.fromJson(json, ProfileItem.class);
    }
}
