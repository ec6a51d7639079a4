/*
 * Maps an ItemStack to a JSON object holding its item, the damage and count values, and its NBT
 * compound as text when present, then reads such an object back into a new stack. The item is not
 * handled here but passed through ConfigManager's shared Gson, so whatever rule that Gson uses for
 * Item decides its form. read checks each field in turn, fills in defaults for missing ones and
 * builds the stack last.
 */
package team.luxinfine.helper.configrules;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import ml.luxinfine.config.api.IConfigSerializeRule;
import ml.luxinfine.config.internal.ConfigManager;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStackConfigRule implements IConfigSerializeRule<ItemStack> {

    ItemStackConfigRule() {}

    public JsonElement toJson(final TypeToken<ItemStack> typeToken, final ItemStack itemStack) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.add(ConfigRuleStrings.ITEM_KEY, ConfigManager.getGson().toJsonTree(itemStack.func_77973_b(), Item.class));
        jsonObject.addProperty(ConfigRuleStrings.DAMAGE_KEY, itemStack.field_77991_e);
        jsonObject.addProperty(ConfigRuleStrings.COUNT_KEY, itemStack.field_77994_a);
        // When field_77990_d is null the NBT key is left out, and read then leaves the compound
        // null.
        if (itemStack.field_77990_d != null) {
            jsonObject.addProperty(ConfigRuleStrings.NBT_KEY, itemStack.field_77990_d.toString());
        }
        return jsonObject;
    }

    @Override
    public ItemStack read(final JsonElement jsonElement, final TypeToken<? extends ItemStack> typeToken) {
        if (!jsonElement.isJsonObject()) {
            throw new JsonParseException(ConfigRuleStrings.STACK_NOT_OBJECT + jsonElement);
        }
        final JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // Only the item key is required, so an object with just an item yields a stack with count
        // 1 and damage 0.
        if (!asJsonObject.has(ConfigRuleStrings.ITEM_KEY)) {
            throw new JsonParseException(ConfigRuleStrings.STACK_WITHOUT_ITEM + jsonElement);
        }
        final Item item = ConfigManager.getGson().fromJson(asJsonObject.get(ConfigRuleStrings.ITEM_KEY), Item.class);
        int count = 1;
        int damage = 0;
        if (asJsonObject.has(ConfigRuleStrings.DAMAGE_KEY)) {
            // A number written as a string, such as "3", is rejected here even though getAsInt
            // alone would accept it.
            if (!asJsonObject.get(ConfigRuleStrings.DAMAGE_KEY).isJsonPrimitive() || !asJsonObject.get(ConfigRuleStrings.DAMAGE_KEY).getAsJsonPrimitive().isNumber()) {
                throw new JsonParseException(ConfigRuleStrings.DAMAGE_NOT_NUMBER + jsonElement);
            }
            // getAsInt truncates fractions, so 2.7 becomes damage 2; negatives are rejected next.
            damage = asJsonObject.get(ConfigRuleStrings.DAMAGE_KEY).getAsInt();
            if (damage < 0) {
                throw new JsonParseException(ConfigRuleStrings.NEGATIVE_DAMAGE + jsonElement);
            }
        }
        if (asJsonObject.has(ConfigRuleStrings.COUNT_KEY)) {
            if (!asJsonObject.get(ConfigRuleStrings.COUNT_KEY).isJsonPrimitive() || !asJsonObject.get(ConfigRuleStrings.COUNT_KEY).getAsJsonPrimitive().isNumber()) {
                throw new JsonParseException(ConfigRuleStrings.COUNT_NOT_NUMBER + jsonElement);
            }
            // Count has no lower-bound check, so 0 or -1 is passed to the stack as given.
            count = asJsonObject.get(ConfigRuleStrings.COUNT_KEY).getAsInt();
        }
        NBTTagCompound compound = null;
        if (asJsonObject.has(ConfigRuleStrings.NBT_KEY)) {
            try {
                // A non-primitive NBT value makes getAsJsonPrimitive throw ClassCastException; the
                // catch wraps that, like any parse failure, in a JsonParseException with the cause
                // attached.
                compound = (NBTTagCompound)JsonToNBT.func_150315_a(asJsonObject.getAsJsonPrimitive(ConfigRuleStrings.NBT_KEY).getAsString());
            }
            catch (Throwable t) {
                throw new JsonParseException(ConfigRuleStrings.NBT_PARSE_FAILED, t);
            }
        }
        final ItemStack itemStack = new ItemStack(item, count, damage);
        // The compound is set after construction and stays null when the NBT key is absent.
        itemStack.field_77990_d = compound;
        return itemStack;
    }

    @Override
    public JsonElement write(final TypeToken<? extends ItemStack> typeToken, final ItemStack itemStack) {
        return this.toJson((TypeToken<ItemStack>)typeToken, itemStack);
    }
}
