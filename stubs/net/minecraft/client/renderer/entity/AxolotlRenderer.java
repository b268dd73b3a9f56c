// Stand-in for Minecraft's net.minecraft.client.renderer.entity.AxolotlRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AxolotlModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

public class AxolotlRenderer extends AgeableMobRenderer<Axolotl, AxolotlRenderState, AxolotlModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/axolotl/axolotl_lucy.png");

    public AxolotlRenderer(EntityRendererProvider.Context context) {
        super(context, new AxolotlModel(context.bakeLayer(ModelLayers.AXOLOTL)), new AxolotlModel(context.bakeLayer(ModelLayers.AXOLOTL)), 0.5F);
    }

    @Override
    public AxolotlRenderState createRenderState() { return new AxolotlRenderState(); }

    @Override
    public void extractRenderState(Axolotl entity, AxolotlRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    /**
     * Every axolotl gets the lucy texture here, where the game picks the texture by the axolotl's
     * variant.
     */
    @Override
    public Identifier getTextureLocation(AxolotlRenderState state) { return TEXTURE; }
}
