/*
 * Renders the Ender viceroid with its rig model, a fixed texture and a shadow radius of 1.15. For
 * each frame, extractRenderState copies the entity's attack action index, elapsed attack
 * milliseconds, interpolated travel position and travel speed into the render state.
 */
package alroria;

import alroria.mobs.alroria_ender_tiberium_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityModel;
import alroria.mobs.alroria_ender_tiberium_viceroid.entity.renderer.GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public final class EnderViceroidRenderer
        extends MobRenderer<EnderViceroid, GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState, GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityModel> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id(
            "textures/entity/alroria_ender_tiberium_viceroid.png");

    public EnderViceroidRenderer(EntityRendererProvider.Context context) {
        super(context, new GreenTiberiumWastelandsO6Nab5XvEnderTiberiumEntityModel(), 1.15F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState();
    }

    @Override
    public void extractRenderState(EnderViceroid entity, GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState state, float partialTick) {
        // The base call fills the common mob fields first. The rig fields are then read with the
        // same partial tick, so attack timing and walk cycle match within the frame.
        super.extractRenderState(entity, state, partialTick);
        state.actionIndex = entity.rigActionIndex(partialTick);
        state.actionTimeMillis = entity.rigActionTimeMillis(partialTick);
        state.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
        state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvEnderTiberiumRenderState state) {
        return TEXTURE;
    }
}
