// Stand-in for Minecraft.
package net.minecraft.world.level.block;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
    public Block(Properties properties) {}
    /**
     * Builds a fresh state with no properties on each call, unlike Minecraft's shared default
     * state.
     */
    public BlockState defaultBlockState() { return new BlockState(this, Map.of()); }
    public static class Properties {
        public static Properties of() { return new Properties(); }
    }
}
