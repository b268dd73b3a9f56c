// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ZombieRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.world.entity.monster.zombie.Zombie;

public class ZombieRenderer extends AbstractZombieRenderer<Zombie, ZombieRenderState, ZombieModel<ZombieRenderState>> {
    public ZombieRenderer(EntityRendererProvider.Context context) {
        // The game also bakes baby zombie layers; this stub bakes only the adult zombie and armour
        // layers.
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)),
                new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE_ARMOR)), new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE_ARMOR)));
    }

    @Override
    public ZombieRenderState createRenderState() { return new ZombieRenderState(); }
}
