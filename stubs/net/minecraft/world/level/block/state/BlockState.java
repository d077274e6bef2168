// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties.Property;
public record BlockState(Block block, Map<Property<?>, Object> values) {
    public boolean is(Block other) { return block == other; }
    /**
     * A property the state lacks yields its default here, while Minecraft throws
     * IllegalArgumentException.
     */
    public <T> T getValue(Property<T> property) { return (T) values.getOrDefault(property, property.defaultValue()); }
    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
    public String toString() { return values.toString(); }
}
