// Stand-in for Create.
package com.simibubi.create.infrastructure.ponder;
import net.minecraft.resources.ResourceLocation;
public class AllCreatePonderTags {
    public static final ResourceLocation KINETIC_SOURCES = ResourceLocation.fromNamespaceAndPath("create", "kinetic_sources");
}
