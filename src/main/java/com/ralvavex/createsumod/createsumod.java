/*
 * Mod entry point. It declares the block, its item and its block entity type as deferred entries.
 * The constructor then attaches the three registers to the mod event bus and adds listeners: one
 * exposes the generator's energy storage, and on the client another registers the renderer, with
 * the ponder plugin going straight into PonderIndex. Entries are read through get() only inside
 * suppliers and listeners, so they resolve when registration and the events run, not when the
 * class loads.
 */
package com.ralvavex.createsumod;

import java.util.Set;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the FE generator, its energy capability and, on the client, its renderer and ponder scene.
 */
@Mod("createsumod")
public class createsumod {
    /**
     * All three registers share one namespace, and each entry below is named fe_generator in its
     * own registry.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "createsumod");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "createsumod");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "createsumod");

    public static final DeferredHolder<Block, FeGeneratorBlock> FE_GENERATOR =
            BLOCKS.register("fe_generator", () -> new FeGeneratorBlock(Block.Properties.of()));
    public static final DeferredHolder<Item, BlockItem> FE_GENERATOR_ITEM =
            ITEMS.register("fe_generator", () -> new BlockItem(FE_GENERATOR.get(), new Item.Properties()));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<FeGeneratorBlockEntity>> FE_GENERATOR_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("fe_generator",
                    () -> new BlockEntityType<>(FeGeneratorBlockEntity::new, Set.of(FE_GENERATOR.get()), null));

    public createsumod(IEventBus modEventBus, Dist dist) {
        // The registers are attached in this order, and the test checks that order.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        // The provider ignores the side argument, so every face gets the very same storage object.
        modEventBus.addListener(RegisterCapabilitiesEvent.class, event -> event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK, FE_GENERATOR_BLOCK_ENTITY.get(), (be, side) -> be.getEnergyStorage()));

        // Only a client dist adds the ponder plugin and the renderer listener; a dedicated server
        // adds neither.
        if (dist.isClient()) {
            PonderIndex.addPlugin(CreateSuPonderPlugin.INSTANCE);
            // The factory is a constructor reference, so each context the event passes gets a new
            // FeGeneratorRenderer.
            modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class, event ->
                    event.registerBlockEntityRenderer(FE_GENERATOR_BLOCK_ENTITY.get(), FeGeneratorRenderer::new));
        }
    }
}
