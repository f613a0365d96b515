package com.belvatix.tccarrots.item;

import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.level.block.Block;

/**
 * Plants its crop block, but keeps its own item name rather than the block's, as the vanilla
 * carrot does.
 */
public class GmCarrotItem extends ItemNameBlockItem {
    public GmCarrotItem(Block block, Properties properties) {
        super(block, properties);
    }
}
