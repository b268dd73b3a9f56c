// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher, written for the host's render pass.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Holds one renderer per entity type, built from the registered providers on first use (the game does it on resource load). */
public class EntityRenderDispatcher {
    private @Nullable Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    private Map<EntityType<?>, EntityRenderer<?, ?>> renderers() {
        if (renderers == null) renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        return renderers;
    }

    /** The renderer for the entity's type, or null for a type with no renderer in this stand-in. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> @Nullable EntityRenderer<? super T, ?> getRenderer(T entity) {
        return (EntityRenderer<? super T, ?>) renderers().get(entity.getType());
    }

    @SuppressWarnings("unchecked")
    public <S extends EntityRenderState> @Nullable EntityRenderer<?, ? super S> getRenderer(S state) {
        return (EntityRenderer<?, ? super S>) renderers().get(state.entityType);
    }

    public <E extends Entity> EntityRenderState extractEntity(E entity, float partialTick) {
        EntityRenderer<? super E, ?> renderer = getRenderer(entity);
        if (renderer == null) throw new IllegalStateException("No renderer for " + EntityType.getKey(entity.getType()));
        return renderer.createRenderState(entity, partialTick);
    }

    /** Submits the state at the given camera-relative position. */
    public <S extends EntityRenderState> void submit(S state, CameraRenderState camera, double x, double y, double z, PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector) {
        EntityRenderer<?, ? super S> renderer = getRenderer(state);
        if (renderer == null) return;
        poseStack.pushPose();
        // Only translates, where the game also adds the renderer's offset and submits shadow and
        // flames.
        poseStack.translate((float) x, (float) y, (float) z);
        renderer.submit(state, poseStack, submitNodeCollector, camera);
        poseStack.popPose();
    }
}
