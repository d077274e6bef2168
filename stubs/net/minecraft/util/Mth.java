// Stand-in for Minecraft.
package net.minecraft.util;
public class Mth {
    public static boolean equal(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static double clamp(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
}
