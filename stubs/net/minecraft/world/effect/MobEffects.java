// Stand-in for Minecraft's MobEffects, with each effect's real category.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.BENEFICIAL;
import static net.minecraft.world.effect.MobEffectCategory.HARMFUL;
import static net.minecraft.world.effect.MobEffectCategory.NEUTRAL;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("movement_speed", BENEFICIAL);
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("movement_slowdown", HARMFUL);
    public static final Holder<MobEffect> DIG_SPEED = register("dig_speed", BENEFICIAL);
    public static final Holder<MobEffect> DIG_SLOWDOWN = register("dig_slowdown", HARMFUL);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("damage_boost", BENEFICIAL);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", BENEFICIAL);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("damage_resistance", BENEFICIAL);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", BENEFICIAL);
    public static final Holder<MobEffect> CONFUSION = register("confusion", HARMFUL);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", HARMFUL);
    public static final Holder<MobEffect> NIGHT_VISION = register("night_vision", BENEFICIAL);
    public static final Holder<MobEffect> HUNGER = register("hunger", HARMFUL);
    public static final Holder<MobEffect> WEAKNESS = register("weakness", HARMFUL);
    public static final Holder<MobEffect> POISON = register("poison", HARMFUL);
    public static final Holder<MobEffect> WITHER = register("wither", HARMFUL);
    public static final Holder<MobEffect> ABSORPTION = register("absorption", BENEFICIAL);
    public static final Holder<MobEffect> SATURATION = register("saturation", BENEFICIAL);
    public static final Holder<MobEffect> GLOWING = register("glowing", NEUTRAL);
    public static final Holder<MobEffect> LEVITATION = register("levitation", HARMFUL);
    public static final Holder<MobEffect> LUCK = register("luck", BENEFICIAL);
    public static final Holder<MobEffect> UNLUCK = register("unluck", HARMFUL);

    private MobEffects() {
    }

    /**
     * These are direct holders with no registry id, whereas Minecraft's effects are registered
     * references.
     */
    private static Holder<MobEffect> register(String name, MobEffectCategory category) {
        return Holder.direct(new MobEffect(name, category));
    }
}
