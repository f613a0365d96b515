package com.belvatix.tccarrots.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the mod's creative tab holding all carrot items.
 */
public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tccarrots");

    /**
     * Icon and item lambdas read ModItems holders, so those items must be registered before the
     * tab is built or shown.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main", () -> CreativeModeTab.builder()
        .title(Component.translatable("itemGroup.tccarrots"))
        // placed after the vanilla food and drinks tab
        .withTabsBefore(CreativeModeTabs.FOOD_AND_DRINKS)
        .icon(() -> ModItems.GM_CARROT.get().getDefaultInstance())
        .displayItems((parameters, output) -> {
            // order here is the order they show up in the tab
            output.accept(ModItems.GM_CARROT.get());
            // Tab order is set by this list, not by the order of declaration in ModItems. A new
            // carrot shows up in the tab only if it is added here.
            output.accept(ModItems.PARKER_CARROT.get());
            output.accept(ModItems.IDGAS_CARROT.get());
            output.accept(ModItems.WORKAHOLIC_CARROT.get());
            output.accept(ModItems.D20_CARROT.get());
            output.accept(ModItems.GAMBLER_CARROT.get());
        })
        .build()
    );

    /**
     * Only holds static registry fields, so it is never instantiated.
     */
    private ModCreativeTabs() {
    }
}
