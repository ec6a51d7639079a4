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

/**
 * Serializes an item stack as an object holding the item, damage, stack size and optional NBT as
 * text.
 */
public final class ItemStackConfigRule implements IConfigSerializeRule<ItemStack> {

    ItemStackConfigRule() {}

    public JsonElement toJson(final TypeToken<ItemStack> typeToken, final ItemStack itemStack) {
        final JsonObject jsonObject = new JsonObject();
        // The item is written through the shared config Gson, so it follows whatever rule is
        // registered there for Item.
        jsonObject.add(auu441.w_мl, ConfigManager.getGson().toJsonTree(itemStack.func_77973_b(), Item.class));
        jsonObject.addProperty(eu435z.__ciс_, itemStack.field_77991_e);
        jsonObject.addProperty(u43enf._c_мz_, itemStack.field_77994_a);
        // NBT is written only when present, so a stack without a tag never gets an NBT key and
        // reads back with a null tag.
        if (itemStack.field_77990_d != null) {
            jsonObject.addProperty(u441wu43e._c_sh_, itemStack.field_77990_d.toString());
        }
        return jsonObject;
    }

    @Override
    public ItemStack read(final JsonElement jsonElement, final TypeToken<? extends ItemStack> typeToken) {
        if (!jsonElement.isJsonObject()) {
            throw new JsonParseException(ihu43e._сxa + jsonElement);
        }
        final JsonObject asJsonObject = jsonElement.getAsJsonObject();
        if (!asJsonObject.has(auu441.w_мl)) {
            throw new JsonParseException(mu445u43d._t_mt_ + jsonElement);
        }
        final Item item = (Item)ConfigManager.getGson().fromJson(asJsonObject.get(auu441.w_мl), Item.class);
        // Defaults used when a key is absent: count 1 and damage 0.
        int count = 1;
        int n = 0;
        if (asJsonObject.has(eu435z.__ciс_)) {
            if (!asJsonObject.get(eu435z.__ciс_).isJsonPrimitive() || !asJsonObject.get(eu435z.__ciс_).getAsJsonPrimitive().isNumber()) {
                throw new JsonParseException(ogu441._et_х_ + jsonElement);
            }
            n = asJsonObject.get(eu435z.__ciс_).getAsInt();
            // Negative damage is rejected, while count is taken as given without a range check, so
            // 0 or negative counts pass through.
            if (n < 0) {
                throw new JsonParseException(ou443g._vr_l_ + jsonElement);
            }
        }
        if (asJsonObject.has(u43enf._c_мz_)) {
            if (!asJsonObject.get(u43enf._c_мz_).isJsonPrimitive() || !asJsonObject.get(u43enf._c_мz_).getAsJsonPrimitive().isNumber()) {
                throw new JsonParseException(vou43c._ueн + jsonElement);
            }
            count = asJsonObject.get(u43enf._c_мz_).getAsInt();
        }
        NBTTagCompound compound = null;
        if (asJsonObject.has(u441wu43e._c_sh_)) {
            try {
                compound = (NBTTagCompound)JsonToNBT.func_150315_a(asJsonObject.getAsJsonPrimitive(u441wu43e._c_sh_).getAsString());
            }
            catch (Throwable t) {
                throw new JsonParseException(su43ew._kуh, t);
            }
        }
        final ItemStack itemStack = new ItemStack(item, count, n);
        // Set after construction so a missing NBT key leaves the tag null.
        itemStack.field_77990_d = compound;
        return itemStack;
    }

    @Override
    public JsonElement write(final TypeToken<? extends ItemStack> typeToken, final ItemStack o) {
        return this.toJson((TypeToken<ItemStack>)typeToken, (ItemStack)o);
    }
}
