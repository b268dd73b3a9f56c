// Stand-in for Minecraft's net.minecraft.client.renderer.feature.ModelFeatureRenderer, written from the mod's calls.
package net.minecraft.client.renderer.feature;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModelFeatureRenderer {
    /** The block-breaking overlay: its stage (0..9) and the camera pose it is drawn with. */
    public record CrumblingOverlay(int progress, PoseStack.Pose cameraPose) {
    }
}
