// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item DIAMOND = register("diamond");
    public static final Item DIAMOND_BLOCK = register("diamond_block");
    public static final Item NETHERITE_BLOCK = register("netherite_block");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHERITE_SCRAP = register("netherite_scrap");
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple");
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item DRAGON_EGG = register("dragon_egg");
    public static final Item ELYTRA = register("elytra");
    public static final Item BEACON = register("beacon");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item ANCIENT_DEBRIS = register("ancient_debris");
    public static final Item WHEAT_SEEDS = register("wheat_seeds");

    private Items() {
    }

    private static Item register(String name) {
        // Each item is a plain Item with no food or block, so the enchanted golden apple here
        // cannot be eaten, unlike Minecraft.
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
