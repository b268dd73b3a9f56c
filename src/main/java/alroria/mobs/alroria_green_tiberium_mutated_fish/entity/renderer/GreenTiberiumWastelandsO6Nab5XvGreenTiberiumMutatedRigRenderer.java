/*
 * Draws this package's mutated fish with the empty-rig model, a fixed texture and a 0.725 shadow.
 * Each frame, extractRenderState fills the render state before the model's setupAnim reads it.
 * setupAnim uses the action index first, then the travel speed, to choose between the action, walk
 * and idle clips.
 */
package alroria.mobs.alroria_green_tiberium_mutated_fish.entity.renderer;

import alroria.mobs.alroria_green_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/**
 * Renderer for this package's own fish type (the package's other renderer draws GreenTiberiumInfectedFish); copies the
 * rig's action and travel values into the render state each frame, like the other mob packages' renderers.
 */
public class GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigRenderer extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity, GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState, GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityModel> {
    /**
     * One texture for every state, looked up under the mod's namespace.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/alroria_green_tiberium_mutated_fish.png");

    public GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRigRenderer(EntityRendererProvider.Context context) {
        // Shadow radius: half the rig profile's width of 1.45.
        super(context, new GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntityModel(), 0.725F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedEntity entity, GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState state, float partialTick) {
        // The superclass fills the shared fields first, such as ageInTicks, which the idle clip's
        // timing depends on.
        super.extractRenderState(entity, state, partialTick);
        state.actionIndex = entity.actionIndex();
        // Action time and travel position receive partialTick, the fraction of the current tick,
        // while the action index and the travel speed are read without it.
        state.actionTimeMillis = entity.actionTimeMillis(partialTick);
        state.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
        state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvGreenTiberiumMutatedRenderState state) {
        return TEXTURE;
    }
}
