/*
 * Defines a food item whose extra effect on being eaten depends on the Kind given at construction.
 * finishUsingItem lets the base item consume the stack first, then, only on the server and only
 * for a player, dispatches on the kind to a local effect routine, to GamblerHandler.startSpin or
 * to D20CarrotLogic.roll. appendHoverText picks tooltip lines from the same kind. The IDGAS kind
 * also records an expiry tick in the player's persistent data under a public key.
 */
package com.belvatix.tccarrots.item;

import com.belvatix.tccarrots.gambler.GamblerHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SpecialCarrotItem extends Item {

    /**
     * Key for the end-tick stamp written by applyIdgas; being public lets code outside the class
     * look it up.
     */
    public static final String IDGAS_UNTIL = "tccarrots_idgas_until";

    private final Kind kind;

    public SpecialCarrotItem(Properties properties, Kind kind) {
        super(properties);
        this.kind = kind;
    }

    public Kind kind() { return kind; }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The base call runs first and its returned stack is passed back unchanged, so the extra
        // effects never alter what the eater is left holding.
        ItemStack result = super.finishUsingItem(stack, level, entity);

        // Extra effects run only on the logical server; the pattern checks also bind the
        // server-typed player and level the routines need, so non-player eaters get only the base
        // food result.
        if (!level.isClientSide
                && entity instanceof ServerPlayer player
                && level instanceof ServerLevel serverLevel) {

            // A switch statement over the enum has no default, so a Kind constant with no case
            // here would be eaten with no extra effect.
            switch (kind) {
                case PARKER -> applyParker(serverLevel, player);
                case IDGAS -> applyIdgas(serverLevel, player);
                case GAMBLER -> GamblerHandler.startSpin(player);
                case WORKAHOLIC -> applyWorkaholic(serverLevel, player);
                case D20 -> D20CarrotLogic.roll(serverLevel, player);
            }
        }

        return result;
    }

    private static void applyParker(ServerLevel level, ServerPlayer player) {
        // Amplifier 1 gives Resistance II for 900 ticks, 45 seconds; the trailing flags are
        // non-ambient, particles shown and icon shown.
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 900, 1, false, true, true));
        player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 1400, 1, false, true, true));
        player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 0, false, true, true));

        player.displayClientMessage(
                Component.literal("Dorian: you're welcome. try not to throw up.")
                        .withStyle(ChatFormatting.GREEN, ChatFormatting.ITALIC), true);

        level.playSound(null, player.blockPosition(),
                SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 1.2f, 0.7f);
        level.playSound(null, player.blockPosition(),
                SoundEvents.WITCH_AMBIENT, SoundSource.PLAYERS, 0.8f, 1.4f);

        // Arguments after the position are particle count, spread on each axis and speed; sneeze
        // particles start at eye height.
        level.sendParticles(ParticleTypes.SNEEZE,
                player.getX(), player.getEyeY(), player.getZ(),
                18, 0.4, 0.3, 0.4, 0.02);
        level.sendParticles(ParticleTypes.ITEM_SLIME,
                player.getX(), player.getY() + 0.2, player.getZ(),
                12, 0.3, 0.1, 0.3, 0.05);
    }

    private static void applyIdgas(ServerLevel level, ServerPlayer player) {

        // Effects to drop are collected first and removed in a second loop so the active effect
        // collection is not changed while it is being iterated. isBeneficial is false for harmful
        // and neutral effects alike, so both kinds are cleared.
        List<MobEffectInstance> toRemove = new ArrayList<>();
        for (MobEffectInstance mei : player.getActiveEffects()) {
            if (!mei.getEffect().value().isBeneficial()) toRemove.add(mei);
        }
        for (MobEffectInstance mei : toRemove) player.removeEffect(mei.getEffect());

        player.clearFire();

        // Stamps an end tick 500 ahead of the current game time, 25 seconds at twenty ticks a
        // second; at game time 12000 the stored value is 12500. Eating another overwrites the
        // stamp rather than extending it.
        player.getPersistentData().putLong(IDGAS_UNTIL, level.getGameTime() + 500L);

        player.displayClientMessage(
                Component.literal("nah. not my problem.")
                        .withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC), true);

        level.playSound(null, player.blockPosition(),
                SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1.0f, 0.8f);
        level.playSound(null, player.blockPosition(),
                SoundEvents.BEACON_DEACTIVATE, SoundSource.PLAYERS, 0.4f, 1.8f);

        level.sendParticles(ParticleTypes.SMOKE,
                player.getX(), player.getY() + 1.0, player.getZ(),
                20, 0.5, 0.6, 0.5, 0.02);
        level.sendParticles(ParticleTypes.ASH,
                player.getX(), player.getY() + 0.8, player.getZ(),
                16, 0.4, 0.4, 0.4, 0.01);
    }

    private static void applyWorkaholic(ServerLevel level, ServerPlayer player) {

        // 9600 ticks is eight minutes, shared by every long effect below; Saturation uses its own
        // 300.
        int duration = 9600;

        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, duration, 2, false, true, true));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, duration, 1, false, true, true));
        // The false visibility flag hides particles for Saturation and Night Vision while their
        // icons still show.
        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 300, 0, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, duration, 0, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.LUCK, duration, 0, false, true, true));

        // Adds 8 food points directly, on top of what the base item already restored.
        player.getFoodData().eat(8, 1.0f);

        player.displayClientMessage(
                Component.literal("clock in. the grind does not stop.")
                        .withStyle(ChatFormatting.GOLD), true);

        level.playSound(null, player.blockPosition(),
                SoundEvents.ANVIL_USE, SoundSource.PLAYERS, 0.5f, 1.6f);
        level.playSound(null, player.blockPosition(),
                SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.35f, 1.4f);

        level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                player.getX(), player.getY() + 1.0, player.getZ(),
                24, 0.6, 0.5, 0.6, 0.05);
        level.sendParticles(ParticleTypes.ENCHANT,
                player.getX(), player.getY() + 1.0, player.getZ(),
                30, 0.5, 0.5, 0.5, 0.4);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Text only; Resistance II on the Parker line matches amplifier 1 in applyParker, and 25s
        // on the IDGAS line matches the 500-tick stamp.
        switch (kind) {
            case PARKER -> {
                tooltip.add(Component.literal("Tastes like a bottle of jameson.")
                        .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
                tooltip.add(Component.literal("Resistance II, Nausea.").withStyle(ChatFormatting.BLUE));
            }
            case IDGAS -> {
                tooltip.add(Component.literal("Dorian, I don't give a shit.")
                        .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
                tooltip.add(Component.literal("Clears harmful effects for 25s.")
                        .withStyle(ChatFormatting.BLUE));
            }
            case GAMBLER -> tooltip.add(Component.literal("Roll for a random jackpot from an item pool.")
                    .withStyle(ChatFormatting.DARK_GRAY));
            case WORKAHOLIC -> tooltip.add(Component.literal("Sleep is a skill issue.")
                    .withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
            case D20 -> tooltip.add(Component.literal("Rolls 1-20 for effects.")
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }
    /**
     * Each constant selects one branch in finishUsingItem and one in appendHoverText.
     */
    public enum Kind {
        PARKER,IDGAS,GAMBLER,WORKAHOLIC,D20
    }
}
