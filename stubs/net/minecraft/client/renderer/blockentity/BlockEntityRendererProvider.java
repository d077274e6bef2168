// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
public interface BlockEntityRendererProvider<T> {
    BlockEntityRenderer<T> create(Context context);
    class Context {}
    interface BlockEntityRenderer<T> {
        void render(T blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay);
    }
}
