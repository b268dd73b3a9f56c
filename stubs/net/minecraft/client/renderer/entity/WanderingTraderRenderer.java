// Stand-in for Minecraft's net.minecraft.client.renderer.entity.WanderingTraderRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;

public class WanderingTraderRenderer extends MobRenderer<WanderingTrader, VillagerRenderState, VillagerModel> {
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/wandering_trader.png");

    /**
     * The game's renderer adds a worn-head layer and a crossed-arms held-item layer; this stub
     * adds none.
     */
    public WanderingTraderRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel(context.bakeLayer(ModelLayers.WANDERING_TRADER)), 0.5F);
    }

    @Override
    public VillagerRenderState createRenderState() { return new VillagerRenderState(); }

    @Override
    public Identifier getTextureLocation(VillagerRenderState state) { return TEXTURE; }
}
