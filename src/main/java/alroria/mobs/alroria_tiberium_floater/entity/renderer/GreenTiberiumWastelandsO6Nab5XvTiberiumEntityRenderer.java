/*
 * Renders the floater mob with a fixed texture and a model built once per renderer instance. Each
 * frame, extractRenderState copies the entity's current action index, elapsed action time,
 * accumulated horizontal travel and travel speed into a reusable render state, which the model
 * then reads. createRenderState supplies the state object that extraction later fills.
 */
package alroria.mobs.alroria_tiberium_floater.entity.renderer;

import alroria.mobs.alroria_tiberium_floater.entity.GreenTiberiumWastelandsO6Nab5XvTiberiumEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class GreenTiberiumWastelandsO6Nab5XvTiberiumEntityRenderer extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvTiberiumEntity, GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState, GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/alroria_tiberium_floater.png");

    public GreenTiberiumWastelandsO6Nab5XvTiberiumEntityRenderer(EntityRendererProvider.Context context) {
        // Passes a new model instance and a shadow radius of 0.9 to MobRenderer.
        super(context, new GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel(), 0.9F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvTiberiumEntity animatable, GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState state, float partialTick) {
        // The superclass fills the shared living-entity fields first. The four custom fields are
        // then copied, two of them sampled at partialTick so timing and travel interpolate between
        // game ticks.
        super.extractRenderState(animatable, state, partialTick);
        state.actionIndex = animatable.actionIndex();
        state.actionTimeMillis = animatable.actionTimeMillis(partialTick);
        state.horizontalTravelPosition = animatable.horizontalTravelPosition(partialTick);
        state.horizontalTravelSpeed = animatable.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState state) {
        // Every state gets the same texture, whatever the entity's action or movement.
        return TEXTURE;
    }
}
