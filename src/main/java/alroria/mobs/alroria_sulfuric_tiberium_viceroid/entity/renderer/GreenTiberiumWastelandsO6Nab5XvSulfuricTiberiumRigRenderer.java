package alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.renderer;

import alroria.mobs.alroria_sulfuric_tiberium_viceroid.entity.GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/**
 * Renderer for this package's own viceroid type (the package's other renderer draws SulfuricTiberiumViceroid); copies
 * the rig's action and travel values into the render state each frame, like the other mob packages' renderers.
 */
public class GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigRenderer extends MobRenderer<GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity, GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState, GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityModel> {
    /**
     * One fixed texture in the mod's namespace, whatever the entity's state.
     */
    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("green-tiberium-wastelands-o6nab5xv", "textures/entity/alroria_sulfuric_tiberium_viceroid.png");

    public GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRigRenderer(EntityRendererProvider.Context context) {
        // Shadow radius: half the rig profile's width of 2.0.
        super(context, new GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntityModel(), 1.0F);
    }

    @Override
    public GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState createRenderState() {
        return new GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState();
    }

    @Override
    public void extractRenderState(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumEntity entity, GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState state, float partialTick) {
        // The base state must be filled first; the fields below are layered on top of it.
        super.extractRenderState(entity, state, partialTick);
        state.actionIndex = entity.actionIndex();
        // Sampled with partialTick so action time advances smoothly between game ticks. Speed is
        // read per tick, without interpolation.
        state.actionTimeMillis = entity.actionTimeMillis(partialTick);
        state.horizontalTravelPosition = entity.horizontalTravelPosition(partialTick);
        state.horizontalTravelSpeed = entity.horizontalTravelSpeed();
    }

    @Override
    public Identifier getTextureLocation(GreenTiberiumWastelandsO6Nab5XvSulfuricTiberiumRenderState state) {
        // The same texture every frame, whatever the state holds.
        return TEXTURE;
    }
}
