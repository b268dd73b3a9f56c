package alroria;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Client model shared by the Old One soldier variants (see OldOneRenderer). Its shape is art that is not in the tree:
 * the layer is an empty mesh, so the model draws no cubes.
 */
public final class OldOneModel extends EntityModel<LivingEntityRenderState> {
	public OldOneModel(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		// The texture is 64 by 64. The mesh is empty, so the root part has no children.
		return LayerDefinition.create(mesh, 64, 64);
	}
}
