/*
 * Turns a group of model faces into one interleaved vertex buffer and draws it. getVBO builds that
 * buffer on its first call, records vertexCount and drops the face array. render and
 * getVertexCount therefore depend on getVBO having run, and render calls it through bindVBO before
 * drawing. The static enable and disable methods bracket any draw from the bound buffer.
 */
package ml.luxinfine.helper.render;

import java.nio.FloatBuffer;

import net.minecraftforge.client.model.obj.Face;
import net.minecraftforge.client.model.obj.TextureCoordinate;
import net.minecraftforge.client.model.obj.Vertex;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

public final class ObjGroupObject
{
	public Face[] faces;
	/**
	 * vboId stays -1 until the upload and acts as the built flag; vertexCount stays 0 until then.
	 */
	public int vboId = -1, vertexCount;

	public ObjGroupObject(Face[] faces)
	{
		this.faces = faces;
	}
	
	public int getVertexCount()
	{
		return vertexCount;
	}
	
	public int getVBO()
	{
		if(vboId == -1)
		{
			// Each vertex takes 8 floats: 3 for position, 3 for normal and 2 for texture. Two
			// triangular faces give 6 vertices, 48 floats and 192 bytes. Normals and texture
			// coordinates are read at the same index as positions, so each face needs arrays of
			// equal length.
			vertexCount = 0;
			for(Face face : faces)
				vertexCount += face.vertices.length;
			FloatBuffer buff = BufferUtils.createFloatBuffer(vertexCount * 8);
			for(Face face : faces)
				for(int i = 0; i < face.vertices.length; i++)
				{
					Vertex vertex = face.vertices[i],
							   vertexNormal = face.vertexNormals[i];
					
                    TextureCoordinate tex = face.textureCoordinates[i];
                    buff.put(vertex.x);
                    buff.put(vertex.y);
                    buff.put(vertex.z);
                    buff.put(vertexNormal.x);
                    buff.put(vertexNormal.y);
                    buff.put(vertexNormal.z);
                    buff.put(tex.u);
                    buff.put(tex.v);
				}
			// flip sets the limit to the written length, so glBufferData uploads only those
			// floats.
			buff.flip();
			vboId = GL15.glGenBuffers();
			GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, vboId);
			GL15.glBufferData(GL15.GL_ARRAY_BUFFER, buff, GL15.GL_STATIC_DRAW);
			// Unbinding here keeps the new buffer from staying bound for later array calls.
			GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
			// Once the data is uploaded the faces are released, and later calls skip this block
			// because vboId is set.
			faces = null;
		}
		return vboId;
	}

	public static void enableVBOStates()
	{
        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
        GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);   
	}
	
	public void bindVBO()
	{
		GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, getVBO());
        GL11.glVertexPointer(3, GL11.GL_FLOAT, 32, 0L); //floatsize * (3 + 3 + 2) = 32
        // Normals start after the 3 position floats (12 bytes) and texture coordinates after 6
        // floats (24 bytes).
        GL11.glNormalPointer(GL11.GL_FLOAT, 32, 12L);
        GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 32, 24L);
    }
	
	public static void disableVBOStates()
	{
		GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
        GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
        GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
        GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
	}

	public void render()
	{
		enableVBOStates();
		bindVBO();
		// vertexCount is valid here because bindVBO has already called getVBO, and each three
		// consecutive vertices form one triangle.
		GL11.glDrawArrays(GL11.GL_TRIANGLES, 0, vertexCount);
		disableVBOStates();
	}
}
