/*
 * Checks the mod end to end through Example's commands: each test boots a game, runs words such as
 * eat, tick and render, and asserts on the printed lines and on the player's effects, food and
 * inventory. run swaps System.out to capture what is printed. idleGame waits out any gambler wheel
 * left by an earlier test, because that overlay is static. effects formats active effects so whole
 * lists can be compared exactly.
 */
package com.belvatix.tccarrots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belvatix.tccarrots.client.GamblerWheelOverlay;
import com.belvatix.tccarrots.example.Example;
import com.belvatix.tccarrots.example.Example.Game;
import com.belvatix.tccarrots.network.GamblerSpinPayload;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class JobsTest {
    // Runs the example's commands for the game's player and returns what they printed.
    static String run(Game game, String... commands) {
        // Keeps the real stream so the finally block can restore it even if a command throws;
        // without that, later tests would print into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush with UTF-8, matching the UTF-8 decode in the return below.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Example.run(game, commands);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    // A new level and player, with the overlay left by an earlier test played out.
    static Game idleGame() {
        Game game = Example.boot();
        // The wheel lives in the static overlay, not in the level, so a spin from an earlier test
        // could still be drawing. Ticking the new game until the wheel stops also moves this
        // level's time past 1.
        while (GamblerWheelOverlay.active()) {
            Example.tick(game, 1);
        }
        return game;
    }

    /**
     * Each effect becomes "name amplifier duration", for example "hunger 0 400", in the player's
     * order.
     */
    static List<String> effects(Player player) {
        return player.getActiveEffects().stream()
                .map(e -> e.getEffect().value() + " " + e.getAmplifier() + " " + e.getDuration()).toList();
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("tccarrots", path);
    }

    @Test
    void loadingTheModRegistersItsParts() {
        Game game = idleGame();
        assertTrue(BuiltInRegistries.BLOCK.containsKey(id("gm_carrots")));
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("gambler_carrot")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id("main")));
        assertEquals(Config.SPEC, game.container().getConfigs().get(ModConfig.Type.COMMON));
        assertTrue(game.container().getCustomExtension(IConfigScreenFactory.class).isPresent());
        // Passes as long as sending a payload with an empty reel and winner 0 does not throw.
        PacketDistributor.sendToPlayer(game.player(), new GamblerSpinPayload(List.of(), 0));
    }

    @Test
    void creativeTabListsTheCarrotsAfterFood() {
        // The first line shows the tab placed after food and drinks, with the GM carrot as its
        // icon and first entry.
        assertEquals("""
                [tab] itemGroup.tccarrots, icon tccarrots:gm_carrot x1, after [minecraft:food_and_drinks]
                [tab] tccarrots:gm_carrot x1
                [tab] tccarrots:parker_carrot x1
                [tab] tccarrots:idgas_carrot x1
                [tab] tccarrots:workaholic_carrot x1
                [tab] tccarrots:d20_carrot x1
                [tab] tccarrots:gambler_carrot x1
                """, run(Example.boot(), "tab"));
    }

    @Test
    void gmCarrotFeedsAndPlantsItsCrop() {
        Game game = Example.boot();
        // Food starts at 10 so the carrot's nutrition shows: 10 + 4 = 14.
        game.player().getFoodData().setFoodLevel(10);
        String printed = run(game, "eat", "gm_carrot", "plant", "gm_carrot", "tooltip", "gm_carrot");
        assertTrue(printed.contains("nutrition=4, saturation=5.6, canAlwaysEat=true"));
        assertEquals(14, game.player().getFoodData().getFoodLevel());
        assertTrue(printed.contains("[plant] tccarrots:gm_carrots at"));
        assertTrue(printed.contains("[plant] seed tccarrots:gm_carrot x1"));
        assertTrue(printed.contains("gm_carrots.json drops \"name\": \"tccarrots:gm_carrot\""));
        // The trailing newline checks that the name is the whole line.
        assertTrue(printed.contains("[tooltip] item.tccarrots.gm_carrot\n"));
    }

    @Test
    void parkerCarrotGivesResistanceWithNauseaAndHunger() {
        Game game = Example.boot();
        String printed = run(game, "eat", "parker_carrot");
        // Order, amplifier and duration all count: Resistance at amplifier 1 (level II) for 900
        // ticks comes first.
        assertEquals(List.of("damage_resistance 1 900", "confusion 1 1400", "hunger 0 400"), effects(game.player()));
        assertTrue(printed.contains("[action bar] Dorian: you're welcome. try not to throw up."));
    }

    @Test
    void idgasCarrotClearsHarmfulEffectsAndFire() {
        Game game = Example.boot();
        // Boot sets the time to 1 and tick 9 brings it to 10 before eating, so the stored end tick
        // 510 is 10 + 500: the tooltip's 25 seconds at 20 ticks per second.
        String printed = run(game, "effect", "poison", "effect", "regeneration", "fire", "tick", "9", "eat", "idgas_carrot");
        assertEquals(List.of("regeneration 0 200"), effects(game.player()));
        assertEquals(0, game.player().getRemainingFireTicks());
        assertEquals(510, game.player().getPersistentData().getLong("tccarrots_idgas_until"));
        assertTrue(printed.contains("[action bar] nah. not my problem."));
    }

    @Test
    void idgasProtectionRefusesHarmfulAndNeutralEffectsUpToTheStoredTick() {
        // Eating at time 1 stores 501. After tick 500 the time is 501 and still protected, so
        // poison and the neutral glowing are refused while beneficial speed goes through; one more
        // tick makes the time 502 and poison applies.
        String printed = run(Example.boot(), "eat", "idgas_carrot", "tick", "500", "effect", "poison", "effect", "glowing",
                "effect", "movement_speed", "tick", "1", "effect", "poison");
        assertTrue(printed.endsWith("""
                [effect] poison refused
                [effect] glowing refused
                [effect] movement_speed applied
                [effect] poison applied
                """));
    }

    @Test
    void workaholicCarrotIsFastAndBuffs() {
        Game game = Example.boot();
        // Starting from 0 makes the rise to 14 come from this carrot alone.
        game.player().getFoodData().setFoodLevel(0);
        String printed = run(game, "eat", "workaholic_carrot");
        assertTrue(printed.contains("eatSeconds=0.8"));
        assertEquals(List.of("dig_speed 2 9600", "movement_speed 1 9600", "saturation 0 300", "night_vision 0 9600",
                "luck 0 9600"), effects(game.player()));
        assertEquals(14, game.player().getFoodData().getFoodLevel());
        assertTrue(printed.contains("[action bar] clock in. the grind does not stop."));
    }

    @Test
    void d20CarrotRollsAndAppliesTheOutcome() {
        Game game = Example.boot();
        String printed = run(game, "seed", "13", "eat", "d20_carrot");
        assertTrue(printed.contains("[chat] You rolled a 13! {yellow}"));
        assertTrue(printed.contains("[action bar] D20: 13 {yellow}"));
        assertEquals(List.of("dig_speed 1 1800", "movement_speed 0 1800"), effects(game.player()));
    }

    @Test
    void gamblerCarrotSpinsTheWheel() {
        // split yields one piece more than there are matches, so subtracting 1 counts the 11 item
        // draws.
        String printed = run(idleGame(), "eat", "gambler_carrot", "render");
        assertTrue(printed.contains("[chat] The wheel is spinning... {gold, italic}"));
        assertEquals(11, printed.split("\\[render] item ").length - 1);
    }

    @Test
    void gamblerCarrotPaysOutWhenTheWheelStops() {
        Game game = idleGame();
        // With seed 1 the wheel stops on the 70th tick: 69 ticks pay nothing and slot 0 stays
        // empty, and the next tick pays 32 netherite blocks into it.
        assertFalse(run(game, "seed", "1", "eat", "gambler_carrot", "tick", "69").contains("Jackpot"));
        assertTrue(game.player().getInventory().items.get(0).isEmpty());
        assertTrue(run(game, "tick", "1").contains("[chat] Jackpot: item.minecraft.netherite_block x32"));
        assertEquals("minecraft:netherite_block x32", game.player().getInventory().items.get(0).toString());
    }

    @Test
    void overlayShowsTheReelThenTheWinner() {
        Game game = idleGame();
        String spinning = run(game, "seed", "1", "eat", "gambler_carrot", "tick", "69", "render");
        assertTrue(spinning.contains("[render] text \"Gambler's Carrot\""));
        assertTrue(spinning.contains("[render] sprite minecraft:hud/hotbar at"));
        assertTrue(spinning.contains("[render] sprite minecraft:hud/hotbar_selection at"));
        // ffff55 is the yellow of the winner label, which must not appear until the wheel stops.
        assertFalse(spinning.contains("ffff55"));
        String stopped = run(game, "tick", "1", "render");
        assertTrue(stopped.contains("[render] item minecraft:netherite_block x32 at 205,15"));
        assertTrue(stopped.contains("[render] text \"item.minecraft.netherite_block x32\" centred at 213,38 colour ffff55"));
        // Forty ticks after the stop the overlay is gone and render draws nothing.
        assertEquals("[render] nothing drawn\n", run(game, "tick", "40", "render"));
    }

    @Test
    void tooltipsDescribeEachCarrot() {
        String printed = run(Example.boot(), "tooltip", "parker_carrot", "tooltip", "idgas_carrot", "tooltip",
                "workaholic_carrot", "tooltip", "d20_carrot", "tooltip", "gambler_carrot");
        // Checks only that each line appears; the assertion message names the missing one.
        for (String line : List.of("Tastes like a bottle of jameson. {dark_gray, italic}", "Resistance II, Nausea. {blue}",
                "Dorian, I don't give a shit.", "Clears harmful effects for 25s. {blue}", "Sleep is a skill issue.",
                "Rolls 1-20 for effects. {dark_gray}", "Roll for a random jackpot from an item pool.")) {
            assertTrue(printed.contains("[tooltip] " + line), line);
        }
    }

    @Test
    void configScreenShowsTheToggle() {
        // Exact match on a single COMMON entry whose value and default are both true.
        assertEquals("[config] COMMON: tccarrots.configuration.exampleToggle = true (default true) # Example boolean config value\n",
                run(Example.boot(), "config"));
    }
}
