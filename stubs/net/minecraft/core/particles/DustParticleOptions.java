// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions, written from the mod's calls.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/** Coloured dust: a packed 0xRRGGBB colour and a size. */
public record DustParticleOptions(int color, float scale) implements ParticleOptions {
    @Override public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }

    public Vector3f getColor() {
        return new Vector3f(((color >> 16) & 0xFF) / 255.0F, ((color >> 8) & 0xFF) / 255.0F, (color & 0xFF) / 255.0F);
    }

    /**
     * Returns the scale as given; Minecraft clamps it to 0.01..4 when the options are built.
     */
    public float getScale() { return scale; }
}
