/*
 * Renders the floater as a large cube bell with a 3 by 3 grid of tentacles hanging from it.
 * setupAnim bobs and squashes the bell over time. For each tentacle it chooses between an
 * underwater sway and an out-of-water outward spread, based on the render state's water flag.
 */
package alroria;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.util.Mth;

public final class TiberiumFloaterModel extends EntityModel<LivingEntityRenderState> {
    private static final int TENTACLE_COUNT = 9;
    private final ModelPart bell;
    /**
     * Filled in index order from the children tentacle_0 to tentacle_8, which createBodyLayer must
     * create under the bell.
     */
    private final ModelPart[] tentacles = new ModelPart[TENTACLE_COUNT];

    public TiberiumFloaterModel(ModelPart root) {
        super(root);
        bell = root.getChild("bell");
        for (int i = 0; i < tentacles.length; i++) {
            tentacles[i] = bell.getChild("tentacle_" + i);
        }
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        PartDefinition bell = root.addOrReplaceChild("bell", CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                PartPose.offset(0.0F, 8.0F, 0.0F));

        for (int i = 0; i < TENTACLE_COUNT; i++) {
            // i % 3 picks the column and i / 3 the row, so i = 0 sits at (-5, -5), i = 4 at the
            // centre and i = 8 at (5, 5); lengths run 8, 9 and 10 by column.
            float x = (i % 3 - 1) * 5.0F;
            float z = (i / 3 - 1) * 5.0F;
            // A y of 7 is relative to the bell's pivot, one unit inside its bottom face at 8.
            addTentacle(bell, "tentacle_" + i, x, 7.0F, z, 8.0F + i % 3);
        }

        return LayerDefinition.create(mesh, 64, 32);
    }

    private static void addTentacle(PartDefinition bell, String name,
            float x, float y, float z, float length) {
        bell.addOrReplaceChild(name, CubeListBuilder.create()
                .texOffs(0, 0)
                .addBox(-1.5F, 0.0F, -1.5F, 3.0F, length, 3.0F),
                PartPose.offset(x, y, z));
    }

    public void setupAnim(LivingEntityRenderState state) {
        super.setupAnim(state);
        float time = state.ageInTicks * 0.23F;
        float bounce = Mth.sin(time);
        bell.y = 8.0F + bounce * 0.32F;
        // Narrows the bell by up to 5 percent while bounce is positive; zScale copies xScale so
        // both horizontal axes stay equal.
        bell.xScale = 1.0F - Math.max(0.0F, bounce) * 0.05F;
        bell.zScale = bell.xScale;

        for (int i = 0; i < tentacles.length; i++) {
            // Places the tentacles at 40-degree steps around a circle; the angle sets each one's
            // rest bend in water and its spread direction out of water.
            float around = (float)(Math.PI * 2.0 * i / tentacles.length);
            if (state.isInWater) {
                animateTentacle(tentacles[i], time, Mth.sin(around) * 0.16F, i * 0.62F);
            } else {
                spreadTentacle(tentacles[i], around, time, i * 0.62F);
            }
        }
    }

    private static void animateTentacle(ModelPart tentacle, float time, float restBend, float phase) {
        tentacle.yScale = 1.0F;
        tentacle.xRot = restBend + Mth.sin(time + phase) * 0.42F;
        tentacle.yRot = Mth.cos(time * 0.7F + phase) * 0.22F;
    }

    private static void spreadTentacle(ModelPart tentacle, float around, float time, float phase) {
        // Out of water the tentacle is stretched to 1.45 times its length, tilted about 0.82
        // radians and turned toward its slot angle.
        tentacle.yScale = 1.45F;
        tentacle.xRot = 0.82F + Mth.cos(around) * 0.18F + Mth.sin(time * 0.65F + phase) * 0.08F;
        tentacle.yRot = around + Mth.sin(time * 0.45F + phase) * 0.12F;
    }
}
