package ml.luxinfine.helper.blocks;

/**{@link net.minecraft.tileentity.TileEntity} тайл, который может вращаться {@link #getRotation()}*/
public interface IRotatableTile
{
	/**Узнать, поддерживается ли вращение*/
	public boolean supportedRotation();
	
	/**Получить текущий поворот блока*/
	public int getRotation();
	
	/**Устновить поворот вашему блоку*/
	public void setRotation(int rotation);
}
