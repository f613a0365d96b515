// Stand-in for Minecraft's SoundEvent: there is no sound engine here, so a sound is only a name.
package net.minecraft.sounds;

public class SoundEvent {
}
