/*
 * A tile that never ticks and keeps a rotation. It saves the rotation to NBT as an int and sends
 * it to clients as a byte in the description packet. onDataPacket is final and hands the packet's
 * compound to onSyncData, which subclasses can extend. Every rotation path is skipped when
 * supportedRotation returns false.
 */
package ml.luxinfine.helper.tiles;

import ml.luxinfine.helper.blocks.IRotatableTile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.Constants;

import team.luxinfine.helper.configrules.TileStrings;

public class TileMachineBase extends TileEntity implements IRotatableTile
{
	public int rotation;

	public TileMachineBase()
	{
	}

	@Override
	public boolean canUpdate()
	{
		return false;
	}

	/**
	 * Together with markForSync, an empty hook that does nothing here.
	 */
	public void markForSave()
	{
	}

	public void markForSync()
	{
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound info = new NBTTagCompound();
		if(supportedRotation())
			info.func_74774_a(TileStrings.ROTATION_KEY, (byte)rotation);
		// The packet carries the tile's coordinates, action 0 and the compound built above.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, info);
	}

	@Override
	public final void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		onSyncData(pkt.func_148857_g());
	}

	public void onSyncData(NBTTagCompound info)
	{
		// The key must exist as a byte tag, so a packet without a rotation leaves the field
		// unchanged.
		if(supportedRotation() && info.func_150297_b(TileStrings.ROTATION_KEY, Constants.NBT.TAG_BYTE))
		{
			byte angle = info.func_74771_c(TileStrings.ROTATION_KEY);
			// The world call runs only on an actual change, and it passes the tile's own position
			// as both corners of the range.
			if(rotation != angle)
			{
				rotation = angle;
				field_145850_b.func_147458_c(field_145851_c, field_145848_d, field_145849_e, field_145851_c, field_145848_d, field_145849_e);
			}
		}
	}

	@Override
	public int getRotation()
	{
		return rotation;
	}

	@Override
	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	@Override
	public boolean supportedRotation()
	{
		return true;
	}

	@Override
	public void func_145839_a(NBTTagCompound info)
	{
		super.func_145839_a(info);
		if(supportedRotation())
			rotation = info.func_74762_e(TileStrings.ROTATION_KEY);
	}

	@Override
	public void func_145841_b(NBTTagCompound info)
	{
		super.func_145841_b(info);
		if(supportedRotation())
			info.func_74768_a(TileStrings.ROTATION_KEY, rotation);
	}
}
