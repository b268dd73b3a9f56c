/*
 * A translucent single-quad sprite particle with a caller-set size and lifetime, launched with the
 * given speeds but ignoring gravity and block collisions.
 */
package alroria;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

final class TiberiumSpriteParticle extends SingleQuadParticle {
	TiberiumSpriteParticle(ClientLevel level, TextureAtlasSprite sprite, double x, double y, double z, double speedX, double speedY, double speedZ, float size, int lifetime) {
		super(level, x, y, z, speedX, speedY, speedZ, sprite);
		this.quadSize = size;
		this.lifetime = lifetime;
		this.gravity = 0.0F;
		this.hasPhysics = false;
	}

	@Override
	protected Layer getLayer() {
		// Translucent layer lets partly transparent sprite pixels blend.
		return Layer.TRANSLUCENT;
	}

}
