// Stand-in for the host class net.minecraft.client.entity.EntityClientPlayerMP.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** The local player; its messages also go to the chat of the client. */
public class EntityClientPlayerMP extends EntityPlayer {
    public EntityClientPlayerMP(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_145747_a(IChatComponent message) {
        super.func_145747_a(message);
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(message);
    }
}
