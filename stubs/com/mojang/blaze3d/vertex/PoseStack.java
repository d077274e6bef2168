// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;
/**
 * Keeps one summed translation and Z rotation, unlike Minecraft's stack of matrices.
 */
public class PoseStack {
    public float x, y, z, zRotation;
    public String toString() { return "translate(" + x + ", " + y + ", " + z + ") rotateZ(" + zRotation + ")"; }
}
