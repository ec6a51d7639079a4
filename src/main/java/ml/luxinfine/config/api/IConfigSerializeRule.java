/*
 * A pluggable pair of Gson-independent read and write conversions for one root class, registered
 * through ConfigAPI.registerAdapter.
 */
package ml.luxinfine.config.api;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;

public interface IConfigSerializeRule<T> {

    T read(JsonElement json, TypeToken<? extends T> type) throws Throwable;

    JsonElement write(TypeToken<? extends T> type, T instance);

}
