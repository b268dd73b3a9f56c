// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Textures by id: the block and particle atlases exist from the start, any other id is loaded as a simple texture. */
public class TextureManager {
    private final Map<Identifier, AbstractTexture> byPath = new HashMap<>();

    public TextureManager() {
        register(TextureAtlas.LOCATION_BLOCKS, new TextureAtlas(TextureAtlas.LOCATION_BLOCKS));
        register(TextureAtlas.LOCATION_PARTICLES, new TextureAtlas(TextureAtlas.LOCATION_PARTICLES));
    }

    public void register(Identifier path, AbstractTexture texture) { byPath.put(path, texture); }

    public AbstractTexture getTexture(Identifier path) {
        return byPath.computeIfAbsent(path, SimpleTexture::new);
    }
}
