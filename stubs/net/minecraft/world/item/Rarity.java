// Stand-in for Minecraft's Rarity (it only colours the name, and nothing is drawn here).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, EPIC
}
