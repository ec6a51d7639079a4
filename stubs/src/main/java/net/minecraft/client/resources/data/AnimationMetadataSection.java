// Stand-in for the host class net.minecraft.client.resources.data.AnimationMetadataSection.
package net.minecraft.client.resources.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The "animation" section of a texture's .mcmeta: {"frametime":2,"width":16,"height":16,"frames":[0,{"index":1,"time":4}]}. */
public class AnimationMetadataSection implements IMetadataSection {
    private final int frameTime, width, height;
    /** {index, time} per frame; time -1 means frameTime. */
    private final List<int[]> frames = new ArrayList<>();

    public AnimationMetadataSection(JsonObject json) {
        // No bounds checks here; the host rejects a frametime, width or height below 1.
        frameTime = json.has("frametime") ? json.get("frametime").getAsInt() : 1;
        width = json.has("width") ? json.get("width").getAsInt() : -1;
        height = json.has("height") ? json.get("height").getAsInt() : -1;
        if (json.has("frames"))
            for (JsonElement e : json.getAsJsonArray("frames")) {
                if (e.isJsonObject()) {
                    JsonObject frame = e.getAsJsonObject();
                    frames.add(new int[]{frame.get("index").getAsInt(), frame.has("time") ? frame.get("time").getAsInt() : -1});
                } else frames.add(new int[]{e.getAsInt(), -1});
            }
    }

    /** Ticks per frame (default 1). */
    public int func_110469_d() { return frameTime; }
    /** Frames listed (0 when "frames" is absent: every frame in order). */
    public int func_110473_c() { return frames.size(); }
    public int func_110468_c(int pos) { return frames.get(pos)[0]; }
    public int func_110472_a(int pos) { int time = frames.get(pos)[1]; return time == -1 ? frameTime : time; }
    /** Frame size, -1 when not given. */
    public int func_110474_b() { return width; }
    public int func_110471_a() { return height; }
}
