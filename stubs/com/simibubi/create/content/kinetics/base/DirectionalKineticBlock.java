// Stand-in for Create.
package com.simibubi.create.content.kinetics.base;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
public abstract class DirectionalKineticBlock extends Block implements IRotate {
    public static final BlockStateProperties.Property<Direction> FACING = BlockStateProperties.FACING;
    public DirectionalKineticBlock(Properties properties) { super(properties); }
}
