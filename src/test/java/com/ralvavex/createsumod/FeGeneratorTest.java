/*
 * JUnit tests of the FE generator, driven through the same event bus path the mod uses. Each test
 * loads the mod and posts the capability and renderer events. It then places a generator, ticks
 * it, and checks speed, capacity, stored energy, goggles text, saving, drawing or the ponder
 * scene. The instance fields collect what loading registers and are rebuilt for each test because
 * JUnit makes a new instance per test method. PonderIndex.PLUGINS and StressImpact.enabled are
 * static, so they are cleared or restored explicitly.
 */
package com.ralvavex.createsumod;

import static com.ralvavex.createsumod.createsumod.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.content.kinetics.base.IRotate;
import java.util.*;
import net.createmod.ponder.api.registration.*;
import net.createmod.ponder.api.scene.*;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class FeGeneratorTest {
    /**
     * Filled by the listener in load with each DeferredRegister the mod attaches to the bus, in
     * the order they are attached.
     */
    final List<DeferredRegister<?>> registers = new ArrayList<>();
    /**
     * Both events are posted in load, after which they hold the energy provider and the renderer
     * factory that energy and draw read.
     */
    final RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
    final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();

    void load(Dist dist) {
        IEventBus bus = new IEventBus();
        // PLUGINS is static and outlives each load, so it is emptied first; otherwise the second
        // load in the first test would still see the CLIENT plugin.
        PonderIndex.PLUGINS.clear();
        bus.addListener(DeferredRegister.class, registers::add);
        new createsumod(bus, dist);
        bus.post(capabilities);
        bus.post(renderers);
    }

    /**
     * Builds a block entity at the origin with no level; callers that tick or draw it set the
     * level themselves.
     */
    static FeGeneratorBlockEntity place(Direction facing) {
        var state = FE_GENERATOR.get().defaultBlockState().setValue(FeGeneratorBlock.FACING, facing);
        return FE_GENERATOR_BLOCK_ENTITY.get().create(new BlockPos(0, 0, 0), state);
    }

    /**
     * Asks the capability event for the storage that a neighbour on the given side would see.
     */
    IEnergyStorage energy(FeGeneratorBlockEntity generator, Direction side) {
        return (IEnergyStorage) capabilities.getCapability(Capabilities.EnergyStorage.BLOCK, FE_GENERATOR_BLOCK_ENTITY.get(), generator, side);
    }

    // One tick of a generator facing west at 16 RPM.
    FeGeneratorBlockEntity run(boolean clientSide, int fe, float stress) {
        // Loading first guarantees the capability event is posted before the energy call below
        // reads it.
        load(Dist.CLIENT);
        var generator = place(WEST);
        generator.level = new Level(clientSide);
        generator.stress = stress;
        // Energy enters through EAST, the face opposite the WEST shaft.
        energy(generator, EAST).receiveEnergy(fe, false);
        generator.tick();
        return generator;
    }

    static int stored(FeGeneratorBlockEntity generator) {
        return generator.getEnergyStorage().getEnergyStored();
    }

    static String tooltip(FeGeneratorBlockEntity generator) {
        List<String> lines = new ArrayList<>();
        generator.addToGoggleTooltip(lines, false);
        // Lines are joined with | and all spaces are dropped, so indentation and the spacing
        // between numbers and units never affect comparisons.
        return String.join("|", lines).replace(" ", "");
    }

    @Test
    void loadingRegistersTheGeneratorAndItsEnergyOnEverySideAndOnTheClientOnlyItsPonderPlugin() {
        var generator = run(false, 0, 0);
        // The registers reach the bus in the order the constructor attaches them.
        assertEquals(List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES), registers);
        // Every direction returns the same storage object, so input is shared whichever face it
        // arrives on.
        for (Direction side : Direction.values())
            assertSame(generator.getEnergyStorage(), energy(generator, side));
        assertEquals(List.of(CreateSuPonderPlugin.INSTANCE), PonderIndex.PLUGINS);
        // A server load adds no plugin, and only because load cleared PLUGINS first does the list
        // come out empty.
        load(Dist.DEDICATED_SERVER);
        assertEquals(List.of(), PonderIndex.PLUGINS);
    }

    @Test
    void theShaftIsOnTheFacingSideOnlyAndTurnsOnItsAxis() {
        FeGeneratorBlock block = FE_GENERATOR.get();
        for (Direction facing : Direction.values()) {
            var state = place(facing).getBlockState();
            for (Direction side : Direction.values())
                assertEquals(side == facing, block.hasShaftTowards(null, null, state, side));
            assertEquals(facing.getAxis(), block.getRotationAxis(state));
        }
    }

    @Test
    void energyIsSummedWithinATickUpToTheBufferButNotWhenSimulated() {
        var generator = run(false, 600, 0);
        // The simulated 500 FE must not count. Only 300 + 400 = 700 FE/t count toward this tick,
        // while the 600 from run belonged to the previous tick.
        energy(generator, UP).receiveEnergy(500, true);
        energy(generator, UP).receiveEnergy(300, false);
        energy(generator, DOWN).receiveEnergy(400, false);
        generator.tick();
        assertTrue(tooltip(generator).startsWith("tooltip.createsumod.fe_input|700FE/t"));
        // Stress is zero, so nothing is drained and 600 + 700 = 1,300 FE are stored. Filling the
        // 1,000,000,000 FE buffer therefore accepts 999,998,700, which shows there is no smaller
        // per-call limit.
        assertEquals(999_998_700, energy(generator, UP).receiveEnergy(Integer.MAX_VALUE, false));
    }

    @Test
    void storedEnergyTurnsAtTheChosenRpmAboveTheFloorAndDrainsTheStressUsedRoundedUpOnTheServer() {
        var generator = run(false, 1_000_000, 5_000);
        // Facing WEST negates 16 RPM to -16, and the tick drains the 5,000 stress as 5,000 FE,
        // leaving 995,000.
        assertEquals(List.of(-16f, 995_000f), List.of(generator.speed, (float) stored(generator)));
        assertEquals(90_509, generator.capacity, 1);
        // The same tick on the client side drains nothing.
        assertEquals(1_000_000, stored(run(true, 1_000_000, 5_000)));
        var idle = run(false, 999, 5_000);
        // 999 FE is below the floor, so the generator neither turns nor provides capacity, and it
        // keeps its energy.
        assertEquals(List.of(0f, 0f, 999f), List.of(idle.speed, idle.capacity, (float) stored(idle)));
        // 1,000 FE is enough to run. Stress 0.2 rounds up to a 1 FE drain (1,000 to 999), while
        // stress 5,000 empties the buffer to 0 and goes no lower.
        assertEquals(List.of(999, 0), List.of(stored(run(false, 1_000, 0.2f)), stored(run(false, 1_000, 5_000))));
        // The generator is built with a null type and position; only its state comes from the
        // ticked generator.
        var shared = new FeGeneratorBlockEntity(null, null, generator.getBlockState()) {
            public void updateGeneratedRotation() {
                super.updateGeneratedRotation();
                capacity *= 2; // an equal second source
            }
        };
        shared.level = generator.level;
        shared.stress = 5_000;
        shared.getEnergyStorage().receiveEnergy(1_000_000, false);
        shared.tick();
        // With the capacity field doubled, the drain halves to 5,000 / 2 = 2,500 FE, leaving
        // 997,500.
        assertEquals(997_500, stored(shared));
    }

    @Test
    void theValueBoxSetsTheRpmWithinItsBoundsAtOnceOnTopOrOnTheSidesByFacing() {
        var generator = run(false, 1_000_000, 0);
        // -64 becomes +64 for a WEST facing without any tick. Capacity stays 90,509 SU, as it was
        // at 16 RPM, so the SU provided does not depend on the chosen RPM.
        generator.generatedSpeed.setValue(-64);
        assertEquals(List.of(64f, 90_509), List.of(generator.speed, Math.round(generator.capacity)));
        // 1,000 is clamped to 256, and then the WEST negation gives -256.
        generator.generatedSpeed.setValue(1_000);
        assertEquals(-256, generator.speed);
        var box = new FeGeneratorBlockEntity.FeGeneratorValueBox();
        var pose = new PoseStack();
        // For a WEST-facing state the box turns 90 degrees about Z, and the offset checked is the
        // box's south location.
        box.rotate(null, null, generator.getBlockState(), pose);
        assertEquals(90, pose.zRotation);
        assertEquals(new Vec3(0.5, 0.97, 0.5), box.getLocalOffset(null, null, generator.getBlockState()));
        // The box sits on top for a horizontal facing such as EAST, and on the four horizontal
        // sides for a vertical facing such as DOWN.
        for (Direction side : Direction.values()) {
            assertEquals(side == UP, box.isSideActive(place(EAST).getBlockState(), side));
            assertEquals(side.getAxis().isHorizontal(), box.isSideActive(place(DOWN).getBlockState(), side));
        }
    }

    @Test
    void gogglesShowTheFeFiguresOnlyWhileStressIsEnabled() {
        var generator = run(false, 1_000_000, 5_000);
        // With 1,000,000 FE in and 5,000 stress, the goggles show input, rate, generated SU and
        // consumption in that order, with grouping commas in the numbers.
        assertEquals("tooltip.createsumod.fe_input|1,000,000FE/t|tooltip.createsumod.fe_rate|1,000,000FE/t|"
                + "tooltip.createsumod.generated_su|90,509SU|tooltip.createsumod.fe_consumed|5,000FE/t", tooltip(generator));
        // The flag is static, so it is restored in finally to keep other tests from running with
        // stress disabled.
        IRotate.StressImpact.enabled = false;
        try {
            assertEquals("", tooltip(generator));
        } finally {
            IRotate.StressImpact.enabled = true;
        }
    }

    @Test
    void aSaveAndLoadKeepsTheFiguresAndClampsTheStoredEnergy() {
        var generator = run(false, 1_000_000, 5_000);
        var loaded = place(WEST);
        // Saved with a null registry lookup, which the load below accepts as well.
        CompoundTag tag = generator.saveWithoutMetadata(null);
        loaded.loadWithComponents(tag, null);
        assertEquals(tooltip(generator), tooltip(loaded));
        // Stored energy and the capacity figure both survive the round trip.
        assertEquals(List.of(995_000f, generator.calculateAddedStressCapacity()),
                List.of((float) stored(loaded), loaded.calculateAddedStressCapacity()));
        // A stored amount beyond the buffer is clamped on load to 1,000,000,000.
        tag.putInt("EnergyStored", Integer.MAX_VALUE);
        loaded.loadWithComponents(tag, null);
        assertEquals(1_000_000_000, stored(loaded));
    }

    String draw(FeGeneratorBlockEntity generator, int light) {
        var buffers = new MultiBufferSource();
        // Each call uses a new buffer source, so the returned text holds only this draw's lines.
        renderers.renderers.get(FE_GENERATOR_BLOCK_ENTITY.get()).create(null).render(generator, 0, new PoseStack(), buffers, light, 0);
        return buffers.lines.toString();
    }

    @Test
    void theRendererDrawsTheHalfShaftOnePixelOutLitByTheBrighterLight() {
        var generator = run(false, 1_000_000, 0);
        // (-1, 0, 0) is the WEST neighbour of the origin, the block the shaft points at.
        generator.level.light.put(new BlockPos(-1, 0, 0), 99);
        // The half shaft faces WEST and is moved 0.0625 blocks toward it, with no rotation, at -16
        // RPM. It is lit at 99 because the neighbour's 99 beats the passed 50.
        assertTrue(draw(generator, 50).endsWith("shaft_half, facing=WEST] translate(-0.0625, 0.0, 0.0) rotateZ(0.0) speed -16.0 light 99]"));
        // A passed 120 beats the neighbour's 99, so 120 is used.
        assertTrue(draw(generator, 120).endsWith("light 120]"));
        // Without a level, only the passed light is used.
        generator.level = null;
        assertTrue(draw(generator, 50).endsWith("light 50]"));
    }

    @Test
    void thePonderSceneIsRegisteredOnTheCreativeMotorInKineticSourcesAndPlaysToItsFinish() {
        var scenes = new PonderSceneRegistrationHelper<ResourceLocation>();
        var tags = new PonderTagRegistrationHelper<ResourceLocation>();
        CreateSuPonderPlugin.INSTANCE.registerScenes(scenes);
        CreateSuPonderPlugin.INSTANCE.registerTags(tags);
        var storyBoard = scenes.storyBoards.get(0);
        // The scene is keyed by the generator id and built on the creative motor schematic with
        // the kinetic sources tag, and tag registration adds the generator to that tag.
        assertEquals("createsumod:fe_generator create:creative_motor [create:kinetic_sources] {create:kinetic_sources=[createsumod:fe_generator]}",
                storyBoard.id() + " " + storyBoard.schematic() + " " + storyBoard.tags() + " " + tags.tags);
        var scene = new SceneBuilder();
        storyBoard.storyBoard().accept(scene, new SceneBuildingUtil());
        // Only speed changes and the finish are kept, with the selection after " at " cut off: the
        // scene sets 16 RPM, then 64 RPM, then finishes.
        assertEquals(List.of("speed 16.0", "speed 64.0", "finished"),
                scene.lines.stream().filter(line -> line.matches("speed.*|finished")).map(line -> line.split(" at ")[0]).toList());
    }
}
