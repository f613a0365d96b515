// Stand-in for Minecraft's Bootstrap: fills the vanilla registries before anything looks items up.
package net.minecraft.server;

import net.minecraft.world.item.Items;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void bootStrap() {
        Items.AIR.asItem();
    }
}
