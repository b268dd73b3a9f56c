// Stand-in for Minecraft's net.minecraft.client.renderer.entity.BeeRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.BeeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.BeeRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.bee.Bee;

public class BeeRenderer extends AgeableMobRenderer<Bee, BeeRenderState, BeeModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/bee/bee.png");

    public BeeRenderer(EntityRendererProvider.Context context) {
        super(context, new BeeModel(context.bakeLayer(ModelLayers.BEE)), new BeeModel(context.bakeLayer(ModelLayers.BEE)), 0.4F);
    }

    @Override
    public BeeRenderState createRenderState() { return new BeeRenderState(); }

    /**
     * Always the plain bee texture, where the game switches textures for angry bees and for bees
     * carrying nectar.
     */
    @Override
    public Identifier getTextureLocation(BeeRenderState state) { return TEXTURE; }
}
