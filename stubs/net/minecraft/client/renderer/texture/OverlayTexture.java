// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture, written from the mod's calls.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    private OverlayTexture() {
    }

    /** pack(0, 10): no red hurt tint, no white flash. */
    public static final int NO_OVERLAY = 10 << 16;
}
