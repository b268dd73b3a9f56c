/*
 * Builds and animates a small fish mesh for the fish renderer. createBodyLayer passes size numbers
 * to fish, which stacks body, snout, eye, fin and tail boxes into one part and may add a tail or
 * spine child depending on two flags. The constructor looks that part up by the same name, and
 * setupAnim swings it from side to side over time.
 */
package alroria;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public final class TiberiumFishModel extends EntityModel<TiberiumFishRenderState> {
    private final ModelPart tropical;

    public TiberiumFishModel(ModelPart root) {
        super(root);
        // The name must match the one given to fish in createBodyLayer, or the lookup fails when
        // the model is built.
        tropical = root.getChild("tropical");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Both flags are false, so fish takes the tail_fan branch and builds neither the forked
        // tail nor the spines.
        fish(root, "tropical", 3.8F, 3.1F, 2.0F, 3.4F, 3.3F, false, false);
        return LayerDefinition.create(mesh, 64, 64);
    }

    private static void fish(PartDefinition root, String name, float len, float h, float d, float tailH,
            float fin, boolean forkedTail, boolean roundBody) {
        // With len 3.8 this is 1.65, so the tail box spans 1.65 to 2.45 and overlaps the rear of
        // the body, which ends at 1.9, by 0.25.
        float tailStart = len / 2.0F - 0.25F;
        // With len 3.8 the eyes start at -1.05, which is 0.85 behind the snout end of the body.
        float eyeX = -len / 2.0F + 0.85F;
        // The part pivots 20 units below the model origin, so the yaw set in setupAnim turns the
        // whole fish about that point.
        PartDefinition p = root.addOrReplaceChild(name, CubeListBuilder.create()
                // body, snout and eyes
                .texOffs(0, 0).addBox(-len / 2.0F, -h / 2.0F, -d / 2.0F, len, h, d)
                .texOffs(0, 12).addBox(-len / 2.0F - 0.3F, -h * 0.22F, -d * 0.3F, 0.45F, h * 0.44F, d * 0.6F)
                .texOffs(8, 12).addBox(eyeX, -h * 0.22F, -d / 2.0F - 0.16F, 0.45F, 0.45F, 0.24F)
                .texOffs(8, 12).addBox(eyeX, -h * 0.22F, d / 2.0F - 0.08F, 0.45F, 0.45F, 0.24F)
                // dorsal, side and belly fins
                .texOffs(12, 12).addBox(-0.55F, -h / 2.0F - fin, -0.18F, 1.3F, fin, 0.36F)
                .texOffs(18, 12).addBox(-0.55F, 0.0F, -d / 2.0F - 0.65F, 1.6F, 0.32F, 0.9F)
                .texOffs(18, 12).addBox(-0.55F, 0.0F, d / 2.0F - 0.25F, 1.6F, 0.32F, 0.9F)
                .texOffs(26, 12).addBox(-0.15F, h / 2.0F, -d * 0.3F, 1.4F, 0.35F, d * 0.6F)
                // tail
                .texOffs(34, 12).addBox(tailStart, -tailH / 2.0F, -0.35F, 0.8F, tailH, 0.7F),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        if (forkedTail) {
            p.addOrReplaceChild("tail_top", CubeListBuilder.create().texOffs(42, 12)
                    .addBox(0.0F, -tailH * 0.7F, -0.28F, 1.1F, tailH * 0.45F, 0.56F),
                    PartPose.offset(tailStart + 0.45F, 0.0F, 0.0F));
            p.addOrReplaceChild("tail_bottom", CubeListBuilder.create().texOffs(42, 12)
                    .addBox(0.0F, tailH * 0.25F, -0.28F, 1.1F, tailH * 0.45F, 0.56F),
                    PartPose.offset(tailStart + 0.45F, 0.0F, 0.0F));
        } else {
            if (roundBody) {
                p.addOrReplaceChild("spines", CubeListBuilder.create().texOffs(48, 12)
                        .addBox(-1.0F, -h / 2.0F - 0.75F, -0.22F, 2.0F, 0.75F, 0.44F), PartPose.ZERO);
            } else {
                p.addOrReplaceChild("tail_fan", CubeListBuilder.create().texOffs(42, 12)
                        .addBox(0.0F, -tailH / 2.0F, -0.25F, 0.75F, tailH, 0.5F),
                        PartPose.offset(tailStart + 0.45F, 0.0F, 0.0F));
            }
        }
    }

    @Override
    public void setupAnim(TiberiumFishRenderState state) {
        super.setupAnim(state);
        tropical.visible = true;
        // The yaw sways by up to 0.18 radians, about 10 degrees, with a period of about 18 ticks,
        // since 2π / 0.35 ≈ 17.95.
        tropical.yRot = Mth.sin(state.ageInTicks * 0.35F) * 0.18F;
    }
}
