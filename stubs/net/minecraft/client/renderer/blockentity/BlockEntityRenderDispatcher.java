// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher, written for the host's render pass.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import org.jspecify.annotations.Nullable;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

/** Holds one renderer per block-entity type, built from the registered providers on first use. */
public class BlockEntityRenderDispatcher {
    private @Nullable Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers;

    private Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> renderers() {
        // Built on first use with an empty context, where the game rebuilds them on each resource
        // reload.
        if (renderers == null) renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        return renderers;
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity, S extends BlockEntityRenderState> @Nullable BlockEntityRenderer<E, S> getRenderer(E blockEntity) {
        return (BlockEntityRenderer<E, S>) renderers().get(blockEntity.getType());
    }

    /** Builds the block entity's render state, or null when its type has no renderer. */
    public <E extends BlockEntity, S extends BlockEntityRenderState> @Nullable S tryExtractRenderState(E blockEntity, float partialTick,
            Vec3 cameraPosition) {
        BlockEntityRenderer<E, S> renderer = getRenderer(blockEntity);
        if (renderer == null) return null;
        S state = renderer.createRenderState();
        renderer.extractRenderState(blockEntity, state, partialTick, cameraPosition, null);
        return state;
    }

    /** Submits the state with the pose moved to its block, relative to the camera. */
    @SuppressWarnings("unchecked")
    public <S extends BlockEntityRenderState> void submit(S state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
            CameraRenderState camera) {
        BlockEntityRenderer<?, S> renderer = (BlockEntityRenderer<?, S>) renderers().get(state.blockEntityType);
        if (renderer == null) return;
        poseStack.pushPose();
        poseStack.translate((float) (state.blockPos.getX() - camera.pos.x), (float) (state.blockPos.getY() - camera.pos.y),
                (float) (state.blockPos.getZ() - camera.pos.z));
        renderer.submit(state, poseStack, submitNodeCollector, camera);
        poseStack.popPose();
    }
}
