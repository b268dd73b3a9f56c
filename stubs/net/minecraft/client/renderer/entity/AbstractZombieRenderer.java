// Stand-in for Minecraft's net.minecraft.client.renderer.entity.AbstractZombieRenderer, written from the mod's calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.zombie.Zombie;

public abstract class AbstractZombieRenderer<T extends Zombie, S extends ZombieRenderState, M extends ZombieModel<S>>
        extends HumanoidMobRenderer<T, S, M> {
    private static final Identifier ZOMBIE_LOCATION = Identifier.withDefaultNamespace("textures/entity/zombie/zombie.png");

    protected AbstractZombieRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, M innerArmorModel,
            M outerArmorModel) {
        super(context, adultModel, babyModel, 0.5F);
        addLayer(new HumanoidArmorLayer<>(this, innerArmorModel, outerArmorModel));
    }

    @Override
    public Identifier getTextureLocation(S state) { return ZOMBIE_LOCATION; }
}
