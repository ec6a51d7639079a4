// Stand-in for the host class: the player drops a stack into the world.
package net.minecraftforge.common;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ForgeHooks {
    /** The stack becomes an item entity at the player's eyes, spawned in the player's world if there is one. */
    public static EntityItem onPlayerTossEvent(EntityPlayer player, ItemStack item, boolean includeName) {
        // No ItemTossEvent is posted here, so null never comes back, unlike Forge.
        World world = player.field_70170_p;
        EntityItem entity = new EntityItem(world, player.field_70165_t, player.field_70163_u + 1.32, player.field_70161_v, item);
        if (world != null) world.func_72838_d(entity);
        return entity;
    }
}
