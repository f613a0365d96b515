// Stand-in for Minecraft's Level: game time and the entities added to it; sounds do nothing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    /**
     * Plays nothing in this stub, whereas Minecraft's Level plays the sound to nearby players.
     */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    // No blocks or damage here: the explosion is only reported.
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        System.out.printf("[explosion] radius %.2f at %.1f %.1f %.1f%n", radius, x, y, z);
    }

    public enum ExplosionInteraction {
        NONE
    }
}
