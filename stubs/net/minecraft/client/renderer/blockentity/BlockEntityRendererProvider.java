// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider, written from the mod's calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    /** What block-entity renderers are built with (nothing the mod's renderers read). */
    class Context {
    }
}
