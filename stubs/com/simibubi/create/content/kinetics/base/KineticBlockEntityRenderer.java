// Stand-in for Create.
package com.simibubi.create.content.kinetics.base;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.createmod.catnip.render.SuperByteBuffer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.state.BlockState;
public abstract class KineticBlockEntityRenderer<T extends GeneratingKineticBlockEntity>
        implements BlockEntityRendererProvider.BlockEntityRenderer<T> {
    public KineticBlockEntityRenderer(BlockEntityRendererProvider.Context context) {}
    public void render(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        renderSafe(blockEntity, partialTicks, poseStack, buffer, light, overlay);
    }
    protected abstract void renderSafe(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay);
    protected BlockState getRenderedBlockState(T blockEntity) { return blockEntity.getBlockState(); }
    protected RenderType getRenderType(T blockEntity, BlockState state) { return RenderType.SOLID; }
    /**
     * Records a text line instead of drawing, unlike Create.
     */
    public static void renderRotatingBuffer(GeneratingKineticBlockEntity blockEntity, SuperByteBuffer buffer, PoseStack poseStack,
            List<String> consumer, int light) {
        consumer.add(buffer + " " + poseStack + " speed " + blockEntity.speed + " light " + light);
    }
}
