/*
 * Per-frame fish state holding the variant and texture that the renderer copies from the entity.
 */
package alroria;

import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;

public final class TiberiumFishRenderState extends AxolotlRenderState {
    public TiberiumFishVariant variant = TiberiumFishVariant.TROPICAL;
    public Identifier texture;
}
