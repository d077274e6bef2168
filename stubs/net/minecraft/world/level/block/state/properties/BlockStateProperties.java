// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.core.Direction;
public class BlockStateProperties {
    public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH);
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", Direction.Axis.Y);
    public record Property<T>(String name, T defaultValue) {
        public String toString() { return name; }
    }
}
