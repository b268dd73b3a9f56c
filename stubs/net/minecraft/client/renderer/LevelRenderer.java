// Stand-in for Minecraft's net.minecraft.client.renderer.LevelRenderer, written for the host's render pass.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * The level pass: for every entity of the client level that has a renderer, build its render state (createRenderState +
 * extractRenderState) and submit it; likewise for every block entity whose type has a renderer. The camera sits at the
 * world origin, so recorded poses are in world coordinates.
 */
public class LevelRenderer {
    private final Minecraft minecraft;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher;
    private final SubmitNodeStorage submitNodeStorage = new SubmitNodeStorage();
    private final List<EntityRenderState> entityStates = new ArrayList<>();
    private final List<BlockEntityRenderState> blockEntityStates = new ArrayList<>();

    public LevelRenderer(Minecraft minecraft, EntityRenderDispatcher entityRenderDispatcher,
            BlockEntityRenderDispatcher blockEntityRenderDispatcher) {
        this.minecraft = minecraft;
        this.entityRenderDispatcher = entityRenderDispatcher;
        this.blockEntityRenderDispatcher = blockEntityRenderDispatcher;
    }

    public void renderLevel(float partialTick) {
        submitNodeStorage.clear();
        entityStates.clear();
        blockEntityStates.clear();
        ClientLevel level = minecraft.level;
        if (level == null) return;
        CameraRenderState camera = new CameraRenderState();
        PoseStack poseStack = new PoseStack();
        // No frustum or distance culling here, unlike vanilla: every entity with a renderer gets a
        // state.
        for (Entity entity : level.entitiesForRendering()) {
            if (entityRenderDispatcher.getRenderer(entity) == null) continue;
            entityStates.add(entityRenderDispatcher.extractEntity(entity, partialTick));
        }
        // Every loaded chunk's block entities are extracted, without vanilla's frustum culling.
        for (LevelChunk chunk : level.loadedChunks()) {
            for (BlockEntity blockEntity : chunk.getBlockEntities().values()) {
                BlockEntityRenderState state = blockEntityRenderDispatcher.tryExtractRenderState(blockEntity, partialTick, camera.pos);
                if (state != null) blockEntityStates.add(state);
            }
        }
        for (EntityRenderState state : entityStates) {
            entityRenderDispatcher.submit(state, camera, state.x - camera.pos.x, state.y - camera.pos.y, state.z - camera.pos.z, poseStack,
                    submitNodeStorage);
        }
        for (BlockEntityRenderState state : blockEntityStates) {
            blockEntityRenderDispatcher.submit(state, poseStack, submitNodeStorage, camera);
        }
    }

    public SubmitNodeStorage getSubmitNodeStorage() { return submitNodeStorage; }

    /** The entity render states built by the last pass. */
    public List<EntityRenderState> getEntityRenderStates() { return Collections.unmodifiableList(entityStates); }

    /** The block-entity render states built by the last pass. */
    public List<BlockEntityRenderState> getBlockEntityRenderStates() { return Collections.unmodifiableList(blockEntityStates); }
}
