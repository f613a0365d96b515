// Stand-in for Minecraft's Player: food, experience and inventory; chat and action-bar lines are printed.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public int totalExperience;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    /**
     * Only adds to totalExperience, with no clamp, while Minecraft also updates level and progress
     * and clamps the total.
     */
    public void giveExperiencePoints(int points) {
        totalExperience += points;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
    }
}
