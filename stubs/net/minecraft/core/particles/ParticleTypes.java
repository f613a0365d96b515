// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

/**
 * These are bare markers, not registered particle types as in Minecraft.
 */
public final class ParticleTypes {
    public static final ParticleOptions SNEEZE = new ParticleOptions() { };
    public static final ParticleOptions ITEM_SLIME = new ParticleOptions() { };
    public static final ParticleOptions SMOKE = new ParticleOptions() { };
    public static final ParticleOptions ASH = new ParticleOptions() { };
    public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions() { };
    public static final ParticleOptions ENCHANT = new ParticleOptions() { };

    private ParticleTypes() {
    }
}
