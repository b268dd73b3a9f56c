// Stand-in for Minecraft's net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer, written from the mod's calls (mixin target).
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

/** Draws the worn armour pieces: one renderArmorPiece call per armour slot. */
public class HumanoidArmorLayer<S extends HumanoidRenderState, M extends HumanoidModel<S>, A extends HumanoidModel<S>>
        extends RenderLayer<S, M> {
    private final A innerModel;
    private final A outerModel;

    public HumanoidArmorLayer(RenderLayerParent<S, M> renderer, A innerModel, A outerModel) {
        super(renderer);
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, S state, float yRot, float xRot) {
        renderArmorPiece(poseStack, submitNodeCollector, state.chestEquipment, EquipmentSlot.CHEST, lightCoords, state);
        renderArmorPiece(poseStack, submitNodeCollector, state.legsEquipment, EquipmentSlot.LEGS, lightCoords, state);
        renderArmorPiece(poseStack, submitNodeCollector, state.feetEquipment, EquipmentSlot.FEET, lightCoords, state);
        renderArmorPiece(poseStack, submitNodeCollector, state.headEquipment, EquipmentSlot.HEAD, lightCoords, state);
    }

    /** Submits the armour model for an item that is equippable in this slot, textured by its equipment asset. */
    private void renderArmorPiece(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, ItemStack itemStack,
            EquipmentSlot slot, int lightCoords, S state) {
        Equippable equippable = itemStack.get(DataComponents.EQUIPPABLE);
        if (equippable == null || equippable.slot() != slot || equippable.assetId().isEmpty()) return;
        Identifier asset = equippable.assetId().get().identifier();
        String layer = slot == EquipmentSlot.LEGS ? "humanoid_leggings" : "humanoid";
        // The game reads texture layers from the equipment asset's definition and adds dye
        // colours, trims and enchantment glint; this stub builds a single path from the asset id
        // and draws none of those.
        Identifier texture = asset.withPath("textures/entity/equipment/" + layer + "/" + asset.getPath() + ".png");
        A model = slot == EquipmentSlot.LEGS ? innerModel : outerModel;
        submitNodeCollector.submitModel(model, state, poseStack, RenderTypes.armorCutoutNoCull(texture), lightCoords,
                OverlayTexture.NO_OVERLAY, 0, null);
    }
}
