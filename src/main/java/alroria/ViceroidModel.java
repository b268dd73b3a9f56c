/*
 * Builds and animates the crawler's blocky model: createBodyLayer defines a flat body carrying a
 * middle slab, a crown and four bulges. The constructor fetches those parts by the same names, so
 * names must match between the two. setupAnim then moves them each frame from the entity's age in
 * ticks.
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

public final class ViceroidModel extends EntityModel<LivingEntityRenderState> {
	private final ModelPart body;
	private final ModelPart middle;
	private final ModelPart crown;
	private final ModelPart frontBulge;
	private final ModelPart rearBulge;
	private final ModelPart leftBulge;
	private final ModelPart rightBulge;

	public ViceroidModel(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.middle = this.body.getChild("middle");
		this.crown = this.body.getChild("crown");
		this.frontBulge = this.body.getChild("front_bulge");
		this.rearBulge = this.body.getChild("rear_bulge");
		this.leftBulge = this.body.getChild("left_bulge");
		this.rightBulge = this.body.getChild("right_bulge");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();

		// The body pivot sits at y 24, the model base, with boxes rising into negative y; children
		// use PartPose.ZERO, so they share the body's pivot and follow its motion.
		PartDefinition body = root.addOrReplaceChild(
				"body",
				CubeListBuilder.create()
						.texOffs(0, 0)
						.addBox(-10.0F, -4.0F, -7.0F, 20.0F, 4.0F, 14.0F),
				PartPose.offset(0.0F, 24.0F, 0.0F));

		body.addOrReplaceChild(
				"middle",
				CubeListBuilder.create()
						.texOffs(0, 20)
						.addBox(-9.0F, -7.0F, -8.0F, 18.0F, 7.0F, 16.0F),
				PartPose.ZERO);

		body.addOrReplaceChild(
				"crown",
				CubeListBuilder.create()
						.texOffs(0, 44)
						.addBox(-6.0F, -10.0F, -5.0F, 12.0F, 4.0F, 10.0F),
				PartPose.ZERO);

		body.addOrReplaceChild(
				"front_bulge",
				CubeListBuilder.create()
						.texOffs(48, 0)
						.addBox(-5.0F, -5.0F, -12.0F, 10.0F, 5.0F, 5.0F),
				PartPose.ZERO);

		body.addOrReplaceChild(
				"rear_bulge",
				CubeListBuilder.create()
						.texOffs(48, 12)
						.addBox(-5.0F, -5.0F, 7.0F, 10.0F, 5.0F, 5.0F),
				PartPose.ZERO);

		body.addOrReplaceChild(
				"left_bulge",
				CubeListBuilder.create()
						.texOffs(48, 24)
						.addBox(-12.0F, -4.0F, -5.0F, 4.0F, 4.0F, 10.0F),
				PartPose.ZERO);

		body.addOrReplaceChild(
				"right_bulge",
				CubeListBuilder.create()
						.texOffs(48, 38)
						.addBox(8.0F, -4.0F, -5.0F, 4.0F, 4.0F, 10.0F),
				PartPose.ZERO);

		// Texture offsets above assume a 128 by 128 sheet.
		return LayerDefinition.create(mesh, 128, 128);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		super.setupAnim(state);
		float age = state.ageInTicks;
		// Scuttle swings ±0.12 radians at 0.9 per tick and breathe ±0.18 at 0.42. When
		// sin(age*0.9) = 1, the front bulge tilts 0.12, the rear -0.12, the crown -0.048 and the
		// body 0.025.
		float scuttle = Mth.sin(age * 0.9F) * 0.12F;
		float breathe = Mth.sin(age * 0.42F) * 0.18F;

		// The body bobs between 23.82 and 24.18 while the middle widens up to 2.5% on x and
		// narrows up to 2% on z.
		this.body.y = 24.0F + breathe;
		this.body.xRot = Mth.sin(age * 0.9F) * 0.025F;
		this.middle.xScale = 1.0F + Mth.sin(age * 0.42F) * 0.025F;
		this.middle.zScale = 1.0F - Mth.sin(age * 0.42F) * 0.02F;

		// Opposite bulges take opposite signs, so each pair tilts against itself.
		this.crown.xRot = -scuttle * 0.4F;
		this.frontBulge.xRot = scuttle;
		this.rearBulge.xRot = -scuttle;
		this.leftBulge.zRot = scuttle;
		this.rightBulge.zRot = -scuttle;
	}
}
