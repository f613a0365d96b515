// Stand-in for Minecraft's Blocks: the vanilla crop the mod's crop copies.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block CARROTS = new CropBlock(BlockBehaviour.Properties.of());

    private Blocks() {
    }
}
