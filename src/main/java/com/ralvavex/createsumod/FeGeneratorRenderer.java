/*
 * Draws the generator's rotating output rod: a half shaft turned toward the block's FACING
 * direction. The rod is moved one pixel outward and rotated by the inherited kinetic renderer at
 * the block entity's speed. Its light is taken from the brighter of the block's own light and the
 * light of the neighbouring block it points into.
 */
package com.ralvavex.createsumod;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllPartialModels;
import com.simibubi.create.content.kinetics.base.KineticBlockEntityRenderer;

import dev.engine_room.flywheel.lib.transform.TransformStack;

import net.createmod.catnip.render.CachedBuffers;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class FeGeneratorRenderer extends KineticBlockEntityRenderer<FeGeneratorBlockEntity> {
    public FeGeneratorRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void renderSafe(FeGeneratorBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
            MultiBufferSource buffer, int light, int overlay) {
        final BlockState state = getRenderedBlockState(blockEntity);
        final Direction output = state.getValue(FeGeneratorBlock.FACING);
        // The cached half-shaft model is oriented toward the output face, so only one side shows a
        // rod.
        final SuperByteBuffer shaftBuffer = CachedBuffers.partialFacing(AllPartialModels.SHAFT_HALF, state, output);

        // Shifts the rod 1/16 block along the output direction so it sticks out past the face.
        TransformStack.of(poseStack)
                .translate(output.getStepX() / 16f, output.getStepY() / 16f, output.getStepZ() / 16f);

        int shaftLight = light;
        // With no level, there is no neighbour to sample, so the light passed in is used.
        if (blockEntity.getLevel() != null) {
            final BlockPos lightPos = blockEntity.getBlockPos().relative(output);
            // Taking the maximum keeps the rod at least as bright as the space it extends into.
            shaftLight = Math.max(light, LevelRenderer.getLightColor(blockEntity.getLevel(), lightPos));
        }

        final RenderType renderType = getRenderType(blockEntity, state);
        renderRotatingBuffer(blockEntity, shaftBuffer, poseStack, buffer.getBuffer(renderType), shaftLight);
    }
}
