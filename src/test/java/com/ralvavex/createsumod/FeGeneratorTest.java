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
    final List<DeferredRegister<?>> registers = new ArrayList<>();
    final RegisterCapabilitiesEvent capabilities = new RegisterCapabilitiesEvent();
    final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();

    void load(Dist dist) {
        IEventBus bus = new IEventBus();
        PonderIndex.PLUGINS.clear();
        bus.addListener(DeferredRegister.class, registers::add);
        new createsumod(bus, dist);
        bus.post(capabilities);
        bus.post(renderers);
    }

    static FeGeneratorBlockEntity place(Direction facing) {
        var state = FE_GENERATOR.get().defaultBlockState().setValue(FeGeneratorBlock.FACING, facing);
        return FE_GENERATOR_BLOCK_ENTITY.get().create(new BlockPos(0, 0, 0), state);
    }

    IEnergyStorage energy(FeGeneratorBlockEntity generator, Direction side) {
        return (IEnergyStorage) capabilities.getCapability(Capabilities.EnergyStorage.BLOCK, FE_GENERATOR_BLOCK_ENTITY.get(), generator, side);
    }

    // One tick of a generator facing west at 16 RPM.
    FeGeneratorBlockEntity run(boolean clientSide, int fe, float stress) {
        load(Dist.CLIENT);
        var generator = place(WEST);
        generator.level = new Level(clientSide);
        generator.stress = stress;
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
        return String.join("|", lines).replace(" ", "");
    }

    @Test
    void loadingRegistersTheGeneratorAndItsEnergyOnEverySideAndOnTheClientOnlyItsPonderPlugin() {
        var generator = run(false, 0, 0);
        assertEquals(List.of(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES), registers);
        for (Direction side : Direction.values())
            assertSame(generator.getEnergyStorage(), energy(generator, side));
        assertEquals(List.of(CreateSuPonderPlugin.INSTANCE), PonderIndex.PLUGINS);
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
        assertInstanceOf(block.getBlockEntityClass(), block.getBlockEntityType().create(null, null));
    }
}
