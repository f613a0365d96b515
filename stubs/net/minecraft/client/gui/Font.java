// Stand-in for Minecraft's Font: there is no renderer here.
package net.minecraft.client.gui;

public class Font {
}
