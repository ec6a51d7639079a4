/*
 * Holds a config value as JSON and turns it into a typed object only when get is first called
 * after bind. bind records the resolved type and the current JSON and marks the value pending. get
 * then parses with the shared Gson, applies the optional mapper and caches the result. A failed
 * read keeps the last good value or reads the default JSON. bind must come before any get.
 */
package ml.luxinfine.config.internal;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import ml.luxinfine.config.api.ConfigAPI;

import team.luxinfine.helper.configrules.ConfigMessages;

public final class LazyConfigValue<T> implements Supplier<T> {

    // Marks a value that was read as null, so it is not read again
    private static final Object nullValue = new Object();

    /**
     * Never null, because of replaces a null default with JsonNull.
     */
    final JsonElement defaultValue;

    JsonElement currentJson = JsonNull.INSTANCE;

    private LazyConfigValue(JsonElement defaultValue, ConfigAPI.LazyReadCallback<T> mapper) {
        this.defaultValue = defaultValue;
        this.mapper = mapper;
    }

    private final ConfigAPI.LazyReadCallback<T> mapper;
    /**
     * Used as a prefix for read warnings until setConfigPath replaces it.
     */
    private String cfgPath = ConfigMessages.UNBOUND_PATH;

    public static <V> LazyConfigValue<V> of(JsonElement defaultJson, ConfigAPI.LazyReadCallback<V> mapper) {
        return new LazyConfigValue<>(defaultJson == null ? JsonNull.INSTANCE : defaultJson, mapper);
    }

    /**
     * Stays null until bind, and get throws while it is null.
     */
    private Type genericType;
    private T value;

    /**
     * Volatile, so a bind on another thread is seen by the unlocked check in get.
     */
    public volatile boolean pending;

    @Override
    public T get() {
        if (genericType == null) throw new IllegalStateException(ConfigMessages.TYPE_NOT_BOUND);
        if (pending) {
            synchronized (this) {
                // Saved so that a failed re-read after a later bind keeps the last good value. A
                // stored null is the non-null sentinel, so it also counts as a previous value.
                T previous = this.value;
                try {
                    this.value = ConfigAPI.getParser().fromJson(currentJson, genericType);
                    if (mapper != null) this.value = mapper.onRead(this.value);
                    if (this.value == null) this.value = (T) nullValue;
                } catch (ConfigAPI.ConfigReadException | JsonParseException e) {
                    ConfigManager.LOGGER.warn(cfgPath + ConfigMessages.LAZY_READ_FAILED + genericType + ConfigMessages.LAZY_READ_JSON + currentJson + ConfigMessages.LAZY_READ_ERROR + e.getMessage());
                    // Keep the previous value, or fall back to the default one
                    if (previous != null) this.value = previous;
                    else try {
                        // Reached only when no value was ever read. If the default also fails, the
                        // RuntimeException leaves pending set, so the next get tries again.
                        this.value = ConfigAPI.getParser().fromJson(defaultValue, genericType);
                        if (mapper != null) this.value = mapper.onRead(this.value);
                        if (this.value == null) this.value = (T) nullValue;
                    } catch (Throwable t) {
                        throw new RuntimeException(ConfigMessages.DEFAULT_READ_FAILED, t);
                    }
                }
                pending = false;
            }
        }
        // Turns the sentinel back into null for callers.
        return this.value == nullValue ? null : this.value;
    }

    public boolean isInitialized() {
        // True only after bind and a get that finished.
        return genericType != null && !pending;
    }

    // Generic return type of the looked-up method, resolved against the bound token
    private static final Type generic;
    static {
        try {
            // A failed lookup stops the class from loading, because the static initializer throws.
            generic = LazyConfigValue.class.getMethod(ConfigMessages.GET_METHOD_NAME).getGenericReturnType();
        } catch (Throwable t) {
            throw new RuntimeException(ConfigMessages.GENERIC_TYPE_LOOKUP_FAILED, t);
        }
    }

    public synchronized void bind(TypeToken<LazyConfigValue<T>> token, JsonElement json) {
        // Set before the type and JSON are assigned; a get() reads them under the same lock.
        pending = true;
        // Resolves the looked-up method's generic return type against the token's type arguments,
        // giving the concrete type Gson reads into.
        genericType = token.resolveType(generic).getType();
        if (genericType == null) throw new Error(ConfigMessages.UNRESOLVED_TYPE_PREFIX + token + ConfigMessages.UNRESOLVED_TYPE_SUFFIX);
        this.currentJson = json;
    }

    public void setConfigPath(String path) {
        // Wraps the path in the message prefix and suffix once, so each warning can put it in
        // front of its text.
        cfgPath = ConfigMessages.PATH_PREFIX + path + ConfigMessages.PATH_SUFFIX;
    }

}
