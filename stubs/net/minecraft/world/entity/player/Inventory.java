// Stand-in for Minecraft's Inventory: 36 slots; a stack tops up held stacks of its item to 64, then
// takes the first free slot, and what does not fit stays in the stack passed in.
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
        for (ItemStack held : items) {
            if (!held.isEmpty() && held.getItem() == stack.getItem()) {
                int moved = Math.min(64 - held.getCount(), stack.getCount());
                held.setCount(held.getCount() + moved);
                stack.shrink(moved);
            }
        }
        int slot = getFreeSlot();
        if (stack.isEmpty() || slot < 0) {
            return stack.isEmpty();
        }
        items.set(slot, stack.copy());
        stack.setCount(0);
        return true;
    }
}
