/*
 * Draws a client-side slot-machine reel at the top of the screen and plays its sounds. start
 * either begins a spin or queues it, and begin resets the shared static state (reel, winnerIndex,
 * ticks, stopSoundPlayed). onClientTick advances ticks and plays the sounds, while onRenderGui
 * draws each frame from the same state. A spin moves for SPIN_TICKS, then shows the winner for
 * HOLD_TICKS, after which the next queued spin begins or the overlay goes idle.
 */
package com.belvatix.tccarrots.client;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "tccarrots", value = Dist.CLIENT)
public final class GamblerWheelOverlay {
    private static final ResourceLocation HOTBAR = ResourceLocation.withDefaultNamespace("hud/hotbar");
    private static final ResourceLocation HOTBAR_SELECTION = ResourceLocation.withDefaultNamespace("hud/hotbar_selection");

    private static final int SLOT = 20;
    private static final int VISIBLE = 9;
    private static final int HOTBAR_WIDTH = 182;
    private static final int HOTBAR_HEIGHT = 22;

    /**
     * These equal GamblerHandler's PAYOUT_DELAY (70) and CYCLE_TICKS (70 + 40 = 110), the server's
     * times for paying out and for spacing spins.
     */
    private static final int SPIN_TICKS = 70;
    private static final int HOLD_TICKS = 40;
    private static final int EXTRA_LAPS = 5;

    private static final Queue<QueuedSpin> QUEUE = new ArrayDeque<>();
    private static List<ItemStack> reel = List.of();
    private static int winnerIndex;
    /**
     * -1 means idle; otherwise this counts unpaused client ticks since the current spin began.
     */
    private static int ticks = -1;
    private static boolean stopSoundPlayed;

    private GamblerWheelOverlay() {
    }

    /**
     * While a spin is active the new one is queued rather than interrupting it, and its reel list
     * is copied so later changes to the caller's list do not reach it.
     */
    public static void start(List<ItemStack> nextReel, int nextWinner) {
        if (active()) {
            QUEUE.add(new QueuedSpin(List.copyOf(nextReel), nextWinner));
            return;
        }

        begin(nextReel, nextWinner);
    }

