// Stand-in for Create.
package com.simibubi.create.foundation.blockEntity.behaviour;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.*;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
public abstract class ValueBoxTransform {
    public abstract static class Sided extends ValueBoxTransform {
        public Direction side = Direction.UP;
        public Direction getSide() { return side; }
        protected abstract Vec3 getSouthLocation();
        protected abstract boolean isSideActive(BlockState state, Direction direction);
        /**
         * Create rotates this location to the active side; here it is returned unchanged.
         */
        public Vec3 getLocalOffset(LevelAccessor level, BlockPos pos, BlockState state) { return getSouthLocation(); }
        public void rotate(LevelAccessor level, BlockPos pos, BlockState state, PoseStack poseStack) {}
    }
}
