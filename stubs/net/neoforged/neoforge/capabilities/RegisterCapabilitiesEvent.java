// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;
import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
public class RegisterCapabilitiesEvent {
    private final Map<List<Object>, BiFunction> providers = new HashMap<>();
    public <BE> void registerBlockEntity(Object capability, BlockEntityType<BE> type, BiFunction<BE, Direction, ?> provider) {
        providers.put(List.of(capability, type), provider);
    }
    public Object getCapability(Object capability, BlockEntityType<?> type, Object blockEntity, Direction side) {
        // An unregistered pair throws NullPointerException here; NeoForge lookups give null.
        return providers.get(List.of(capability, type)).apply(blockEntity, side);
    }
}
