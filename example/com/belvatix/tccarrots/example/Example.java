/*
 * Loads the mod in-process and then drives it with a list of text commands, printing what each one
 * does. boot builds the mod's registries, config and event handlers once per process and hands out
 * a fresh level and player on each call. run walks the command words, reads the next word as the
 * argument where a command needs one, and passes each command to a helper that eats, plants,
 * ticks, renders or reports. The mod container is static and shared by every game, while the level
 * and the players are new per boot.
 */
package com.belvatix.tccarrots.example;

import com.belvatix.tccarrots.TCCarrots;
import com.belvatix.tccarrots.TCCarrotsClient;
import com.belvatix.tccarrots.client.GamblerWheelOverlay;
import com.belvatix.tccarrots.event.ModEvents;
import com.belvatix.tccarrots.item.SpecialCarrotItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// Plays the game's part on the stand-in in stubs/: loads the mod as the loader does, then runs a
// player's actions given as commands.
public final class Example {
    /**
     * Set by the first boot and kept for the life of the JVM; config reads it, so it is null until
     * boot has run once.
     */
    private static ModContainer container;

    private Example() {
    }

    /**
     * What one boot hands back: the shared container plus a level and server player that are new
     * on each call.
     */
    public record Game(ModContainer container, ServerLevel level, ServerPlayer player) {
    }

    /**
     * Boots, then treats every program argument as a command word, so "eat gm_carrot tick 20
     * status" eats, runs 20 ticks and prints the player's state.
     */
    public static void main(String[] args) {
        run(boot(), args);
    }

