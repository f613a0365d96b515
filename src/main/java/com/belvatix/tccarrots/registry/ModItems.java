/*
 * Creates the mod's six carrot items through one deferred item register, so each supplier runs
 * only when item registration fires, not when this class loads. That lazy timing lets the GM
 * carrot resolve its crop block through ModBlocks at that point. The other five share the special
 * helper and differ only in rarity, food values, eating speed and the Kind passed to
 * SpecialCarrotItem.
 */
package com.belvatix.tccarrots.registry;

import com.belvatix.tccarrots.item.GmCarrotItem;
import com.belvatix.tccarrots.item.SpecialCarrotItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry for the mod's edible items.
 */
public final class ModItems {
    /**
     * Items registered here get ids under the tccarrots namespace, the same one the creative tab
     * and network payload use.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("tccarrots");

    /**
     * GM carrot: placed as the GM carrot crop block.
     */
    public static final DeferredItem<Item> GM_CARROT = ITEMS.register("gm_carrot", () -> new GmCarrotItem(
        ModBlocks.GM_CARROTS.get(),
        new Item.Properties().rarity(Rarity.COMMON)
            .food(new FoodProperties.Builder()
                .nutrition(4)
                .saturationModifier(0.7f)
                .alwaysEdible()
                .build())
    ));

    /**
     * The saturation modifier is scaled by nutrition when eaten: 5 nutrition times 0.8 times 2
     * gives 8 saturation points.
     */
    public static final DeferredItem<Item> PARKER_CARROT = ITEMS.register("parker_carrot", () -> new SpecialCarrotItem(
        special(Rarity.COMMON, 5, 0.8f, false),
        SpecialCarrotItem.Kind.PARKER
    ));

    public static final DeferredItem<Item> IDGAS_CARROT = ITEMS.register("idgas_carrot", () -> new SpecialCarrotItem(
        special(Rarity.COMMON, 4, 0.6f, false),
        SpecialCarrotItem.Kind.IDGAS
    ));

    /**
     * Gambler is the only EPIC item and has the lowest food values, 2 nutrition and 0.2
     * saturation.
     */
    public static final DeferredItem<Item> GAMBLER_CARROT = ITEMS.register("gambler_carrot", () -> new SpecialCarrotItem(
        special(Rarity.EPIC, 2, 0.2f, false),
        SpecialCarrotItem.Kind.GAMBLER
    ));

    /**
     * Workaholic carrot: the only one that is eaten fast.
     */
    public static final DeferredItem<Item> WORKAHOLIC_CARROT = ITEMS.register("workaholic_carrot", () -> new SpecialCarrotItem(
        special(Rarity.COMMON, 6, 1.2f, true),
        SpecialCarrotItem.Kind.WORKAHOLIC
    ));

    public static final DeferredItem<Item> D20_CARROT = ITEMS.register("d20_carrot", () -> new SpecialCarrotItem(
        special(Rarity.COMMON, 3, 0.4f, false),
        SpecialCarrotItem.Kind.D20
    ));

    /**
     * Builds always-edible food properties for a special carrot; {@code fast}
     * shortens the eating time.
     */
    private static Item.Properties special(Rarity rarity, int nutrition, float saturation, boolean fast) {
        // The builder stays in a local variable so fast() can be applied conditionally before
        // build() freezes the values.
        FoodProperties.Builder food = new FoodProperties.Builder()
            .nutrition(nutrition)
            .saturationModifier(saturation)
            .alwaysEdible();
        if (fast) {
            food.fast();
        }
        return new Item.Properties().rarity(rarity).food(food.build());
    }

    private ModItems() {
    }
}
