// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** An atlas of sprites; a sprite is made the first time its id is asked for (no images are stitched). */
public class TextureAtlas extends AbstractTexture {
    public static final Identifier LOCATION_BLOCKS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
    public static final Identifier LOCATION_PARTICLES = Identifier.withDefaultNamespace("textures/atlas/particles.png");
    private final Identifier location;
    private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(Identifier location) { this.location = location; }

    public Identifier location() { return location; }

    public TextureAtlasSprite getSprite(Identifier name) {
        // Unknown ids get their own sprite, not Minecraft's missing sprite.
        return sprites.computeIfAbsent(name, id -> new TextureAtlasSprite(location, id));
    }
}
