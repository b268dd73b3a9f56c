/*
 * Turns a GreenTiberiumInfectedFish into draw data each frame. extractRenderState copies the
 * entity's rig action and travel values into a reusable render state from createRenderState, and
 * the model draws that state with one fixed texture.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish.entity.renderer;

import alroria.GreenTiberiumInfectedFish;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityRenderer extends MobRenderer<GreenTiberiumInfectedFish, GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState, GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/alroria_green_tiberium_mutated_fish.png");

    public GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityRenderer(
            EntityRendererProvider.Context context
    ) {
        // The 0.725 argument is the shadow radius passed to MobRenderer. One model instance is
        // built per renderer and used for every entity it draws.
        super(context, new GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityModel(), 0.725F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumInfectedFish entity, GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState state, float partialTick) {
        // The superclass fills the common living-entity fields first. The rig fields are then
        // sampled with the same partial tick, so action timing and travel position match the
        // frame.
        super.extractRenderState(entity, state, partialTick);
        state.actionIndex = entity.rigActionIndex();
        state.actionTimeMillis = entity.rigActionTimeMillis(partialTick);
        state.horizontalTravelPosition = entity.rigTravelPosition(partialTick);
        state.horizontalTravelSpeed = entity.rigTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState state) {
        return TEXTURE;
    }
}
