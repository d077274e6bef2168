// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag {
    /**
     * Holds only numbers here, while Minecraft's tag also stores strings, lists and nested tags.
     */
    private final Map<String, Number> values = new HashMap<>();
    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public int getInt(String key) { return values.getOrDefault(key, 0).intValue(); }
    public float getFloat(String key) { return values.getOrDefault(key, 0).floatValue(); }
}
