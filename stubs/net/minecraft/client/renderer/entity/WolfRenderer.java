// Stand-in for Minecraft's net.minecraft.client.renderer.entity.WolfRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.WolfRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.wolf.Wolf;

public class WolfRenderer extends AgeableMobRenderer<Wolf, WolfRenderState, WolfModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/wolf/wolf.png");

    public WolfRenderer(EntityRendererProvider.Context context) {
        super(context, new WolfModel(context.bakeLayer(ModelLayers.WOLF)), new WolfModel(context.bakeLayer(ModelLayers.WOLF)), 0.5F);
    }

    @Override
    public WolfRenderState createRenderState() { return new WolfRenderState(); }

    /**
     * Same texture for every wolf; the game picks one by variant and by tame or angry state.
     */
    @Override
    public Identifier getTextureLocation(WolfRenderState state) { return TEXTURE; }
}
