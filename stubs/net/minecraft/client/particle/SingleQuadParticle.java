// Stand-in for Minecraft's net.minecraft.client.particle.SingleQuadParticle, written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

/** A camera-facing quad showing one atlas sprite. */
public abstract class SingleQuadParticle extends Particle {
    /**
     * Fixed at 0.2 in this stub; Minecraft starts it at a random size between 0.1 and 0.2.
     */
    protected float quadSize = 0.2F;
    protected TextureAtlasSprite sprite;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, TextureAtlasSprite sprite) {
        super(level, x, y, z, xd, yd, zd);
        this.sprite = sprite;
    }

    protected abstract Layer getLayer();

    public float getQuadSize(float partialTick) { return quadSize; }

    public TextureAtlasSprite getSprite() { return sprite; }

    public record Layer(boolean translucent, Identifier textureAtlasLocation) {
        public static final Layer OPAQUE = new Layer(false, TextureAtlas.LOCATION_PARTICLES);
        public static final Layer TRANSLUCENT = new Layer(true, TextureAtlas.LOCATION_PARTICLES);
    }
}
