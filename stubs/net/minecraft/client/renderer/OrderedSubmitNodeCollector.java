// Stand-in for Minecraft's net.minecraft.client.renderer.OrderedSubmitNodeCollector, written from the mod's calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemStack;

/** Where renderers hand in what they want drawn. */
public interface OrderedSubmitNodeCollector {
    /**
     * Minecraft's interface also declares other submit methods, such as for shadows and name tags,
     * which this stub leaves out.
     */
    void submitCustomGeometry(PoseStack poseStack, RenderType renderType, SubmitNodeCollector.CustomGeometryRenderer customGeometryRenderer);

    <S> void submitModel(Model<? super S> model, S renderState, PoseStack poseStack, RenderType renderType, int lightCoords,
            int overlayCoords, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay);

    void submitItem(PoseStack poseStack, ItemStack stack, int lightCoords, int overlayCoords, int outlineColor);
}
