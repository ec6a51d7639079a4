/*
 * Writes a CustomClassList as a JSON array of each entry's toString() text, in iteration order.
 * read collects every element's string into an array and hands it to the CustomClassList
 * constructor. write casts the type token and forwards to toJson.
 */
package team.luxinfine.helper.configrules;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import ml.luxinfine.config.api.IConfigSerializeRule;
import ml.luxinfine.config.objects.CustomClass;
import ml.luxinfine.config.objects.CustomClassList;

public final class CustomClassListConfigRule implements IConfigSerializeRule<CustomClassList> {

    CustomClassListConfigRule() {}

    public JsonElement toJson(final TypeToken<CustomClassList> typeToken, final CustomClassList list) {
        final JsonArray jsonArray = new JsonArray();
        for (final CustomClass customClass : list) {
            jsonArray.add(new JsonPrimitive(customClass.toString()));
        }
        return jsonArray;
    }

    @Override
    public CustomClassList read(final JsonElement jsonElement, final TypeToken<? extends CustomClassList> typeToken) {
        // Expects an array; for any other element, getAsJsonArray throws IllegalStateException.
        final JsonArray asJsonArray = jsonElement.getAsJsonArray();
        // The array is sized to the JSON array, so an empty JSON array gives an empty list.
        final String[] array = new String[asJsonArray.size()];
        for (int i = 0; i < array.length; ++i) {
            // Index order is kept, so ["a","b"] becomes {"a","b"}; a nested array or object makes
            // getAsString throw.
            array[i] = asJsonArray.get(i).getAsString();
        }
        return new CustomClassList(array);
    }

    @Override
    public JsonElement write(final TypeToken<? extends CustomClassList> typeToken, final CustomClassList list) {
        return this.toJson((TypeToken<CustomClassList>)typeToken, list);

    }
}
