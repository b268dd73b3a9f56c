// Stand-in for Minecraft's net.minecraft.client.renderer.SubmitNodeStorage: records every submit instead of drawing it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.world.item.ItemStack;

/**
 * The collector of one frame. Each submit is kept as a {@link Submit}: geometry is run at once into a recording
 * {@link BufferBuilder}, so the vertices a model or custom geometry emits can be read back.
 */
public class SubmitNodeStorage implements SubmitNodeCollector {
    /** kind is "custom_geometry", "model" or "item"; subject is the geometry renderer, the model or the item stack. */
    public record Submit(String kind, Object subject, @Nullable Object renderState, @Nullable RenderType renderType,
            Matrix4f pose, int lightCoords, List<BufferBuilder.Vertex> vertices) {
    }

    private final List<Submit> submits = new ArrayList<>();

    public List<Submit> submits() { return Collections.unmodifiableList(submits); }

    public void clear() { submits.clear(); }

    @Override
    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer customGeometryRenderer) {
        BufferBuilder buffer = new BufferBuilder();
        // Runs the geometry at once, where the game stores the renderer and calls it later, when
        // the frame is drawn.
        customGeometryRenderer.render(poseStack.last(), buffer);
        submits.add(new Submit("custom_geometry", customGeometryRenderer, null, renderType,
                new Matrix4f(poseStack.last().pose()), -1, buffer.vertices()));
    }

    @Override
    public <S> void submitModel(Model<? super S> model, S renderState, PoseStack poseStack, RenderType renderType, int lightCoords,
            int overlayCoords, int outlineColor, ModelFeatureRenderer.@Nullable CrumblingOverlay crumblingOverlay) {
        BufferBuilder buffer = new BufferBuilder();
        model.root().render(poseStack, buffer, lightCoords, overlayCoords, -1);
        submits.add(new Submit("model", model, renderState, renderType, new Matrix4f(poseStack.last().pose()), lightCoords,
                buffer.vertices()));
    }

    @Override
    public void submitItem(PoseStack poseStack, ItemStack stack, int lightCoords, int overlayCoords, int outlineColor) {
        // Items record no vertices here, unlike the game, which draws them.
        submits.add(new Submit("item", stack, null, null, new Matrix4f(poseStack.last().pose()), lightCoords, List.of()));
    }
}
