/*
 * Registers one Ponder storyboard for the FE generator under the mod id "createsumod". The scene's
 * layout comes from Create's creative motor schematic, and its script comes from
 * FeGeneratorPonderScenes.feGenerator. The same id is filed under Create's kinetic sources tag in
 * both registration methods, so the scene is listed with other power sources.
 */
package com.ralvavex.createsumod;

import com.simibubi.create.infrastructure.ponder.AllCreatePonderTags;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.registration.PonderTagRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

public class CreateSuPonderPlugin implements PonderPlugin {
    /**
     * Single shared instance; the private constructor prevents any others.
     */
    public static final CreateSuPonderPlugin INSTANCE = new CreateSuPonderPlugin();

    private static final ResourceLocation FE_GENERATOR =
            ResourceLocation.fromNamespaceAndPath("createsumod", "fe_generator");
    /**
     * Schematic from Create's own namespace, reused as the starting world for the scene.
     */
    private static final ResourceLocation CREATIVE_MOTOR_SCHEMATIC =
            ResourceLocation.fromNamespaceAndPath("create", "creative_motor");

    private CreateSuPonderPlugin() {
    }

    @Override
    public String getModId() {
        return "createsumod";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        helper.addStoryBoard(
                FE_GENERATOR,
                CREATIVE_MOTOR_SCHEMATIC,
                FeGeneratorPonderScenes::feGenerator,
                AllCreatePonderTags.KINETIC_SOURCES
        );
    }

    @Override
    public void registerTags(PonderTagRegistrationHelper<ResourceLocation> helper) {
        // Uses the same id as the storyboard, so the tag points at the scene registered above.
        helper.addToTag(AllCreatePonderTags.KINETIC_SOURCES).add(FE_GENERATOR);
    }
}
