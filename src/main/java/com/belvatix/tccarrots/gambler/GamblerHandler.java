/*
 * Runs the server side of a spin. startSpin picks the prize, sends the reel to the player's client
 * and schedules a delayed payout. tickPlayer, called each player tick, pays every payout whose
 * game time has come. Per-player state sits in two maps keyed by UUID: PENDING holds payouts in
 * time order, and NEXT_FREE_AT holds the game time at which the next spin may start, so repeated
 * spins run back to back instead of overlapping.
 */
package com.belvatix.tccarrots.gambler;

import com.belvatix.tccarrots.network.GamblerSpinPayload;

import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

public final class GamblerHandler {
    private static final int REEL_LENGTH = 24;
    /**
     * A payout waits one reel animation, and a new spin may start only every CYCLE_TICKS.
     */
    private static final int PAYOUT_DELAY = 70;
    private static final int CYCLE_TICKS = 110;

    private static final Map<UUID, Queue<PendingPayout>> PENDING = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> NEXT_FREE_AT = new ConcurrentHashMap<>();

    private GamblerHandler() {
    }

    public static void startSpin(ServerPlayer player) {
        ItemStack winner = GamblerRewards.roll(player.getRandom());
        List<ItemStack> reel = GamblerRewards.reel(player.getRandom(), winner, REEL_LENGTH);
        int winnerIndex = GamblerRewards.winnerIndex(REEL_LENGTH);

        UUID id = player.getUUID();
        long now = player.level().getGameTime();
        // Spins are chained. At time 1000 the first starts at once, pays at 1070 and frees 1110; a
        // second asked for at 1005 starts at 1110 and pays at 1180.
        long startAt = Math.max(now, NEXT_FREE_AT.getOrDefault(id, now));
        NEXT_FREE_AT.put(id, startAt + CYCLE_TICKS);

        Queue<PendingPayout> queue = PENDING.computeIfAbsent(id, ignored -> new ConcurrentLinkedQueue<>());
        queue.add(new PendingPayout(winner.copy(), startAt + PAYOUT_DELAY));

        // Counts the payouts not yet given, this one included, to choose the chat message.
        int remaining = queue.size();
        PacketDistributor.sendToPlayer(player, new GamblerSpinPayload(reel, winnerIndex));
        player.level().playSound(null, player.blockPosition(), SoundEvents.NOTE_BLOCK_PLING.value(), SoundSource.PLAYERS, 1.0f, 0.6f);

        if (remaining > 1) {
            player.sendSystemMessage(Component.literal("Queued another spin (x" + remaining + ").")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        } else {
            player.sendSystemMessage(Component.literal("The wheel is spinning...")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        }
    }

    public static void tickPlayer(ServerPlayer player) {
        UUID id = player.getUUID();
        Queue<PendingPayout> queue = PENDING.get(id);
        if (queue == null) {
            return;
        }

        long now = player.level().getGameTime();
        // Payouts are queued with rising payAt, so stopping at the first one not yet due leaves
        // the later ones in order.
        while (!queue.isEmpty() && now >= queue.peek().payAt()) {
            pay(player, queue.poll().stack());
        }

        // The queue entry is dropped once it is empty. NEXT_FREE_AT stays until its time passes,
        // so a spin asked for during the last cycle's hold still waits for that cycle to end.
        if (queue.isEmpty()) {
            PENDING.remove(id);
            Long nextFree = NEXT_FREE_AT.get(id);
            if (nextFree != null && now >= nextFree) {
                NEXT_FREE_AT.remove(id);
            }
        }
    }

    private static void pay(ServerPlayer player, ItemStack stack) {
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }

        ItemStack copy = stack.copy();
        // addItem may change the copy's count, so the chat message below reads the count from the
        // untouched stack.
        if (!player.addItem(copy)) {
            // If the inventory does not accept all of it, addItem leaves the rest in the copy,
            // which is dropped at the player's position, marked as thrown by them.
            ItemEntity dropped = new ItemEntity(level, player.getX(), player.getY() + 0.5, player.getZ(), copy);
            dropped.setThrower(player);
            level.addFreshEntity(dropped);
        }

        player.sendSystemMessage(Component.literal("Jackpot: ")
                .withStyle(ChatFormatting.GOLD)
                .append(stack.getHoverName().copy().withStyle(ChatFormatting.LIGHT_PURPLE))
                .append(Component.literal(" x" + stack.getCount()).withStyle(ChatFormatting.YELLOW)));

        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1.0f, 0.8f);
        level.playSound(null, player.blockPosition(), SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 0.8f, 1.1f);
    }

    private record PendingPayout(ItemStack stack, long payAt) {
    }
}
