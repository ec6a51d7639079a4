/*
 * A static front end for the config system, used by other code. Registration, reload and search
 * calls are passed to ConfigManager, and string paths are first turned into parsed paths by
 * ConfigPaths. The lazy factories turn JSON text or elements into LazyConfigValue instances, which
 * read their typed value later. log sends translated messages to the logger consumer held by
 * ConfigManager.
 */
package ml.luxinfine.config.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import ml.luxinfine.config.internal.LazyConfigValue;
import ml.luxinfine.config.internal.ConfigManager;
import ml.luxinfine.config.internal.ConfigPaths;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentTranslation;

import team.luxinfine.helper.configrules.ConfigMessages;

/**
 * Паблик классы для извлечения данных кофигов из представленных json значений
 */
public final class ConfigAPI {
    private ConfigAPI() {}

    public static Gson getParser() {
        return ConfigManager.getParser();
    }

    public static <T> void registerAdapter(Class<T> rootClass, IConfigSerializeRule<T> rule, boolean strictly) {
        ConfigManager.registerAdapter(rootClass, rule, strictly);
    }

    /**
     * The path string is parsed before ConfigManager is called, and its boolean result is returned
     * unchanged.
     */
    public static boolean registerConfig(Class<?> root, String path, String name, Method loader, Method unloader, String source) {
        return ConfigManager.registerConfig(root, ConfigPaths.parse(path), name, loader, unloader, source);
    }

    public static void reloadConfig(ICommandSender sender, String path, String name, boolean async) {
        // A null path is passed on as null rather than parsed, so ConfigManager gets the caller's
        // choice as it was given.
        ConfigManager.reloadConfig(sender, path == null ? null : ConfigPaths.parse(path), name, async);
    }

    public static Map<String, Set<String>> searchConfigs(String name, String paths) {
        return ConfigManager.searchConfigs(name, paths);
    }

    /**
     * The text is parsed at once with Gson's JsonParser, so malformed JSON throws here, not at the
     * first get. Null becomes JsonNull inside LazyConfigValue.of.
     */
    public static <T> LazyConfigValue<T> lazy(String json, LazyReadCallback<T> callback) {
        return LazyConfigValue.of(json == null ? null : new JsonParser().parse(json), callback);
    }

    public static <T> LazyConfigValue<T> lazy(String json) {
        return LazyConfigValue.of(json == null ? null : new JsonParser().parse(json), null);
    }

    public static <T> LazyConfigValue<T> lazy(JsonElement json, LazyReadCallback<T> callback) {
        return LazyConfigValue.of(json, callback);
    }

    public static <T> LazyConfigValue<T> lazy(JsonElement json) {
        return LazyConfigValue.of(json, null);
    }

    public static void log(String key, Object[] args) {
        Consumer<String> log = ConfigManager.logConsumer.get();
        // The call fails when ConfigManager has no log consumer set, instead of dropping the
        // message.
        if (log == null) throw new IllegalStateException(ConfigMessages.LOGGER_UNAVAILABLE);
        log.accept(new ChatComponentTranslation(key, args).func_150254_d());
    }

    public static class ConfigReadException extends Exception {

        /**
         * String.format runs before the super call, so a format that does not match its arguments
         * throws instead of building this exception.
         */
        public ConfigReadException(String format, Object[] args) {
            this(String.format(format, args));
        }
        public ConfigReadException(String message) {
            super(message);
        }

    }

    @FunctionalInterface
    public interface LazyReadCallback<T> {
        /**
         * The callback may replace the parsed value or reject it by throwing. LazyConfigValue.get
         * catches that and keeps the previous value or falls back to the default.
         */
        T onRead(T input) throws ConfigReadException;
    }

}
