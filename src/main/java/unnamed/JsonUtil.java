package unnamed;

import com.google.gson.Gson;

/** JSON to objects and back, with gson. */
public final class JsonUtil {
    public static final Gson instance = new Gson();

    public static Object fromJson(Class type, String json) {
        return instance.fromJson(json, type);
    }
}
