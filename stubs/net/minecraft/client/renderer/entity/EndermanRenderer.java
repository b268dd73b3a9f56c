// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EndermanRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.EndermanRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.EnderMan;

public class EndermanRenderer extends MobRenderer<EnderMan, EndermanRenderState, EndermanModel<EndermanRenderState>> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/enderman/enderman.png");

    public EndermanRenderer(EntityRendererProvider.Context context) {
        // Adds no eyes or carried-block layers and copies no carried block or creepy state, all of
        // which the game's renderer does.
        super(context, new EndermanModel<>(context.bakeLayer(ModelLayers.ENDERMAN)), 0.5F);
    }

    @Override
    public EndermanRenderState createRenderState() { return new EndermanRenderState(); }

    @Override
    public Identifier getTextureLocation(EndermanRenderState state) { return TEXTURE; }
}
