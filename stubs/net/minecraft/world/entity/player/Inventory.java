// Stand-in for Minecraft's Inventory: 36 slots; a stack goes into the first free one.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public int getFreeSlot() {
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) {
                return slot;
            }
        }
        return -1;
    }

    public boolean add(ItemStack stack) {
        int slot = getFreeSlot();
        if (slot < 0) {
            return false;
        }
        items.set(slot, stack);
        return true;
    }
}
