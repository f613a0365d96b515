// Stand-in for Minecraft's BuiltInRegistries: the item registry answers air for an unknown id.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(null);
    /**
     * An unknown block id gives null here, unlike Minecraft, whose block registry answers air.
     */
    public static final Registry<Block> BLOCK = register(Registries.BLOCK, null);
    public static final Registry<Item> ITEM = register(Registries.ITEM, ResourceLocation.withDefaultNamespace("air"));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = register(Registries.CREATIVE_MODE_TAB, null);

    private BuiltInRegistries() {
    }

    private static <T> Registry<T> register(ResourceKey<Registry<T>> key, ResourceLocation defaultId) {
        return REGISTRY.register(key.location(), new Registry<>(defaultId));
    }
}
