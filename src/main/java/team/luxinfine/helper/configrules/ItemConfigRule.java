/*
 * Converts items to and from JSON through Item.field_150901_e: write emits the item's registry
 * name and read looks that name up again.
 */
package team.luxinfine.helper.configrules;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import ml.luxinfine.config.api.IConfigSerializeRule;

import net.minecraft.item.Item;

/**
 * Serializes an item as its registry name, as BlockConfigRule does for blocks.
 */
public final class ItemConfigRule implements IConfigSerializeRule<Item> {

    /**
     * Package-private, so only code in this package can create the rule.
     */
    ItemConfigRule() {}

    @Override
    public Item read(final JsonElement jsonElement, final TypeToken<? extends Item> typeToken) {
        // JSON that is not a primitive becomes null and ends in the same "Unknown item" exception
        // as a failed lookup.
        final Item item = jsonElement.isJsonPrimitive() ? (Item) Item.field_150901_e.func_82594_a(jsonElement.getAsString()) : null;
        if (item == null) {
            throw new JsonParseException("Unknown item: " + jsonElement);
        }
        return item;
    }

    @Override
    public JsonElement write(final TypeToken<? extends Item> typeToken, final Item item) {
        return new JsonPrimitive(Item.field_150901_e.func_148750_c(item));
    }
}
