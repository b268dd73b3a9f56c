/*
 * Draws the floater mob on the client. The base mob renderer fills a fresh render state each
 * frame, this class adds animation inputs to that state, and the model reads them along with one
 * fixed texture. The 0.9 passed to the superclass is the shadow radius.
 */
package alroria;

import alroria.mobs.alroria_tiberium_floater.entity.renderer.GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel;
import alroria.mobs.alroria_tiberium_floater.entity.renderer.GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public final class TiberiumFloaterRenderer extends MobRenderer<TiberiumFloater, GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState, GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/alroria_tiberium_floater.png");

    public TiberiumFloaterRenderer(EntityRendererProvider.Context context) {
        super(context, new GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel(), 0.9F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState();
    }

    @Override
    public void extractRenderState(TiberiumFloater entity, GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState state, float partialTick) {
        // This must run first because it fills ageInTicks and the other base fields that the lines
        // below read.
        super.extractRenderState(entity, state, partialTick);
        // The action index is -1 while the entity is in water and 0 everywhere else. The model
        // reads this value to pick its animation.
        state.actionIndex = entity.isInWater() ? -1 : 0;
        // Converts ticks to milliseconds at 50 ms per tick (20 ticks per second). For example, an
        // age of 40.5 ticks gives 2025 ms.
        state.actionTimeMillis = (long) (state.ageInTicks * 50.0F);
        // Passing partialTick makes the travel position interpolate smoothly between game ticks.
        state.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
        state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState state) {
        return TEXTURE;
    }
}
