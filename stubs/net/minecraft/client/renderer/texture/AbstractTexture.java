// Stand-in for Minecraft's net.minecraft.client.renderer.texture.AbstractTexture, written from the mod's calls.
package net.minecraft.client.renderer.texture;

/** A texture known to the texture manager; no image is uploaded. */
public abstract class AbstractTexture {
}
