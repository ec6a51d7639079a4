/*
 * Wraps the group objects that ObjParser produces. It can render them all directly or turn them
 * into per-group RenderInfo records for tile renderers. Loading works from a game resource or from
 * any stream. On the resource path, I/O failures become unchecked exceptions whose message carries
 * both parts of the resource name.
 */
package ml.luxinfine.helper.render;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ml.luxinfine.helper.render.world.ICustomRendererTile;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import team.luxinfine.helper.configrules.ObjParser;
import team.luxinfine.helper.configrules.RenderStrings;

public class ObjRender
{
	/**Чтение obj из ресурсов майнкрафта, предпочтительный способ, расположение файла - assets/modid/subdir/subdirfile*/
	public static ObjRender readFrom(ResourceLocation resource)
	{
		try
		{
			return readFrom(Minecraft.func_71410_x().func_110442_L().func_110536_a(resource).func_110527_b());
		}
		catch(FileNotFoundException e)
		{
			// A missing file gets its own suffix in the message, while other I/O errors keep only
			// the prefix and the resource name.
			throw new RuntimeException(
					RenderStrings.OBJ_LOAD_FAILED_PREFIX + resource.func_110624_b() + RenderStrings.RESOURCE_SEPARATOR + resource.func_110623_a()
					+ RenderStrings.FILE_NOT_FOUND_SUFFIX, e);
		}
		catch(IOException e)
		{
			throw new RuntimeException(RenderStrings.OBJ_LOAD_FAILED_PREFIX + resource.func_110624_b() + RenderStrings.RESOURCE_SEPARATOR + resource.func_110623_a(), e);
		}
	}
	
	public static ObjRender readFrom(InputStream stream) throws IOException
	{
		return ObjParser.parse(stream);
	}
	
	public final ObjGroupObject[] groupObjects;
	
	public ObjRender(ObjGroupObject[] groups)
	{
		this.groupObjects = groups;
	}
	
	/**Генерирует массив информации обо всех группах, все группы получают один резлокатион*/
	public ICustomRendererTile.RenderInfo[] buildSimpleRenderInfo(ResourceLocation texture)
	{
		// getVBO uploads each group's buffer on its first call, so this needs a live GL context,
		// and RenderInfo rejects any id of 0 or below.
		int count = groupObjects.length;
		ICustomRendererTile.RenderInfo[] result = new ICustomRendererTile.RenderInfo[count];
		for(int i = 0; i<count; i++)
			result[i] = new ICustomRendererTile.RenderInfo(texture, groupObjects[i].getVBO());
		return result;
	}
	
	public void renderAll()
	{
		// Groups draw in array order, and each one enables and disables the client states itself.
		for(ObjGroupObject group : groupObjects)
			group.render();
	}
}