    private static void begin(List<ItemStack> nextReel, int nextWinner) {
        reel = List.copyOf(nextReel);
        // Clamping keeps reel.get(winnerIndex) in range, so 30 on a 24-item reel becomes 23. An
        // empty reel clamps to 0, but active() stays false, so nothing ticks or renders.
        winnerIndex = Mth.clamp(nextWinner, 0, Math.max(0, reel.size() - 1));
        ticks = 0;
        stopSoundPlayed = false;

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player != null) {
            minecraft.player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 0.4f, 0.6f);
        }
    }

    public static boolean active() {
        return ticks >= 0 && !reel.isEmpty();
    }

    private static int remainingRolls() {
        return (active() ? 1 : 0) + QUEUE.size();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        if (!active()) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.isPaused()) {
            return;
        }

        ticks++;

        // Clicks thin out as the reel slows, and their pitch rises from 0.8 towards 1.4. At tick
        // 28, for example, t is 0.4, the interval is 2 and the pitch is 1.04.
        if (ticks < SPIN_TICKS && ticks % clickInterval() == 0 && minecraft.player != null) {
            float pitch = 0.8f + (ticks / (float) SPIN_TICKS) * 0.6f;
            minecraft.player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 0.2f, pitch);
        }

        // ticks stays at or above SPIN_TICKS for the whole hold, so stopSoundPlayed limits the
        // stop sounds to once per spin.
        if (ticks >= SPIN_TICKS && !stopSoundPlayed && minecraft.player != null) {
            stopSoundPlayed = true;
            minecraft.player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.9f, 0.7f);
            minecraft.player.playSound(SoundEvents.PLAYER_LEVELUP, 0.55f, 1.2f);
        }

        // After the hold, a queued spin starts at once through begin, which resets ticks to 0;
        // otherwise the overlay returns to idle.
        if (ticks >= SPIN_TICKS + HOLD_TICKS) {
            QueuedSpin next = QUEUE.poll();
            if (next != null) {
                begin(next.reel(), next.winnerIndex());
            } else {
                ticks = -1;
                reel = List.of();
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!active()) {
            return;
        }

        render(event.getGuiGraphics(), event.getPartialTick().getGameTimeDeltaPartialTick(false));
    }

    /**
     * Gives the ticks between clicks: 1 below tick 28 (t < 0.4), 2 through tick 52 (t < 0.75), and
     * 4 from tick 53 on.
     */
    private static int clickInterval() {
        float t = ticks / (float) SPIN_TICKS;
        if (t < 0.4f) {
            return 1;
        }
        if (t < 0.75f) {
            return 2;
        }
        return 4;
    }

    /**
     * Returns the reel position in slots, eased from EXTRA_LAPS full reel lengths before the
     * winner to winnerIndex. With 24 items and winner 12 it runs from -108 to 12, and halfway (t
     * 0.5, eased 0.875) it is -3. t is clamped at 1, so the reel rests on the winner through the
     * hold.
     */
    private static float position(float partialTick) {
        float start = winnerIndex - EXTRA_LAPS * reel.size();
        float end = winnerIndex;
        float t = Mth.clamp((ticks + partialTick) / SPIN_TICKS, 0.0f, 1.0f);
        // Cubic ease-out so the reel slows down towards the winner
        float eased = 1.0f - (float) Math.pow(1.0f - t, 3.0f);
        return Mth.lerp(eased, start, end);
    }

    private static void render(GuiGraphics graphics, float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();
        Font font = minecraft.font;

        int cx = graphics.guiWidth() / 2;
        int hotbarX = cx - HOTBAR_WIDTH / 2;
        int hotbarY = 12;
        int remaining = remainingRolls();
        Component title = remaining > 1
                ? Component.literal("Gambler's Carrot  x" + remaining)
                : Component.literal("Gambler's Carrot");

        graphics.drawCenteredString(font, title, cx, hotbarY - 10, 0xFFFFFF);
        graphics.blitSprite(HOTBAR, hotbarX, hotbarY, HOTBAR_WIDTH, HOTBAR_HEIGHT);

        float pos = position(partialTick);
        // base is the centre item and frac shifts every item left. For pos 7.25, item 7 is drawn
        // five pixels left of centre.
        int base = Mth.floor(pos);
        float frac = pos - base;

        int innerLeft = hotbarX + 3;
        int innerTop = hotbarY + 3;
        graphics.enableScissor(innerLeft, innerTop, innerLeft + HOTBAR_WIDTH - 2, innerTop + 16);
        // half is 5, so 11 items are drawn, one more on each side than the nine slots, which keeps
        // the edges filled while items slide.
        int half = (VISIBLE + 1) / 2;
        for (int i = -half; i <= half; i++) {
            // floorMod wraps the negative positions of the early laps, so -108 on a 24-item reel
            // maps to index 12.
            int index = Math.floorMod(base + i, reel.size());
            int x = cx - 8 + Math.round((i - frac) * SLOT);
            int y = innerTop;
            ItemStack stack = reel.get(index);
            graphics.renderItem(stack, x, y);
            graphics.renderItemDecorations(font, stack, x, y);
        }
        graphics.disableScissor();

        graphics.blitSprite(HOTBAR_SELECTION, cx - SLOT / 2 - 2, hotbarY - 1, SLOT + 4, HOTBAR_HEIGHT + 1);

        int labelY = hotbarY + HOTBAR_HEIGHT + 4;

        if (ticks >= SPIN_TICKS) {
            ItemStack winner = reel.get(winnerIndex);
            graphics.drawCenteredString(font,
                    winner.getHoverName().copy().append(Component.literal(" x" + winner.getCount())),
                    cx,
                    labelY,
                    0xFFFF55);
        }
    }

    private record QueuedSpin(List<ItemStack> reel, int winnerIndex) {
    }
}
