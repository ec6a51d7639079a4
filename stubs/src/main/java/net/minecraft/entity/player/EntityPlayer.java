// Stand-in for the host class net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The open container; the player's own inventory when no other screen is open. */
    public Container field_71070_bA = new ContainerPlayer(field_71071_by);
    /** Chat messages sent to this player. */
    public final List<IChatComponent> messages = new ArrayList<>();

    /**
     * The profile is ignored here; the host keeps it.
     */
    public EntityPlayer(World world, GameProfile profile) {
        super(world);
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        messages.add(message);
    }

    @Override
    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.armorInventory[slot - 1];
    }
}
