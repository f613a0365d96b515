package com.belvatix.tccarrots;

import com.belvatix.tccarrots.network.GamblerSpinPayload;
import com.belvatix.tccarrots.registry.ModBlocks;
import com.belvatix.tccarrots.registry.ModCreativeTabs;
import com.belvatix.tccarrots.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("tccarrots")
public class TCCarrots {
    /**
     * Called by the loader with this mod's bus and container. Blocks are registered first because
     * the GM carrot item is built from its crop block.
     */
    public TCCarrots(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, TCCarrots::registerPayloads);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToClient(GamblerSpinPayload.TYPE, GamblerSpinPayload.STREAM_CODEC, GamblerSpinPayload::handle);
    }
}
