/*
 * Pins the rules behind the carrots' outcomes with fixed seeds: the gambler queue and overflow
 * drops, the prize pool and reel layout, the overlay's paused and empty cases, the D20 extremes,
 * and the spin payload codec. It reuses the run, idleGame and effects helpers from JobsTest and
 * calls GamblerRewards directly where commands give too little control.
 */
package com.belvatix.tccarrots;

import static com.belvatix.tccarrots.JobsTest.effects;
import static com.belvatix.tccarrots.JobsTest.idleGame;
import static com.belvatix.tccarrots.JobsTest.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvatix.tccarrots.client.GamblerWheelOverlay;
import com.belvatix.tccarrots.example.Example;
import com.belvatix.tccarrots.example.Example.Game;
import com.belvatix.tccarrots.gambler.GamblerRewards;
import com.belvatix.tccarrots.network.GamblerSpinPayload;
import com.belvatix.tccarrots.registry.ModItems;

import io.netty.buffer.Unpooled;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

class RulesTest {
    @Nested
    class GamblerSchedule {
        @Test
        void aSecondSpinQueuesAndPlays110TicksAfterTheFirstOnServerAndClient() {
            Game game = idleGame();
            String first = run(game, "seed", "1", "eat", "gambler_carrot", "eat", "gambler_carrot", "tick", "70", "render");
            assertTrue(first.contains("[chat] Queued another spin (x2). {gold, italic}"));
            assertTrue(first.contains("[chat] Jackpot: item.minecraft.netherite_block x32"));
            assertTrue(first.contains("text \"Gambler's Carrot  x2\""));
            assertTrue(first.contains("text \"item.minecraft.netherite_block x32\""));
            assertFalse(run(game, "tick", "109").contains("Jackpot"));
            String second = run(game, "tick", "1", "render");
            assertTrue(second.contains("[chat] Jackpot: item.minecraft.beacon x16"));
            assertTrue(second.contains("text \"Gambler's Carrot\""));
            assertTrue(second.contains("text \"item.minecraft.beacon x16\""));
        }

        @Test
        void whatThePrizeDoesNotFitIsDroppedThrownByThePlayer() {
            Game game = idleGame();
            run(game, "fill");
            game.player().getInventory().items.set(0, new ItemStack(Items.NETHERITE_BLOCK, 50));
            run(game, "seed", "1", "eat", "gambler_carrot", "tick", "70");
            ItemEntity dropped = (ItemEntity) game.level().getAllEntities().get(0);
            assertEquals("minecraft:netherite_block x18", dropped.getItem().toString());
            assertSame(game.player(), dropped.getOwner());
        }
    }

    @Nested
    class GamblerPool {
        @Test
        void prizesComeFromRegisteredItemsWithCarrotsAt16To32AndTheWinnerMidReel() {
            Example.boot();
            RandomSource random = new RandomSource();
            random.setSeed(7);
            assertEquals(12, GamblerRewards.winnerIndex(24));
            for (int spin = 0; spin < 200; spin++) {
                ItemStack winner = GamblerRewards.roll(random);
                List<ItemStack> reel = GamblerRewards.reel(random, winner, 24);
                assertEquals(winner.toString(), reel.get(12).toString());
                for (ItemStack stack : reel) {
                    ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
                    assertNotNull(key);
                    assertFalse(stack.isEmpty());
                    if (key.getPath().endsWith("_carrot")) {
                        assertTrue(stack.getCount() >= 16 && stack.getCount() <= 32, stack::toString);
                    }
                }
            }
        }
    }

    @Nested
    class Overlay {
        @Test
        void nothingAdvancesWhilePaused() {
            Game game = idleGame();
            // Keeps the output after its first two lines, which are printed by eating.
            String before = run(game, "eat", "gambler_carrot", "render").split("\n", 3)[2];
            // Chat lines are stripped from the second run, and the rest must match exactly, so 100
            // paused ticks changed nothing that is drawn.
            assertEquals(before, run(game, "pause", "tick", "100", "resume", "render").replaceAll("\\[chat].*\n", ""));
        }

        @Test
        void anEmptyReelIsNeverActive() {
            Game game = idleGame();
            // An empty reel with winner 0 must leave the overlay off rather than drawing.
            GamblerWheelOverlay.start(List.of(), 0);
            assertFalse(GamblerWheelOverlay.active());
            assertEquals("[render] nothing drawn\n", run(game, "render"));
        }
    }

    @Nested
    class D20 {
        @Test
        void aNaturalOneStrikesLightningAndPunishes() {
            Game game = Example.boot();
            // Seed 0 rolls a 1: lightning, a radius-3 explosion, four debuffs and three vexes.
            String printed = run(game, "seed", "0", "eat", "d20_carrot");
            assertTrue(printed.contains("[chat] You rolled a 1! {dark_red}\n[action bar] D20: 1 {dark_red}\n"));
            assertTrue(printed.contains("[explosion] radius 3.00"));
            assertEquals(List.of("wither 1 240", "weakness 2 1200", "movement_slowdown 2 800", "unluck 0 2400"),
                    effects(game.player()));
            assertEquals("[lightning_bolt, vex, vex, vex]",
                    game.level().getAllEntities().stream().map(entity -> entity.getType()).toList().toString());
        }

        @Test
        void aNaturalTwentyHealsAndRewards() {
            Game game = Example.boot();
            // Starting at 5 shows the full heal to 20.
            game.player().setHealth(5);
            String printed = run(game, "seed", "36", "eat", "d20_carrot");
            assertTrue(printed.contains("[chat] You rolled a 20! {gold}\n[action bar] D20: 20 {gold}\n"));
            assertEquals(20, game.player().getHealth());
            assertEquals(2000, game.player().totalExperience);
            assertEquals(9, game.player().getActiveEffects().size());
            assertEquals("[minecraft:netherite_ingot x2, minecraft:totem_of_undying x1, minecraft:enchanted_golden_apple x1]",
                    game.player().getInventory().items.subList(0, 3).toString());
        }

        @Test
        void aRewardThatPartlyFitsDropsOnlyTheRest() {
            Game game = Example.boot();
            run(game, "fill");
            // Slot 0 holds 63 ingots in a full inventory, so one of the two reward ingots fits;
            // the other, the totem and the apple have no free slot and drop as three item
            // entities.
            game.player().getInventory().items.set(0, new ItemStack(Items.NETHERITE_INGOT, 63));
            run(game, "seed", "36", "eat", "d20_carrot");
            assertEquals("[minecraft:netherite_ingot x1, minecraft:totem_of_undying x1, minecraft:enchanted_golden_apple x1]",
                    game.level().getAllEntities().stream().map(entity -> ((ItemEntity) entity).getItem()).toList().toString());
        }
    }

    @Test
    void spinPayloadRoundTripKeepsTheReelAndWinner() {
        Example.boot();
        GamblerSpinPayload sent = new GamblerSpinPayload(
                List.of(new ItemStack(Items.DIAMOND, 16), new ItemStack(ModItems.D20_CARROT.get(), 300)), 1);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        GamblerSpinPayload.STREAM_CODEC.encode(buf, sent);
        GamblerSpinPayload received = GamblerSpinPayload.STREAM_CODEC.decode(buf);
        assertEquals(sent.reel().toString(), received.reel().toString());
        assertEquals(1, received.winnerIndex());
    }
}
