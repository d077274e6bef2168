/*
 * Block half of the generator: it tells Create which face it connects to kinetically and which
 * block entity type to create, namely the type that createsumod registers, so a placed generator
 * gets a FeGeneratorBlockEntity.
 */
package com.ralvavex.createsumod;

import com.simibubi.create.content.kinetics.base.DirectionalKineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The FE generator's block. Its shaft sticks out of the FACING side only and turns on that side's
 * axis.
 */
public class FeGeneratorBlock extends DirectionalKineticBlock implements IBE<FeGeneratorBlockEntity> {
    public FeGeneratorBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Any other face, including the opposite one, reports no shaft; for example, a block
        // facing WEST connects only on its WEST face.
        return face == state.getValue(FACING);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        // EAST and WEST give the X axis, UP and DOWN give Y, and NORTH and SOUTH give Z.
        return state.getValue(FACING).getAxis();
    }

    @Override
    public Class<FeGeneratorBlockEntity> getBlockEntityClass() {
        return FeGeneratorBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends FeGeneratorBlockEntity> getBlockEntityType() {
        // Resolved through the holder on each call, so it always returns the type createsumod
        // registered under fe_generator.
        return createsumod.FE_GENERATOR_BLOCK_ENTITY.get();
    }
}