    // Loads the mod once, then gives a new server level with one player, and the client's player.
    public static synchronized Game boot() {
        // The null check makes registration happen on the first call only, so later boots reuse
        // the registries and listeners already in place; synchronized keeps two threads from both
        // seeing null.
        if (container == null) {
            // The bus logs through Log4j, which has no backend here.
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
            // Fills vanilla registries such as Items and MobEffects, which the commands and the
            // mod's entries refer to, before any mod event is posted.
            Bootstrap.bootStrap();
            IEventBus modBus = BusBuilder.builder().build();
            // The id must match the @Mod value on TCCarrots and the namespace that item() and
            // tab() fall back to.
            container = new ModContainer("tccarrots");
            new TCCarrots(modBus, container);
            new TCCarrotsClient(container);
            // The loader's scan finds these by their @EventBusSubscriber.
            NeoForge.EVENT_BUS.register(ModEvents.class);
            NeoForge.EVENT_BUS.register(GamblerWheelOverlay.class);
            // Posted only after both constructors have added their listeners, since an event
            // posted earlier would reach no listener; the tab comes after items because its
            // display list holds the mod's items.
            modBus.post(new RegisterEvent(Registries.BLOCK));
            modBus.post(new RegisterEvent(Registries.ITEM));
            modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB));
            // Triggers registerPayloads, which binds the gambler spin payload so it can be sent to
            // the client.
            modBus.post(new RegisterPayloadHandlersEvent());
        }
        // A fresh level per boot keeps entities and game time from leaking between games, though
        // static client state such as the wheel overlay and the pause flag carries over.
        ServerLevel level = new ServerLevel();
        // A level has run before a player acts. At game time 0 the mod counts an absent IDGAS tick
        // (0) as still protecting.
        level.setGameTime(1);
        // Replaced each boot so the client singleton never keeps the previous game's player.
        Minecraft.getInstance().player = new LocalPlayer(new Level(true));
        return new Game(container, level, new ServerPlayer(level));
    }

    /**
     * Commands that take a value consume the next word with ++i. An error is printed and the loop
     * goes on, so "tick x" reports the NumberFormatException, which is an
     * IllegalArgumentException, and skips x, while a trailing "eat" with no item runs past the
     * array end and ends the loop.
     */
    public static void run(Game game, String... args) {
        ServerPlayer player = game.player();
        for (int i = 0; i < args.length; i++) {
            String command = args[i];
            try {
                switch (command) {
                    // Reseeds the player's random so dice rolls and wheel prizes repeat, as the
                    // tests rely on.
                    case "seed" -> player.getRandom().setSeed(Long.parseLong(args[++i]));
                    case "eat" -> eat(game, item(args[++i]));
                    case "plant" -> plant(game, item(args[++i]));
                    case "tick" -> tick(game, Integer.parseInt(args[++i]));
                    case "render" -> render();
                    case "effect" -> effect(player, args[++i]);
                    // 160 ticks is 8 seconds of burning at 20 ticks per second.
                    case "fire" -> player.setRemainingFireTicks(160);
                    case "fill" -> {
                        // Adds one ingot at a time until getFreeSlot returns a negative index,
                        // meaning no slot is empty; tests use this to push prizes onto the ground.
                        while (player.getInventory().getFreeSlot() >= 0) {
                            player.addItem(new ItemStack(Items.GOLD_INGOT));
                        }
                    }
                    // One case serves both words: "pause" sets the flag and "resume" clears it.
                    case "pause", "resume" -> Minecraft.getInstance().setPaused(command.equals("pause"));
                    case "status" -> status(game);
                    case "tab" -> tab();
                    case "tooltip" -> tooltip(item(args[++i]));
                    case "config" -> config();
                    default -> System.out.println("error: unknown command " + command);
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException | ReflectiveOperationException | IOException e) {
                // getMessage carries the detail, for example "unknown item foo" from item().
                System.out.println("error: " + command + ": " + e.getMessage());
            }
        }
    }

    /**
     * A bare id gets the mod's namespace, so "gm_carrot" becomes tccarrots:gm_carrot, while
     * "minecraft:carrot" is used as given. An unparsable or unregistered id throws
     * IllegalArgumentException, which run prints.
     */
    private static Item item(String id) {
        ResourceLocation key = ResourceLocation.tryParse(id.contains(":") ? id : "tccarrots:" + id);
        if (key == null || !BuiltInRegistries.ITEM.containsKey(key)) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return BuiltInRegistries.ITEM.get(key);
    }

    /**
     * Rejects items without food properties, then lets the item's own finishUsingItem apply its
     * nutrition and any effects, as if the player had finished eating.
     */
    private static void eat(Game game, Item item) {
        ItemStack stack = new ItemStack(item);
        FoodProperties food = item.getFoodProperties(stack, game.player());
        if (food == null) {
            throw new IllegalArgumentException(stack + " is not food");
        }
        System.out.println("[eat] " + stack + " " + food);
        item.finishUsingItem(stack, game.level(), game.player());
    }

    /**
     * Prints the block the item places, the crop's pick-block stack when it is a crop, and the
     * drop names from that block's loot table on the classpath.
     */
    private static void plant(Game game, Item item) throws IOException {
        if (!(item instanceof BlockItem blockItem)) {
            throw new IllegalArgumentException(new ItemStack(item) + " plants nothing");
        }
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(blockItem.getBlock());
        System.out.println("[plant] " + id + " at " + game.player().blockPosition());
        if (blockItem.getBlock() instanceof CropBlock crop) {
            System.out.println("[plant] seed " + crop.getCloneItemStack(game.level(), game.player().blockPosition()));
        }
        // For tccarrots:gm_carrots this gives /data/tccarrots/loot_table/blocks/gm_carrots.json;
        // the leading slash makes getResourceAsStream search from the classpath root rather than
        // this class's package.
        String lootTable = "/data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json";
        try (InputStream in = Example.class.getResourceAsStream(lootTable)) {
            // No JSON parsing: every line holding a "name" key is printed as a drop.
            new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().filter(line -> line.contains("\"name\""))
                    .forEach(line -> System.out.println("[plant] " + lootTable + " drops " + line.trim()));
        }
    }

    // Each tick: game time +1, then the player's tick on the server and the client's tick.
    public static void tick(Game game, int count) {
        // A count of 0 or less does nothing. Time goes up before the events are posted, so
        // handlers that compare against a stored tick see the new time.
        for (int i = 0; i < count; i++) {
            game.level().setGameTime(game.level().getGameTime() + 1);
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(game.player()));
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
    }

    /**
     * Posts one GUI render event and prints each draw the handlers recorded, or a single line if
     * none drew anything.
     */
    private static void render() {
        // 427 is the GUI width the handlers read; half of it, rounded down, is 213, the x at which
        // the tests expect centred text.
        GuiGraphics graphics = new GuiGraphics(427);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics, DeltaTracker.ZERO));
        if (graphics.drawn().isEmpty()) {
            System.out.println("[render] nothing drawn");
        }
        graphics.drawn().forEach(line -> System.out.println("[render] " + line));
    }

    @SuppressWarnings("unchecked")
    private static void effect(ServerPlayer player, String name) throws ReflectiveOperationException {
        // Looks up the MobEffects constant by reflection, so "poison" becomes POISON. An unknown
        // name throws NoSuchFieldException, a ReflectiveOperationException that run prints.
        Holder<MobEffect> effect = (Holder<MobEffect>) MobEffects.class.getField(name.toUpperCase(Locale.ROOT)).get(null);
        // 200 ticks at amplifier 0; addEffect returns false when the effect is refused, as happens
        // under IDGAS protection in the tests.
        boolean applied = player.addEffect(new MobEffectInstance(effect, 200, 0));
        System.out.println("[effect] " + name + (applied ? " applied" : " refused"));
    }

    /**
     * The IDGAS value reads 0 when the key is absent, because getLong defaults to 0 for a missing
     * tag.
     */
    private static void status(Game game) {
        ServerPlayer player = game.player();
        System.out.printf("[status] time %d, health %.1f, food %d, saturation %.1f, xp %d, fire %d, idgas until %d%n",
                game.level().getGameTime(), player.getHealth(), player.getFoodData().getFoodLevel(),
                player.getFoodData().getSaturationLevel(), player.totalExperience, player.getRemainingFireTicks(),
                player.getPersistentData().getLong(SpecialCarrotItem.IDGAS_UNTIL));
        List<String> effects = new ArrayList<>();
        for (MobEffectInstance instance : player.getActiveEffects()) {
            effects.add(instance.getEffect().value() + " " + instance.getAmplifier() + " (" + instance.getDuration() + " ticks)");
        }
        System.out.println("[status] effects " + effects);
        System.out.println("[status] inventory " + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList());
        List<String> entities = new ArrayList<>();
        for (Entity entity : game.level().getAllEntities()) {
            // Dropped items show whether the player owns them, which marks the prizes thrown out
            // of a full inventory.
            entities.add(entity instanceof ItemEntity item
                    ? "item " + item.getItem() + (item.getOwner() == player ? " thrown by the player" : "")
                    : entity.getType() + " at " + entity.blockPosition());
        }
        System.out.println("[status] entities " + entities);
    }

    private static void tab() {
        // Looked up by id, so the tab has to have been registered by boot first.
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("tccarrots", "main"));
        System.out.println("[tab] " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem()
                + ", after " + tab.getTabsBefore().stream().map(ResourceKey::location).toList());
        tab.getDisplayItems().forEach(stack -> System.out.println("[tab] " + stack));
    }

    private static void tooltip(Item item) {
        ItemStack stack = new ItemStack(item);
        // The hover name goes first, as it heads a tooltip in game, and the item appends its own
        // lines after it.
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        lines.forEach(line -> System.out.println("[tooltip] " + line));
    }

    private static void config() {
        // orElseThrow throws NoSuchElementException when no factory is registered, and run does
        // not catch that type.
        IConfigScreenFactory factory = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        // The parent is null because there is no screen to return to. The cast holds only while
        // the factory returns a ConfigurationScreen.
        ConfigurationScreen screen = (ConfigurationScreen) factory.createScreen(container, null);
        screen.entries().forEach(line -> System.out.println("[config] " + line));
    }
}
