/*
 * Stores and reads UUIDs in NBT as two long entries, reports the client's language and plays a
 * sound at a player's position in the client world.
 */
package ml.luxinfine.helper.utils;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import team.luxinfine.helper.configrules.MessageStrings;
import team.luxinfine.helper.configrules.UtilStrings;

public class PlayerUtils {

    public static NBTTagCompound writeUUIDToNBT(NBTTagCompound tag, UUID uuid){
        // A null uuid leaves the tag untouched. The same tag is returned either way, so calls can
        // be chained.
        if(uuid != null){
            tag.func_74772_a(UtilStrings.UUID_LEAST_KEY, uuid.getLeastSignificantBits());
            tag.func_74772_a(UtilStrings.UUID_MOST_KEY, uuid.getMostSignificantBits());
        }
        return tag;
    }

    public static UUID readUUIDFromNBT(NBTTagCompound tag){
        // Both keys must be present, otherwise the result is null. The most significant bits go
        // first, to match the UUID(long, long) constructor.
        return tag.func_74764_b(UtilStrings.UUID_LEAST_KEY) && tag.func_74764_b(UtilStrings.UUID_MOST_KEY) ? new UUID(tag.func_74763_f(UtilStrings.UUID_MOST_KEY), tag.func_74763_f(UtilStrings.UUID_LEAST_KEY)) : null;
    }

    /* Uses the client's language, falling back to the default one */
    public static String getLanguage(ICommandSender sender){
        // The sender is not consulted; only the client's language state decides the result.
        return Minecraft.func_71410_x() != null && Minecraft.func_71410_x().func_135016_M().func_135041_c() != null
                ? Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a()
                : MessageStrings.DEFAULT_LANGUAGE;
    }

    public static void playSound(EntityPlayer player, String sound, float volume, float pitch){
        // Does nothing when the client has no world loaded.
        if(Minecraft.func_71410_x().field_71441_e != null){
            // The sound plays at the player's x and z, with y taken as field_70163_u minus
            // field_70129_M.
            Minecraft.func_71410_x().field_71441_e.func_72980_b(player.field_70165_t, player.field_70163_u - player.field_70129_M, player.field_70161_v, sound, volume, pitch, false);
        }
    }

}
