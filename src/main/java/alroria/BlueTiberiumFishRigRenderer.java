/*
 * Client renderer for the mutated fish entity, drawing it with a rigged model and one fixed
 * texture. Each frame, extractRenderState copies the entity's rig action index, action time,
 * travel position and travel speed into the render state, so the model can pose itself from that
 * state alone. Time and travel position are read with the partial tick for smooth motion between
 * ticks.
 */
package alroria;

import alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityModel;
import alroria.mobs.alroria_blue_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public final class BlueTiberiumFishRigRenderer
        extends MobRenderer<GreenTiberiumInfectedFish, GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState, GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityModel> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id(
            "textures/entity/alroria_blue_tiberium_mutated_fish.png");

    public BlueTiberiumFishRigRenderer(EntityRendererProvider.Context context) {
        // The 0.65 passed to the parent sets the radius of the round shadow drawn under the fish.
        super(context, new GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedEntityModel(), 0.65F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumInfectedFish entity,
                                   GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState state, float partialTick) {
        // The parent fills the common mob fields first; the rig fields are added after it.
        super.extractRenderState(entity, state, partialTick);
        state.actionIndex = entity.rigActionIndex();
        // Time and travel position are sampled with partialTick, while the action index and travel
        // speed are read unblended.
        state.actionTimeMillis = entity.rigActionTimeMillis(partialTick);
        state.horizontalTravelPosition = entity.rigTravelPosition(partialTick);
        state.horizontalTravelSpeed = entity.rigTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvBlueTiberiumMutatedRenderState state) {
        return TEXTURE;
    }
}
