/*
 * A tile that never ticks and keeps an optional owner profile. The profile is exposed through
 * IOwnerProvider and stored in NBT under "owner".
 */
package ml.luxinfine.helper.tiles;

import com.mojang.authlib.GameProfile;

import ml.luxinfine.helper.utils.objects.IOwnerProvider;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;

public class OwnedTile extends TileEntity implements IOwnerProvider
{
	public GameProfile owner;

	@Override
	public boolean canUpdate()
	{
		return false;
	}

	@Override
	public GameProfile _provideOwner()
	{
		return owner;
	}

	@Override
	public void _setOwner(GameProfile owner)
	{
		this.owner = owner;
	}

	@Override
	public void func_145839_a(NBTTagCompound info)
	{
		super.func_145839_a(info);
		// Reading clears the owner when the tag is missing, so a reload never keeps an earlier
		// profile.
		owner = info.func_74764_b("owner") ? NBTUtil.func_152459_a(info.func_74775_l("owner")) : null;
	}

	@Override
	public void func_145841_b(NBTTagCompound info)
	{
		super.func_145841_b(info);
		// No tag is written for a null owner, and the read path turns that absence back into null.
		if(owner != null)
		{
			NBTTagCompound ownerInfo = new NBTTagCompound();
			NBTUtil.func_152460_a(ownerInfo, owner);
			info.func_74782_a("owner", ownerInfo);
		}
	}
}
