// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    /**
     * Holder.direct wraps an unregistered sound here, while the game's holders are registry
     * references that carry the sound's id.
     */
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(new SoundEvent());
    public static final Holder<SoundEvent> NOTE_BLOCK_PLING = Holder.direct(new SoundEvent());
    public static final Holder<SoundEvent> NOTE_BLOCK_BELL = Holder.direct(new SoundEvent());
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = new SoundEvent();
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent();
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = new SoundEvent();
    public static final SoundEvent PLAYER_BURP = new SoundEvent();
    public static final SoundEvent WITCH_AMBIENT = new SoundEvent();
    public static final SoundEvent GENERIC_DRINK = new SoundEvent();
    public static final SoundEvent BEACON_DEACTIVATE = new SoundEvent();
    public static final SoundEvent ANVIL_USE = new SoundEvent();
    public static final SoundEvent WARDEN_ROAR = new SoundEvent();
    public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent();
    public static final SoundEvent WITCH_CELEBRATE = new SoundEvent();

    private SoundEvents() {
    }
}
