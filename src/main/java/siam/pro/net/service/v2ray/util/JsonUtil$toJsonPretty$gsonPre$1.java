package siam.pro.net.service.v2ray.util;

import com.google.gson.reflect.TypeToken;

/**
 * Captures Double as a reified target type for Gson.
 */
public final class JsonUtil$toJsonPretty$gsonPre$1 extends TypeToken<Double> {
}
