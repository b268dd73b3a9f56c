// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/** A sprite of an atlas, named by its contents' id; no pixels. */
public class TextureAtlasSprite {
    private final Identifier atlasLocation;
    private final Identifier name;

    TextureAtlasSprite(Identifier atlasLocation, Identifier name) {
        this.atlasLocation = atlasLocation;
        this.name = name;
    }

    public Identifier name() { return name; }

    @Override public String toString() { return "TextureAtlasSprite{" + name + " in " + atlasLocation + "}"; }
}
