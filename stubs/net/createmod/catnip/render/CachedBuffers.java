// Stand-in for Catnip.
package net.createmod.catnip.render;
import net.minecraft.core.Direction;
public class CachedBuffers {
    public static SuperByteBuffer partialFacing(String model, Object state, Direction facing) { return new SuperByteBuffer(model, facing); }
}
