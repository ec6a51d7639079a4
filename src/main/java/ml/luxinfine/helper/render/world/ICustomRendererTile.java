/*
 * Describes a tile that draws itself from vertex buffers, together with RenderInfo, which pairs a
 * texture with a buffer id. RenderInfo resolves its texture lazily: it reuses the texture
 * manager's registered object, or builds and registers a new one. The new texture is animated when
 * the resource carries animation metadata. A tile can return RenderInfo arrays for the normal pass
 * and for the alpha pass, and both default to null.
 */
package ml.luxinfine.helper.render.world;

import ml.luxinfine.helper.utils.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.data.AnimationMetadataSection;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;

import team.luxinfine.helper.configrules.AnimatedTexture;
import team.luxinfine.helper.configrules.RenderStrings;

public interface ICustomRendererTile
{
	public static boolean isAlphaRendering()
	{
		// Render pass 1 is treated as the alpha pass.
		return MinecraftForgeClient.getRenderPass() == 1;
	}

	public static class RenderInfo
	{
		public final ResourceLocation texture;
		public final int vbo;
		
		public RenderInfo(ResourceLocation resource, int vboId)
		{
			// The id check runs before the null check, so a bad id is reported even when the
			// texture is also null.
			if(vboId <= 0)
				throw new IllegalArgumentException(RenderStrings.INVALID_VBO_PREFIX + vboId);
			if(resource == null)
				throw new NullPointerException(RenderStrings.TEXTURE_NULL);
			texture = resource;
			vbo = vboId;
		}
		
		public int getGLTexture()
		{
			TextureManager manager = Minecraft.func_71410_x().field_71446_o;
			ITextureObject obj = manager.func_110581_b(texture);
			// A texture already registered under this location is reused as it is.
			if(obj != null)
				return obj.func_110552_b();
			AnimationMetadataSection section = null;
			IResourceManager resManager = Minecraft.func_71410_x().func_110442_L();
			try
			{
				IResource res = resManager.func_110536_a(texture);
				// Only resources that report metadata are asked for the animation section. Any
				// exception is logged and leaves section null, so a plain texture is built.
				if(res != null && res.func_110528_c())
					section = (AnimationMetadataSection) res.func_110526_a(RenderStrings.ANIMATION_SECTION);
			}
			catch(Exception e)
			{
				LogUtils.severe(e, RenderStrings.ANIMATION_LOAD_FAILED + texture);
			}
			SimpleTexture created;
			if(section != null)
				created = new AnimatedTexture(this.texture, section);
			else
				created = new SimpleTexture(this.texture);
			// Registering the new texture makes later calls take the early return above.
			manager.func_110579_a(this.texture, created);
			return created.func_110552_b();
		}
		
		public void bindTexture()
		{
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, getGLTexture());
		}
	}
	
	/**Определяет отдельно рендер для каждого рендера блоков*/
	public default RenderInfo[] provideRenderInfo()
	{
		return null;
	}
	
	public default RenderInfo[] provideRenderInfoAlpha()
	{
		return null;
	}
	
	public void renderTile(int renderPass, double x, double y, double z, float partialTick);
}
