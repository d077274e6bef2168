// Stand-in for Flywheel.
package dev.engine_room.flywheel.lib.transform;
import com.mojang.blaze3d.vertex.PoseStack;
public class TransformStack {
    private final PoseStack poseStack;
    private TransformStack(PoseStack poseStack) { this.poseStack = poseStack; }
    public static TransformStack of(PoseStack poseStack) { return new TransformStack(poseStack); }
    /**
     * Sums offsets and ignores prior rotation, unlike Flywheel's matrix math.
     */
    public TransformStack translate(float x, float y, float z) {
        poseStack.x += x;
        poseStack.y += y;
        poseStack.z += z;
        return this;
    }
    public TransformStack rotateZDegrees(float degrees) { poseStack.zRotation += degrees; return this; }
}
