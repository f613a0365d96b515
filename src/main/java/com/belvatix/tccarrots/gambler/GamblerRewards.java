/*
 * Picks gambler prizes and builds the reel shown while a spin runs. Each call rebuilds the prize
 * pool from fixed vanilla entries plus entries for other mods' items, and each of those is added
 * only when its registry id exists. roll makes a weighted pick from the pool. reel fills the other
 * slots with unweighted picks and puts the winner in the middle, the same index that winnerIndex
 * returns. Items whose id path names a carrot get a random count.
 */
package com.belvatix.tccarrots.gambler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class GamblerRewards {
    private GamblerRewards() {
    }

    /**
     * Weighted pick: pick falls in [0, total), and the first entry whose running weight exceeds it
     * wins. With only the vanilla entries, total is 38, so pick 10 passes diamond blocks (cursor
     * 8) and lands on netherite blocks (cursor 13).
     */
    public static ItemStack roll(RandomSource random) {
        List<WeightedStack> pool = buildPool();
        int total = 0;
        for (WeightedStack entry : pool) {
            total += entry.weight();
        }

        // Math.max keeps nextInt's bound positive if the weights sum to 0.
        int pick = random.nextInt(Math.max(1, total));
        int cursor = 0;
        for (WeightedStack entry : pool) {
            cursor += entry.weight();
            if (pick < cursor) {
                return stackWithCount(entry.stack(), random);
            }
        }
        // Reached only when no running weight exceeds pick, for example when total is 0 and pick
        // is 0.
        return new ItemStack(Items.NETHERITE_INGOT);
    }

    /**
     * Filler slots ignore weights, so rare prizes appear on the reel as often as common ones. The
     * winner is copied so the reel and the payout stack are separate instances.
     */
    public static List<ItemStack> reel(RandomSource random, ItemStack winner, int length) {
        List<WeightedStack> pool = buildPool();
        List<ItemStack> reel = new ArrayList<>(length);
        // Must equal winnerIndex(length), since that is the index the client centres on. For the
        // length 24 used by GamblerHandler, both give 12.
        int winnerSlot = length / 2;

        for (int i = 0; i < length; i++) {
            if (i == winnerSlot) {
                reel.add(winner.copy());
            } else {
                // buildPool never returns an empty pool, so nextInt always gets a positive bound.
                WeightedStack entry = pool.get(random.nextInt(pool.size()));
                reel.add(stackWithCount(entry.stack(), random));
            }
        }
        return reel;
    }

    public static int winnerIndex(int length) {
        return length / 2;
    }

    /**
     * Rebuilt on every call from the current item registry. The diamond entry keeps the pool
     * non-empty if nothing else was added.
     */
    private static List<WeightedStack> buildPool() {
        List<WeightedStack> pool = new ArrayList<>();
        addVanilla(pool);
        addJackpots(pool);
        if (pool.isEmpty()) {
            pool.add(new WeightedStack(new ItemStack(Items.DIAMOND, 16), 10));
        }
        return pool;
    }

    private static void addVanilla(List<WeightedStack> pool) {
        pool.add(new WeightedStack(new ItemStack(Items.DIAMOND_BLOCK, 64), 8));
        pool.add(new WeightedStack(new ItemStack(Items.NETHERITE_BLOCK, 32), 5));
        pool.add(new WeightedStack(new ItemStack(Items.TOTEM_OF_UNDYING, 32), 5));
        pool.add(new WeightedStack(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 32), 5));
        pool.add(new WeightedStack(new ItemStack(Items.NETHER_STAR, 32), 4));
        pool.add(new WeightedStack(new ItemStack(Items.DRAGON_EGG, 1), 3));
        pool.add(new WeightedStack(new ItemStack(Items.ELYTRA, 4), 4));
        pool.add(new WeightedStack(new ItemStack(Items.BEACON, 16), 4));
    }

    /**
     * Each line gives the registry id, stack count and relative weight; ids missing from the item
     * registry add nothing.
     */
    private static void addJackpots(List<WeightedStack> pool) {
        addIfPresent(pool, "ae2:item_storage_cell_256k", 4, 4);
        addIfPresent(pool, "ae2:spatial_cell_component_128", 4, 3);
        addIfPresent(pool, "ae2:quantum_entangled_singularity", 32, 5);
        addIfPresent(pool, "ae2:dense_energy_cell", 8, 4);

        addIfPresent(pool, "megacells:item_storage_cell_256m", 2, 2);

        addIfPresent(pool, "create:shadow_steel", 32, 4);
        addIfPresent(pool, "create:refined_radiance", 32, 4);
        addIfPresent(pool, "create:chromatic_compound", 32, 4);
        addIfPresent(pool, "create_enchantment_industry:hyper_experience_bottle", 64, 4);

        addIfPresent(pool, "mekanism:pellet_antimatter", 32, 2);
        addIfPresent(pool, "mekanism:pellet_plutonium", 64, 3);
        addIfPresent(pool, "mekanism:pellet_polonium", 64, 3);
        addIfPresent(pool, "mekanism:qio_drive_supermassive", 4, 2);
        addIfPresent(pool, "mekanism:digital_miner", 4, 3);
        addIfPresent(pool, "mekanism:atomic_disassembler", 1, 3);
        addIfPresent(pool, "mekanism:meka_tool", 1, 2);
        addIfPresent(pool, "mekanism:mekasuit_helmet", 1, 2);
        addIfPresent(pool, "mekanism:mekasuit_bodyarmor", 1, 2);
        addIfPresent(pool, "mekanism:mekasuit_pants", 1, 2);
        addIfPresent(pool, "mekanism:mekasuit_boots", 1, 2);

        addIfPresent(pool, "draconicevolution:awakened_draconium_block", 16, 3);
        addIfPresent(pool, "draconicevolution:awakened_core", 8, 3);
        addIfPresent(pool, "draconicevolution:chaotic_core", 4, 2);
        addIfPresent(pool, "draconicevolution:dragon_heart", 8, 3);
        addIfPresent(pool, "draconicevolution:chaotic_staff_of_power", 1, 2);

        addIfPresent(pool, "powah:nitro_crystal_block", 32, 3);
        addIfPresent(pool, "powah:reactor_nitro", 8, 3);
        addIfPresent(pool, "powah:energy_cell_nitro", 8, 3);

        addIfPresent(pool, "mysticalagriculture:awakened_supremium_essence", 64, 3);
        addIfPresent(pool, "mysticalagriculture:master_infusion_crystal", 4, 3);
        addIfPresent(pool, "mysticalagradditions:insanium_essence", 64, 3);
        addIfPresent(pool, "mysticalagradditions:insanium_block", 16, 3);
        addIfPresent(pool, "mysticalagradditions:awakened_supremium_paxel", 1, 3);

        addIfPresent(pool, "ars_nouveau:wilden_tribute", 16, 4);
        addIfPresent(pool, "ars_nouveau:archmage_spell_book", 1, 3);
        addIfPresent(pool, "enderio:weather_crystal", 16, 4);
        addIfPresent(pool, "enderstorage:ender_chest", 16, 4);
        addIfPresent(pool, "enderstorage:ender_tank", 8, 4);
        addIfPresent(pool, "hostilenetworks:end_prediction", 64, 4);
        addIfPresent(pool, "hostilenetworks:nether_prediction", 64, 4);
        addIfPresent(pool, "pneumaticcraft:advanced_pcb", 64, 4);
        addIfPresent(pool, "pneumaticcraft:micromissiles", 16, 3);
        addIfPresent(pool, "immersiveengineering:ingot_hop_graphite", 64, 4);
        addIfPresent(pool, "immersiveengineering:plate_duroplast", 64, 3);

        addIfPresent(pool, "bigreactors:ludicrite_block", 32, 3);
        addIfPresent(pool, "bigreactors:blutonium_block", 32, 3);
        addIfPresent(pool, "silentgear:tyrian_steel_block", 16, 3);
        addIfPresent(pool, "silentgear:azure_electrum_block", 16, 3);

        addIfPresent(pool, "sophisticatedbackpacks:netherite_backpack", 1, 4);
        addIfPresent(pool, "sophisticatedstorage:netherite_barrel", 8, 4);
        addIfPresent(pool, "ironjetpacks:ultimate", 1, 3);
        addIfPresent(pool, "ironjetpacks:creative", 1, 2);
        addIfPresent(pool, "tiab:time_in_a_bottle", 1, 3);
        addIfPresent(pool, "chancecubes:chance_icosahedron", 16, 4);
        addIfPresent(pool, "inventorypets:nether_star_pet", 1, 3);
        addIfPresent(pool, "integrateddynamics:logic_director", 32, 4);
        addIfPresent(pool, "simplyquarries:ultimate_quarry", 1, 3);

        addIfPresent(pool, "tccarrots:d20_carrot", 32, 5);
        addIfPresent(pool, "tccarrots:gambler_carrot", 32, 5);
    }

    private static void addIfPresent(List<WeightedStack> pool, String id, int count, int weight) {
        // tryParse yields null for a malformed id and containsKey rejects unknown ones, so mods
        // that are not installed simply shrink the pool.
        ResourceLocation key = ResourceLocation.tryParse(id);
        if (key != null && BuiltInRegistries.ITEM.containsKey(key)) {
            Item item = BuiltInRegistries.ITEM.get(key);
            // A stack of air is empty, so an entry resolving to air is left out.
            if (item == Items.AIR) {
                return;
            }
            // Counts below 1 become 1 so the stack is never empty.
            pool.add(new WeightedStack(new ItemStack(item, Math.max(1, count)), weight));
        }
    }

    /**
     * Counts come from the pool entry, except for carrots, which get 16 to 32 (16 plus 0 to 16)
     * whatever count is listed.
     */
    private static ItemStack stackWithCount(ItemStack template, RandomSource random) {
        ItemStack stack = template.copy();
        if (isCarrot(stack.getItem())) {
            stack.setCount(16 + random.nextInt(17));
        }
        return stack;
    }

    private static boolean isCarrot(Item item) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        if (id == null) {
            return false;
        }

        String path = id.getPath();
        // Matches by id path only, in any namespace. tccarrots:d20_carrot matches through _carrot,
        // but a path with carrot only in the middle does not.
        return path.equals("carrot") || path.endsWith("_carrot") || path.endsWith("_carrots");
    }

    /**
     * The weight counts relative to the sum of all weights in the pool, not as a percentage.
     */
    public record WeightedStack(ItemStack stack, int weight) {
    }
}
