// Stand-in for Minecraft's GuiGraphics: there is no renderer here, so each draw is recorded as a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final int guiWidth;
    private final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int guiWidth) {
        this.guiWidth = guiWidth;
    }

    public List<String> drawn() {
        return drawn;
    }

    public int guiWidth() {
        return guiWidth;
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" centred at %d,%d colour %06x", text.getString(), x, y, color));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        drawn.add(String.format("sprite %s at %d,%d size %dx%d", sprite, x, y, width, height));
    }

    public void enableScissor(int minX, int minY, int maxX, int maxY) {
        drawn.add(String.format("scissor %d,%d to %d,%d", minX, minY, maxX, maxY));
    }

    public void disableScissor() {
        drawn.add("scissor off");
    }

    public void renderItem(ItemStack stack, int x, int y) {
        drawn.add(String.format("item %s at %d,%d", stack, x, y));
    }

    /**
     * Draws nothing in this stub, unlike Minecraft, which renders the stack count and durability
     * bar.
     */
    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
    }
}
