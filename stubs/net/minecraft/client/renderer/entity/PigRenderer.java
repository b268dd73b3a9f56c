// Stand-in for Minecraft's net.minecraft.client.renderer.entity.PigRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.PigModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.PigRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.pig.Pig;
import net.minecraft.client.model.EntityModel;
public class PigRenderer extends MobRenderer<Pig, PigRenderState, EntityModel<PigRenderState>> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/pig/temperate_pig.png");

    public PigRenderer(EntityRendererProvider.Context context) {
        super(context, new PigModel(context.bakeLayer(ModelLayers.PIG)), 0.7F);
    }

    @Override
    public PigRenderState createRenderState() { return new PigRenderState(); }

    /**
     * Always the temperate texture, where the game picks it by the pig's variant.
     */
    @Override
    public Identifier getTextureLocation(PigRenderState state) { return TEXTURE; }
}
