// Stand-in for Minecraft's net.minecraft.client.renderer.entity.HoglinRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.HoglinRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.hoglin.Hoglin;

public class HoglinRenderer extends AbstractHoglinRenderer<Hoglin> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/hoglin/hoglin.png");

    public HoglinRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.HOGLIN, 0.7F);
    }

    @Override
    public Identifier getTextureLocation(HoglinRenderState state) { return TEXTURE; }
}
