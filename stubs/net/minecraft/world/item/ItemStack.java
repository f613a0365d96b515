// Stand-in for Minecraft's ItemStack: an item and a count; the hover name is the item's translation key.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    // Each stack as its item id and count.
    public static final StreamCodec<RegistryFriendlyByteBuf, List<ItemStack>> LIST_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public List<ItemStack> decode(RegistryFriendlyByteBuf buf) {
            int size = ByteBufCodecs.VAR_INT.decode(buf);
            List<ItemStack> stacks = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(ByteBufCodecs.STRING_UTF8.decode(buf)));
                stacks.add(new ItemStack(item, ByteBufCodecs.VAR_INT.decode(buf)));
            }
            return stacks;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, List<ItemStack> stacks) {
            // No data components are written or read here, unlike Minecraft's list codec, which
            // carries each stack's components as well.
            ByteBufCodecs.VAR_INT.encode(buf, stacks.size());
            for (ItemStack stack : stacks) {
                ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
                ByteBufCodecs.VAR_INT.encode(buf, stack.getCount());
            }
        }
    };

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public Component getHoverName() {
        // Any custom name is ignored in this stub, while in Minecraft a renamed stack shows its
        // custom name instead.
        return Component.translatable(getItem().getDescriptionId());
    }

    // The item id and count, e.g. "minecraft:diamond x16".
    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.getKey(getItem()) + " x" + getCount();
    }
}
