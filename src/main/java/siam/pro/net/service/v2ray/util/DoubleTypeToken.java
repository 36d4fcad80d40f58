/*
 * Subclass of Gson's TypeToken that captures Double as a runtime type for Gson calls.
 */
package siam.pro.net.service.v2ray.util;

import com.google.gson.reflect.TypeToken;

public final class DoubleTypeToken extends TypeToken<Double> {
}
