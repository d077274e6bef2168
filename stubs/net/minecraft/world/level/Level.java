// Stand-in for Minecraft.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
public class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final Map<BlockPos, Integer> light = new HashMap<>();
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
}
