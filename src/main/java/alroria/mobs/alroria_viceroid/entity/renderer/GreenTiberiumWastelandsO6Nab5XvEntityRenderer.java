package alroria.mobs.alroria_viceroid.entity.renderer;

import alroria.mobs.alroria_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/**
 * Renderer for the viceroid rig mob; copies animation state from the entity into a render state each frame so the
 * model never reads the entity directly.
 */
public class GreenTiberiumWastelandsO6Nab5XvEntityRenderer extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvEntity, GreenTiberiumWastelandsO6Nab5XvRenderState, GreenTiberiumWastelandsO6Nab5XvEntityModel> {
    /**
     * One fixed texture in the mod's namespace, whatever the entity's state.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/alroria_viceroid.png");

    public GreenTiberiumWastelandsO6Nab5XvEntityRenderer(EntityRendererProvider.Context context) {
        // The 1.025F argument is the shadow radius passed to MobRenderer: half the rig profile's width of 2.05.
        super(context, new GreenTiberiumWastelandsO6Nab5XvEntityModel(), 1.025F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvRenderState createRenderState() {
        // A new state starts with actionIndex -1, which means no action, until the first extract
        // fills it.
        return new GreenTiberiumWastelandsO6Nab5XvRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvEntity animatable, GreenTiberiumWastelandsO6Nab5XvRenderState state, float partialTick) {
        // The base state must be filled first; the fields below are layered on top of it.
        super.extractRenderState(animatable, state, partialTick);
        // Copied unchecked; the model treats any index outside its clip array as no action.
        state.actionIndex = animatable.actionIndex();
        // Sampled with partialTick so animation time advances smoothly between game ticks.
        state.actionTimeMillis = animatable.actionTimeMillis(partialTick);
        // Interpolated travel distance drives the walk cycle; speed is taken per tick without
        // interpolation.
        state.horizontalTravelPosition = animatable.horizontalTravelPosition(partialTick);
        state.horizontalTravelSpeed = animatable.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvRenderState state) {
        // The same texture every frame, whatever the state holds.
        return TEXTURE;
    }
}
