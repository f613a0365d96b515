// Stand-in for Minecraft's EntityType: creates and spawns the entities the mod names.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", LightningBolt::new);
    public static final EntityType<Entity> SILVERFISH = new EntityType<>("silverfish", Entity::new);
    public static final EntityType<Entity> VEX = new EntityType<>("vex", Entity::new);

    private final String name;
    private final EntityFactory<T> factory;

    private EntityType(String name, EntityFactory<T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T create(Level level) {
        // PLAYER and ITEM have no factory here, so create throws a NullPointerException for them;
        // in Minecraft only PLAYER gives null.
        return factory.create(this, level);
    }

    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType reason) {
        T entity = create(level);
        entity.moveTo(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
