// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class BlockEntityType<T> {
    private final BlockEntitySupplier<T> factory;
    /**
     * The valid blocks and data type are ignored here.
     */
    public BlockEntityType(BlockEntitySupplier<T> factory, Set<Block> validBlocks, Object dataType) { this.factory = factory; }
    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
    public interface BlockEntitySupplier<T> {
        T create(BlockPos pos, BlockState state);
    }
}
