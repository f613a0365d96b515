/*
 * Rolls a twenty-sided die for a player on the server and turns the number into an outcome. roll
 * draws the value, reports it in chat and on the action bar, and plays a bell whose pitch rises
 * with the roll. It then dispatches on the value: rolls 1 to 8 debuff, blast or summon hostile
 * mobs around the player, 9 only comments, and 10 to 20 heal or grant effects, experience and
 * items. The helpers ping, spawn and give are shared by those outcomes, and the two extreme rolls
 * each get their own routine. The class holds no state and cannot be instantiated.
 */
package com.belvatix.tccarrots.item;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class D20CarrotLogic {
    private D20CarrotLogic() {}

    /**
     * Each call rolls once with the player's own random source and keeps no memory of earlier
     * results; every outcome is applied at the player's current position.
     */
    public static void roll(ServerLevel level, ServerPlayer player) {
        // nextInt(20) yields 0 to 19, so adding one gives the die range 1 to 20 with each face
        // equally likely.
        int result = player.getRandom().nextInt(20) + 1;
        String msg = "You rolled a " + result + "!";

        player.sendSystemMessage(Component.literal(msg)
                .withStyle(styleFor(result)));

        // The true flag sends this copy to the action bar instead of chat, so the player sees the
        // number in both places.
        player.displayClientMessage(Component.literal("D20: " + result)
                .withStyle(styleFor(result)), true);

        // Pitch grows linearly from 0.55 on a 1 to 1.5 on a 20; dividing by 20.0f keeps the math
        // in floating point, since integer division would give 0 for every roll below 20. A null
        // player argument plays the sound for everyone nearby, the roller included.
        level.playSound(null, player.blockPosition(),
                SoundEvents.NOTE_BLOCK_BELL.value(), SoundSource.PLAYERS, 1.0f, 0.5f + (result / 20.0f));

        switch (result) {
            case 1 -> criticalFail(level, player);
            case 2 -> {
                player.addEffect(new MobEffectInstance(MobEffects.WITHER, 160, 0));
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 240, 0));
                ping(level, player, "the dice hate you personally.");
            }
            case 3 -> {
                player.addEffect(new MobEffectInstance(MobEffects.POISON, 240, 1));
                player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 400, 1));
            }
            case 4 -> {
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 600, 2));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 1));
            }
            case 5 -> {
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 800, 1));
            }
            case 6 -> {
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 0));
                spawn(level, player, EntityType.SILVERFISH, 4);
            }
            case 7 -> {
                // The NONE interaction keeps the blast from breaking blocks.
                level.explode(player, player.getX(), player.getY(), player.getZ(),
                        2.25f, Level.ExplosionInteraction.NONE);
                player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 80, 0));
            }
            case 8 -> {
                spawn(level, player, EntityType.VEX, 2);
            }
            case 9 -> {
                ping(level, player, "mid. the dice shrugged.");
            }
            case 10 -> {
                player.heal(6.0f);
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 0));
            }
            case 11 -> {
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1200, 0));
            }
            case 12 -> {
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1200, 0));
            }
            case 13 -> {
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 1800, 1));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 1800, 0));
            }
            case 14 -> {
                player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 1800, 1));
                player.giveExperiencePoints(80);
            }
            case 15 -> {
                give(level, player, new ItemStack(Items.GOLD_INGOT, 8));
                player.giveExperiencePoints(120);
            }
            case 16 -> {
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 1800, 1));
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600, 1));
                give(level, player, new ItemStack(Items.DIAMOND, 3));
            }
            case 17 -> {
                give(level, player, new ItemStack(Items.DIAMOND, 8));
                player.giveExperiencePoints(250);
                player.addEffect(new MobEffectInstance(MobEffects.LUCK, 2400, 0));
            }
            case 18 -> {
                give(level, player, new ItemStack(Items.ANCIENT_DEBRIS, 2));
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 2400, 0));
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 2400, 0));
            }
            case 19 -> {
                give(level, player, new ItemStack(Items.NETHERITE_SCRAP, 4));
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600, 1));
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 3600, 1));
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 1200, 1));
                player.giveExperiencePoints(500);
            }
            case 20 -> naturalTwenty(level, player);
            default -> {}
        }
    }

    /**
     * The exact checks for 1 and 20 must come first: 1 also satisfies result <= 5 and 20 satisfies
     * result >= 16, so reordering would colour them red and green. The resulting bands are 2-5
     * red, 6-15 yellow and 16-19 green.
     */
    private static ChatFormatting styleFor(int result) {
        if (result == 1) return ChatFormatting.DARK_RED;
        if (result == 20) return ChatFormatting.GOLD;
        if (result <= 5) return ChatFormatting.RED;
        if (result >= 16) return ChatFormatting.GREEN;
        return ChatFormatting.YELLOW;
    }

    /**
     * Runs on a roll of 1: a visual lightning strike, a blast that breaks no blocks, four long
     * debuffs, three summoned vexes and a roar.
     */
    private static void criticalFail(ServerLevel level, ServerPlayer player) {
        ping(level, player, "NATURAL 1. the carrot files a complaint.");

        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        // create can return null, in which case only the lightning is skipped and the rest of the
        // penalty still applies.
        if (bolt != null) {
            bolt.moveTo(player.getX(), player.getY(), player.getZ());
            // Visual-only lightning shows the strike without dealing damage or starting fires.
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }
        level.explode(null, player.getX(), player.getY(), player.getZ(),
                3.0f, Level.ExplosionInteraction.NONE);
        player.addEffect(new MobEffectInstance(MobEffects.WITHER, 240, 1));
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 1200, 2));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 800, 2));
        player.addEffect(new MobEffectInstance(MobEffects.UNLUCK, 2400, 0));

        spawn(level, player, EntityType.VEX, 3);
        level.playSound(null, player.blockPosition(), SoundEvents.WARDEN_ROAR, SoundSource.PLAYERS, 0.6f, 0.7f);
    }

    /**
     * Runs on a roll of 20, stacking high-level buffs for up to 6000 ticks (five minutes), then a
     * full heal, 2000 experience points and three item grants that fall back to drops when the
     * inventory is full.
     */
    private static void naturalTwenty(ServerLevel level, ServerPlayer player) {
        ping(level, player, "NATURAL 20. the universe folds like a lawn chair.");

        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 6000, 2));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0));
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 2400, 2));
        // Amplifier 4 makes this Absorption V.
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 6000, 4));
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 6000, 2));
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 6000, 2));
        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 6000, 2));
        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 6000, 0));
        player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 2400, 0));

        // Healing by the maximum health value always refills the bar, since heal stops at the
        // maximum.
        player.heal(player.getMaxHealth());
        player.giveExperiencePoints(2000);
        give(level, player, new ItemStack(Items.NETHERITE_INGOT, 2));
        give(level, player, new ItemStack(Items.TOTEM_OF_UNDYING));
        give(level, player, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE));

        level.playSound(null, player.blockPosition(),
                SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1.0f, 1.0f);
        level.playSound(null, player.blockPosition(),
                SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 0.4f, 1.4f);
    }

    /**
     * Shared flavour line of gray italic chat text plus a witch cheer, used by rolls 1, 2, 9 and
     * 20.
     */
    private static void ping(ServerLevel level, ServerPlayer player, String text) {
        player.sendSystemMessage(Component.literal(text).withStyle(ChatFormatting.ITALIC, ChatFormatting.GRAY));
        level.playSound(null, player.blockPosition(),
                SoundEvents.WITCH_CELEBRATE, SoundSource.PLAYERS, 0.7f, 1.2f);
    }

    /**
     * Summons count mobs one at a time as MOB_SUMMONED; the spawned entity is not kept, so a
     * failed spawn is skipped and the loop continues.
     */
    private static void spawn(ServerLevel level, ServerPlayer player, EntityType<?> type, int count) {
        // nextInt(3) - 1 gives -1, 0 or 1 on each horizontal axis, so mobs land in the 3x3 block
        // area around the player at foot height, and several may share a block.
        for (int i = 0; i < count; i++) {
            // scatter each mob within one block of the player
            type.spawn(level,
                    player.blockPosition().offset(
                            player.getRandom().nextInt(3) - 1, 0, player.getRandom().nextInt(3) - 1),
                    MobSpawnType.MOB_SUMMONED);
        }
    }

    /**
     * Only a copy is handed out, so the stack passed in is never itself inserted or dropped. When
     * addItem returns false, what it left in the copy is dropped half a block above the player's
     * feet with the player set as thrower.
     */
    private static void give(ServerLevel level, ServerPlayer player, ItemStack stack) {
        ItemStack copy = stack.copy();
        if (!player.addItem(copy)) {
            Vec3 v = player.position();
            ItemEntity drop = new ItemEntity(level, v.x, v.y + 0.5, v.z, copy);
            drop.setThrower(player);
            level.addFreshEntity(drop);
        }
    }
}
