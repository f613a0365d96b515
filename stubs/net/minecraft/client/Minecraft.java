// Stand-in for Minecraft's client: its player, font and pause state.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public final Font font = new Font();
    private boolean paused;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The game sets its pause flag itself each frame and has no public setter, while here only
     * this call changes it.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
