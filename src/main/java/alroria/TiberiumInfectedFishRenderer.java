/*
 * Reuses the vanilla axolotl renderer and model for tiberium-infected fish but replaces the
 * texture. Each frame, the registry path of the entity type selects a texture under this mod's
 * textures/entity folder. That texture is stored in a custom render state, with a fixed fallback.
 * Callers use the static create method, because the inherited generic types are declared for
 * Axolotl.
 */
package alroria;

import net.minecraft.client.renderer.entity.AxolotlRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

public final class TiberiumInfectedFishRenderer extends AxolotlRenderer {
    private static final Identifier FALLBACK_TEXTURE = GreenTiberiumWastelands.id("textures/entity/green_tiberium_infected_fish.png");

    public TiberiumInfectedFishRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static EntityRenderer<GreenTiberiumInfectedFish, AxolotlRenderState> create(EntityRendererProvider.Context context) {
        // The cast goes through wildcard types because AxolotlRenderer is typed to Axolotl, so a
        // direct cast to the fish type would not compile. The cast is unchecked, and it works only
        // because the fish reaches extractRenderState as an Axolotl.
        return (EntityRenderer<GreenTiberiumInfectedFish, AxolotlRenderState>) (EntityRenderer<?, ?>) new TiberiumInfectedFishRenderer(context);
    }

    @Override
    public TiberiumFishRenderState createRenderState() {
        return new TiberiumFishRenderState();
    }

    @Override
    public void extractRenderState(Axolotl entity, AxolotlRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        if (state instanceof TiberiumFishRenderState fishState) {
            // For example, a type with the path green_tiberium_infected_fish maps to
            // textures/entity/green_tiberium_infected_fish.png in this mod's namespace. The
            // namespace of the type key itself is ignored.
            String id = EntityType.getKey(entity.getType()).getPath();
            fishState.texture = GreenTiberiumWastelands.id("textures/entity/" + id + ".png");
        }
    }

    @Override
    public Identifier getTextureLocation(AxolotlRenderState state) {
        // The instanceof check covers render states that createRenderState did not produce. A null
        // texture means extraction has not filled it yet, so the fallback texture is used.
        return state instanceof TiberiumFishRenderState fishState && fishState.texture != null
                ? fishState.texture
                : FALLBACK_TEXTURE;
    }
}
