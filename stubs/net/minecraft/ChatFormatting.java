// Stand-in for Minecraft's ChatFormatting: the formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, RED, GOLD, YELLOW, GREEN, BLUE, LIGHT_PURPLE, GRAY, DARK_GRAY, ITALIC
}
