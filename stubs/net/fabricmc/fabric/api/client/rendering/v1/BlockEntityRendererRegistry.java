// Stand-in for Fabric API's net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry, written from the mod's calls.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRendererRegistry {
    private BlockEntityRendererRegistry() {
    }

    public static <E extends BlockEntity, S extends BlockEntityRenderState> void register(
            BlockEntityType<? extends E> blockEntityType, BlockEntityRendererProvider<E, S> provider) {
        BlockEntityRenderers.register(blockEntityType, provider);
    }
}
