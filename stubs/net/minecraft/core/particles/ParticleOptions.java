// Stand-in for Minecraft's ParticleOptions: there is no renderer here, so a particle is only a name.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
