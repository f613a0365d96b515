package com.belvatix.tccarrots.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry for the mod's blocks.
 */
public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "tccarrots");

    /**
     * GM carrot crop: grows like the vanilla carrot crop, planted by and picked as the GM carrot.
     */
    public static final DeferredHolder<Block, Block> GM_CARROTS = BLOCKS.register("gm_carrots", () -> new CropBlock(
        BlockBehaviour.Properties.ofFullCopy(Blocks.CARROTS)) {
        @Override
        protected ItemLike getBaseSeedId() {
            return ModItems.GM_CARROT.get();
        }
    });

    private ModBlocks() {
    }
}
