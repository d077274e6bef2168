// Stand-in for Minecraft.
package net.minecraft.client.renderer;
import java.util.*;
public class MultiBufferSource {
    public final List<String> lines = new ArrayList<>();
    /**
     * Every render type shares one list here, unlike Minecraft's per-type buffers.
     */
    public List<String> getBuffer(RenderType type) { return lines; }
}
