/*
 * Draws the red tiberium mutated fish mob with one fixed texture. Each frame it copies the
 * entity's action index, the action's elapsed time and the interpolated horizontal travel values
 * into its own render state, so the model can be posed from the state alone.
 */
package alroria.mobs.alroria_red_tiberium_mutated_fish.entity.renderer;

import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

public class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityRenderer
        extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity, GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState, GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel> {
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "green-tiberium-wastelands-o6nab5xv",
            "textures/entity/alroria_red_tiberium_mutated_fish.png");

    public GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityRenderer(EntityRendererProvider.Context context) {
        // The third argument, 0.825, is the shadow radius that MobRenderer draws under the mob.
        super(context, new GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel(), 0.825F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntity entity,
            GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState state, float partialTicks) {
        // super fills the standard living-entity fields first, and the four custom fields are
        // added on top of them.
        super.extractRenderState(entity, state, partialTicks);
        state.actionIndex = entity.actionIndex();
        // Passing partialTicks lets the elapsed time and travel position fall between game ticks,
        // so playback stays smooth at frame rates above the tick rate.
        state.actionTimeMillis = entity.actionTimeMillis(partialTicks);
        state.horizontalTravelPosition =
                entity.horizontalTravelPosition(partialTicks);
        state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState state) {
        // Every state gets the same texture, whatever action or movement it holds.
        return TEXTURE;
    }
}
