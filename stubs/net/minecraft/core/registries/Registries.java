// Stand-in for Minecraft.
package net.minecraft.core.registries;
public class Registries {
    /**
     * Plain strings here, not Minecraft's registry keys.
     */
    public static final Object BLOCK = "block", ITEM = "item", BLOCK_ENTITY_TYPE = "block_entity_type";
}
