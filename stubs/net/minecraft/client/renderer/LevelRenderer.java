// Stand-in for Minecraft.
package net.minecraft.client.renderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
public class LevelRenderer {
    /**
     * Returns the stored map value or 0 here, while Minecraft computes packed sky and block light.
     */
    public static int getLightColor(Level level, BlockPos pos) { return level.light.getOrDefault(pos, 0); }
}
