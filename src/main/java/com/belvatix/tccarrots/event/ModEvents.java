/*
 * Server-side game event hooks. Each player tick passes the player to GamblerHandler so that due
 * payouts are given. Harmful effects are refused while the game time has not passed the player's
 * IDGAS_UNTIL value.
 */
package com.belvatix.tccarrots.event;

import com.belvatix.tccarrots.gambler.GamblerHandler;
import com.belvatix.tccarrots.item.SpecialCarrotItem;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "tccarrots")
public final class ModEvents {
    private ModEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            GamblerHandler.tickPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // A missing key reads as 0, so players without it never have effects blocked. The window
        // includes the until tick itself.
        long until = player.getPersistentData().getLong(SpecialCarrotItem.IDGAS_UNTIL);
        if (player.level().getGameTime() > until) {
            return;
        }

        MobEffectInstance instance = event.getEffectInstance();
        // Only effects not marked beneficial are refused; beneficial ones still apply.
        if (instance != null && !instance.getEffect().value().isBeneficial()) {
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }
}
