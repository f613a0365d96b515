// Stand-in for Minecraft's CropBlock: a crop and the seed that plants it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class CropBlock extends Block {
    public CropBlock(Properties properties) {
        super(properties);
    }

    protected ItemLike getBaseSeedId() {
        return Items.WHEAT_SEEDS;
    }

    // The item picked from the crop: its seed.
    public ItemStack getCloneItemStack(Level level, BlockPos pos) {
        return new ItemStack(getBaseSeedId());
    }
}
