// Stand-in for Create.
package com.simibubi.create;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
public class AllBlocks {
    public static final Entry SHAFT = new Entry(new Block(Block.Properties.of()));
    public record Entry(Block block) {
        public BlockState getDefaultState() { return block.defaultBlockState(); }
    }
}
