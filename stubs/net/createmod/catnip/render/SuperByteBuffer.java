// Stand-in for Catnip.
package net.createmod.catnip.render;
import net.minecraft.core.Direction;
public record SuperByteBuffer(String model, Direction facing) {}
