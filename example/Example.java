// Plays the game's part: loads the mod and runs each job on the arguments.

import com.mojang.blaze3d.vertex.PoseStack;
import com.ralvavex.createsumod.*;
import java.util.*;
import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class Example {
    /**
     * Expects four arguments: FE pushed in per tick, the number of ticks, the RPM and the stress
     * load. Fewer arguments, or ones that are not numbers, make the parse calls throw.
     */
    public static void main(String[] args) {
        IEventBus bus = new IEventBus();
        // Constructing the mod with the CLIENT dist attaches its registers and listeners,
        // including the ponder plugin and renderer that a server dist would skip.
        new createsumod(bus, Dist.CLIENT);
        var capabilities = new RegisterCapabilitiesEvent();
        var renderers = new EntityRenderersEvent.RegisterRenderers();
        // These posts fill the events with the energy provider and the renderer factory, which are
        // read back below, so they must run first.
        bus.post(capabilities);
        bus.post(renderers);

        var type = createsumod.FE_GENERATOR_BLOCK_ENTITY.get();
        var pos = new BlockPos(0, 64, 0);
        // A WEST facing negates the chosen RPM, so a positive RPM reads back as a negative speed.
        var state = createsumod.FE_GENERATOR.get().defaultBlockState().setValue(FeGeneratorBlock.FACING, Direction.WEST);
        var generator = type.create(pos, state);
        // A Level built with false is not client side; the tests show energy is drained only then,
        // whereas with true the buffer would stay full.
        generator.level = new Level(false);

        // The value box applies the RPM at once, before any tick, clamping out-of-range values;
        // the test shows 1000 becoming 256.
        generator.generatedSpeed.setValue(Integer.parseInt(args[2]));
        generator.stress = Float.parseFloat(args[3]);
        // The provider ignores the side, so EAST returns the same storage any face would.
        var energy = (IEnergyStorage) capabilities.getCapability(Capabilities.EnergyStorage.BLOCK, type, generator, Direction.EAST);
        // Each pass pushes args[0] FE and then ticks, so every tick sees its own input. A tick
        // count of zero or less skips the loop entirely.
        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) {
            energy.receiveEnergy(Integer.parseInt(args[0]), false);
            generator.tick();
        }
        System.out.printf("speed %.0f RPM, capacity %,.0f SU%n", generator.speed, generator.capacity);
        var loaded = type.create(pos, state);
        // Saving with no registry lookup and loading into a fresh entity at the same position lets
        // the second printout show what survives a save; stored energy is clamped to the buffer on
        // load.
        loaded.loadWithComponents(generator.saveWithoutMetadata(null), null);
        for (FeGeneratorBlockEntity shown : List.of(generator, loaded)) {
            System.out.printf("%s: stored %,d FE, goggles:%n", shown == loaded ? "loaded" : "ticked", shown.getEnergyStorage().getEnergyStored());
            List<String> tooltip = new ArrayList<>();
            shown.addToGoggleTooltip(tooltip, false);
            tooltip.forEach(System.out::println);
        }

        // The west neighbour, where the shaft points, gets a larger light value than the one
        // passed to render; the renderer test shows the larger one is drawn.
        generator.level.light.put(pos.relative(Direction.WEST), 0xF000F0);
        var buffers = new MultiBufferSource();
        // Looks up the factory registered for the generator type and builds a renderer with a null
        // context.
        renderers.renderers.get(type).create(null).render(generator, 0, new PoseStack(), buffers, 0x500050, 0);
        System.out.println("drew " + buffers.lines);

        // PLUGINS holds what the mod constructor added for the CLIENT dist. Each plugin gets fresh
        // helpers, so the printout shows only its own scenes and tags.
        for (PonderPlugin plugin : PonderIndex.PLUGINS) {
            var scenes = new PonderSceneRegistrationHelper<ResourceLocation>();
            var tags = new PonderTagRegistrationHelper<ResourceLocation>();
            plugin.registerScenes(scenes);
            plugin.registerTags(tags);
            for (var storyBoard : scenes.storyBoards) {
                System.out.println("scene " + storyBoard.id() + " on " + storyBoard.schematic() + " tagged " + storyBoard.tags());
                var scene = new SceneBuilder();
                // Running the story board replays the scene's steps into the builder's lines,
                // which are printed in order.
                storyBoard.storyBoard().accept(scene, new SceneBuildingUtil());
                scene.lines.forEach(System.out::println);
            }
            System.out.println("tags " + tags.tags);
        }
    }
}
