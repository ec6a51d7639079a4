/*
 * Adapts an IConfigSerializeRule to Gson by serving as both serializer and deserializer for any
 * type. Each call wraps the reflected Type in a Guava TypeToken and hands it, together with the
 * JSON or the value, to the rule. A null source value is written as JSON null without consulting
 * the rule.
 */
package team.luxinfine.helper.configrules;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ml.luxinfine.config.api.IConfigSerializeRule;

public final class ConfigSerializerAdapter implements JsonSerializer<Object>, JsonDeserializer<Object> {
    public final IConfigSerializeRule rule;

    public ConfigSerializerAdapter(IConfigSerializeRule rule){
        this.rule = rule;
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        TypeToken token = TypeToken.of(type);
        try {
            return this.rule.read(element, token);
        } catch (Throwable t){
            // Catching Throwable turns even Errors raised by the rule into Gson's exception type.
            // The message names the element and the token, and the original failure is kept as the
            // cause.
            throw new JsonParseException(ConfigMessages.READ_FAILED_PREFIX + element + ConfigMessages.READ_FAILED_TYPE + token + ConfigMessages.READ_FAILED_SUFFIX, t);
        }
    }

    @Override
    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        return src == null ? JsonNull.INSTANCE : this.rule.write((TypeToken) TypeToken.of(type), src);
    }
}
