// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemEntityRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.item.ItemEntity;

/** Draws a dropped item as its item stack. */
public class ItemEntityRenderer extends EntityRenderer<ItemEntity, ItemEntityRenderState> {
    public ItemEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0.15F;
    }

    @Override
    public ItemEntityRenderState createRenderState() { return new ItemEntityRenderState(); }

    @Override
    public void extractRenderState(ItemEntity entity, ItemEntityRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.item = entity.getItem().copy();
    }

    @Override
    public void submit(ItemEntityRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        // Submits one copy with no movement, where the game bobs and spins the item and draws
        // extra copies for larger stacks.
        if (!state.item.isEmpty()) {
            submitNodeCollector.submitItem(poseStack, state.item, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);
        }
        super.submit(state, poseStack, submitNodeCollector, camera);
    }
}
