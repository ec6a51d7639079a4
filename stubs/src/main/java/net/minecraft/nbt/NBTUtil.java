// Stand-in for the host class net.minecraft.nbt.NBTUtil.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class NBTUtil {
    /** The profile written by func_152460_a; null when neither id nor name is there. */
    public static GameProfile func_152459_a(NBTTagCompound tag) {
        String name = tag.func_150297_b("Name", 8) ? tag.func_74779_i("Name") : null;
        String id = tag.func_150297_b("Id", 8) ? tag.func_74779_i("Id") : null;
        if (name == null && id == null) return null;
        // A malformed Id throws here; the host gives a null id.
        return new GameProfile(id == null ? null : UUID.fromString(id), name);
    }

    public static NBTTagCompound func_152460_a(NBTTagCompound tag, GameProfile profile) {
        if (profile.getName() != null) tag.func_74778_a("Name", profile.getName());
        if (profile.getId() != null) tag.func_74778_a("Id", profile.getId().toString());
        return tag;
    }
}
