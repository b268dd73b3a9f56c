/*
 * Draws the infected fish entity with the red mutated model and a fixed texture. Each frame,
 * extractRenderState lets MobRenderer fill the common render-state fields first. It then copies
 * the entity's rig values into the state: action index, action time, horizontal travel position
 * and horizontal travel speed. The time and travel position are interpolated by the partial tick.
 */
package alroria;

import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel;
import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.renderer.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/** Red fish rig reuses the infected fish entity and only swaps the visual model. */
public final class RedTiberiumFishRigRenderer extends MobRenderer<GreenTiberiumInfectedFish, GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState, GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/alroria_red_tiberium_mutated_fish.png");

    /**
     * The 0.75F argument is the shadow radius that MobRenderer draws under the fish.
     */
    public RedTiberiumFishRigRenderer(EntityRendererProvider.Context context) { super(context, new GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel(), 0.75F); }
    public GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState createRenderState() { return new GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState(); }
    /**
     * The super call must come first so the base fields are set before the rig fields. Travel
     * speed takes no partial tick, so it is the entity's current value rather than an interpolated
     * one.
     */
    public void extractRenderState(GreenTiberiumInfectedFish entity, GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState state, float partialTick) { super.extractRenderState(entity, state, partialTick); state.actionIndex = entity.rigActionIndex(); state.actionTimeMillis = entity.rigActionTimeMillis(partialTick); state.horizontalTravelPosition = entity.rigTravelPosition(partialTick); state.horizontalTravelSpeed = entity.rigTravelSpeed(); }
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState state) { return TEXTURE; }
}
