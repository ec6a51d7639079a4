// Stand-in for FML's GameRegistry.
package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;

public class GameRegistry {
    /** The item registered as "modId:name", or null. */
    public static Item findItem(String modId, String name) {
        return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
    }
}
