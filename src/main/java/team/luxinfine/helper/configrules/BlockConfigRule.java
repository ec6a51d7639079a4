/*
 * Turns a Block into a single JSON string and back, using field_149771_c both ways: toJson asks it
 * for a block's string and read looks that string up in it again. write only casts its wildcard
 * type token and forwards to toJson.
 */
package team.luxinfine.helper.configrules;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import ml.luxinfine.config.api.IConfigSerializeRule;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public final class BlockConfigRule implements IConfigSerializeRule<Block> {

    BlockConfigRule() {}

    public JsonElement toJson(final TypeToken<Block> typeToken, final Block block) {
        return new JsonPrimitive(Block.field_149771_c.func_148750_c(block));
    }

    @Override
    public Block read(final JsonElement jsonElement, final TypeToken<? extends Block> typeToken) {
        // Arrays, objects and JSON null all fail here, with the element's text appended to the
        // message.
        if (!jsonElement.isJsonPrimitive()) {
            throw new JsonParseException(ConfigRuleStrings.BLOCK_NOT_STRING + jsonElement);
        }
        // A numeric primitive is looked up by its string form, so 5 is searched as "5".
        final Block block = (Block) Block.field_149771_c.func_82594_a(jsonElement.getAsString());
        // Air is accepted only when it is requested by its own name
        if (block == null || (block == Blocks.field_150350_a && !jsonElement.getAsString().equals(ConfigRuleStrings.AIR_BLOCK_NAME))) {
            throw new JsonParseException(ConfigRuleStrings.UNKNOWN_BLOCK_PREFIX + jsonElement.getAsString() + ConfigRuleStrings.UNKNOWN_BLOCK_SUFFIX);
        }
        return block;
    }

    @Override
    public JsonElement write(final TypeToken<? extends Block> typeToken, final Block block) {
        return this.toJson((TypeToken<Block>)typeToken, block);

    }
}
