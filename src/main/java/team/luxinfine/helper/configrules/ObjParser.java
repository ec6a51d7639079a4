/*
 * Builds an ObjRender from OBJ text read line by line as UTF-8. Vertex, normal and
 * texture-coordinate lists grow across the whole file, while faces are collected per group and
 * handed to addGroup at each g or o line and at end of input. Each f line is split into triangles
 * by face, which resolves indices through get.
 */
package team.luxinfine.helper.configrules;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ml.luxinfine.helper.render.ObjGroupObject;
import ml.luxinfine.helper.render.ObjRender;

import net.minecraftforge.client.model.obj.Face;
import net.minecraftforge.client.model.obj.TextureCoordinate;
import net.minecraftforge.client.model.obj.Vertex;

/**
 * Wavefront OBJ reader: one group per g/o line (faces before the first go to an unnamed group, empty
 * groups are dropped), faces split into triangles, a missing normal replaced by the face normal and a
 * missing texture coordinate by (0, 0). Texture v is flipped to the top-down image order.
 */
public final class ObjParser {

    public static ObjRender parse(InputStream stream) throws IOException {
        List<Vertex> vertices = new ArrayList<>(), normals = new ArrayList<>();
        List<TextureCoordinate> coords = new ArrayList<>();
        List<ObjGroupObject> groups = new ArrayList<>();
        List<Face> faces = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        String line;
        for (int n = 1; (line = reader.readLine()) != null; n++) {
            // A blank line splits to a single empty token, and comments or unknown keywords match
            // no case, so all of them are skipped.
            String[] p = line.trim().split("\\s+");
            try {
                switch (p[0]) {
                    case "v": vertices.add(new Vertex(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]))); break;
                    case "vn": normals.add(new Vertex(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]))); break;
                    // v defaults to 0 before the flip, so "vt 0.5" gives (0.5, 1) and "vt 0.5
                    // 0.25" gives (0.5, 0.75).
                    case "vt": coords.add(new TextureCoordinate(Float.parseFloat(p[1]), 1 - (p.length > 2 ? Float.parseFloat(p[2]) : 0))); break;
                    case "g":
                    case "o":
                        // Only the face list restarts; vertex indices stay global, so faces in
                        // later groups can still refer to earlier vertices.
                        addGroup(groups, faces);
                        faces = new ArrayList<>();
                        break;
                    case "f":
                        // Fan triangulation around the first corner: corners 1 2 3 4 5 give
                        // (1,2,3), (1,3,4) and (1,4,5); a line with fewer than three corners adds
                        // nothing.
                        for (int i = 2; i + 1 < p.length; i++) faces.add(face(vertices, normals, coords, p[1], p[i], p[i + 1]));
                        break;
                }
            } catch (RuntimeException e) {
                throw new IOException("Bad OBJ line " + n + ": " + line, e);
            }
        }
        addGroup(groups, faces);
        return new ObjRender(groups.toArray(new ObjGroupObject[0]));
    }

    private static void addGroup(List<ObjGroupObject> groups, List<Face> faces) {
        if (!faces.isEmpty()) groups.add(new ObjGroupObject(faces.toArray(new Face[0])));
    }

    private static Face face(List<Vertex> vertices, List<Vertex> normals, List<TextureCoordinate> coords, String... corners) {
        Face face = new Face();
        face.vertices = new Vertex[3];
        face.vertexNormals = new Vertex[3];
        face.textureCoordinates = new TextureCoordinate[3];
        boolean noNormal = false;
        for (int i = 0; i < 3; i++) {
            // v, v/vt, v//vn or v/vt/vn; negative indices count back from the last one read
            String[] idx = corners[i].split("/", -1);
            face.vertices[i] = get(vertices, idx[0]);
            face.textureCoordinates[i] = idx.length > 1 && !idx[1].isEmpty() ? get(coords, idx[1]) : new TextureCoordinate(0, 0);
            face.vertexNormals[i] = idx.length > 2 && !idx[2].isEmpty() ? get(normals, idx[2]) : null;
            noNormal |= face.vertexNormals[i] == null;
        }
        if (noNormal) {
            Vertex a = face.vertices[0], b = face.vertices[1], c = face.vertices[2];
            float ux = b.x - a.x, uy = b.y - a.y, uz = b.z - a.z, vx = c.x - a.x, vy = c.y - a.y, vz = c.z - a.z;
            // Cross product of edges b-a and c-a: a=(0,0,0), b=(1,0,0), c=(0,1,0) gives (0,0,1).
            float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
            float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
            // A degenerate triangle has length 0 and keeps the zero vector instead of dividing by
            // zero.
            if (len > 0) {
                nx /= len;
                ny /= len;
                nz /= len;
            }
            Vertex normal = new Vertex(nx, ny, nz);
            for (int i = 0; i < 3; i++) if (face.vertexNormals[i] == null) face.vertexNormals[i] = normal;
        }
        return face;
    }

    private static <T> T get(List<T> list, String index) {
        int i = Integer.parseInt(index);
        // OBJ indices start at 1: with 10 entries, "3" maps to 2 and "-1" to 9, while "0" maps to
        // -1 and fails, ending in the IOException of parse.
        return list.get(i < 0 ? list.size() + i : i - 1);
    }
}
