/*
 * Draws the spore plant on the client with a custom mesh instead of a block model.
 * extractRenderState copies light and the FACING yaw into State. submit pivots around the block
 * centre, stretches the mesh vertically, then queues it for Mesh.emit to write out. The mesh is
 * read once from a JSON resource when the class initialises, and its texture frames advance by
 * wall-clock time.
 */
package alroria;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

public final class TiberiumSporePlantRenderer
    implements BlockEntityRenderer<TiberiumSporePlantBlockEntity, TiberiumSporePlantRenderer.State> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/tiberium_spore_plant.png");
    private static final Identifier MESH_JSON = GreenTiberiumWastelands.id("meshdata/tiberium_spore_plant_mesh.json");
    /**
     * Cutout render type bound to the plant texture, for textures with fully transparent pixels.
     */
    private static final RenderType RENDER_TYPE = RenderTypes.entityCutout(TEXTURE);
    /**
     * Loaded during class initialisation, so a missing or malformed mesh resource makes the
     * renderer class fail to load.
     */
    private static final Mesh MESH = Mesh.load();

    public static final class State extends BlockEntityRenderState {
        /**
         * Rotation in degrees taken from Direction.toYRot.
         */
        public float yaw;
    }

    public TiberiumSporePlantRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(
        TiberiumSporePlantBlockEntity blockEntity,
        State state,
        float partialTicks,
        Vec3 cameraPosition,
        ModelFeatureRenderer.CrumblingOverlay breakProgress
    ) {
        BlockEntityRenderState.extractBase(blockEntity, state, breakProgress);
        // Facing is read again each frame, so a changed block state shows up immediately.
        state.yaw = blockEntity.getBlockState().getValue(TiberiumSporePlantBlock.FACING).toYRot();
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Translate, rotate, translate back turns the mesh about the block centre rather than its
        // corner. Facing south (yaw 0) gives 180 degrees, and north (yaw 180) gives 0.
        poseStack.pushPose();
        poseStack.translate(0.5f, 0.0f, 0.5f);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0f - state.yaw));
        poseStack.translate(-0.5f, 0.0f, -0.5f);
        // Scales about y = 0, so the base stays on the block floor and a mesh vertex at y 1 is
        // drawn 2 blocks up.
        poseStack.scale(1.0f, 2.0f, 1.0f);
        collector.submitCustomGeometry(poseStack, RENDER_TYPE, (pose, vertexConsumer) ->
            MESH.emit(pose, vertexConsumer, state.lightCoords));
        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen() {
        // Keeps the plant drawn when its block position is off screen, because the stretched mesh
        // reaches beyond that block.
        return true;
    }

    private static final class Mesh {
        // Floats per vertex: position (3), uv (2), normal (3)
        private static final int STRIDE = 8;
        /**
         * A flat array of vertex data, STRIDE floats per vertex, in the order emit sends them.
         */
        private final float[] vertices;
        private final int frameCount;

        private Mesh(float[] vertices, int frameCount) {
            this.vertices = vertices;
            // Clamped to at least 1, so the modulo and division in emit never see zero or a
            // negative count.
            this.frameCount = Math.max(1, frameCount);
        }

        static Mesh load() {
            // Turns namespace and path into a classpath location under /assets/<namespace>/.
            String resourcePath = "/assets/" + MESH_JSON.getNamespace() + "/" + MESH_JSON.getPath();
            // A missing resource throws a NullPointerException with this message; the catch below
            // handles only IOException.
            try (InputStream input = Objects.requireNonNull(
                    TiberiumSporePlantRenderer.class.getResourceAsStream(resourcePath),
                    "Missing Tiberium Spore Plant mesh " + resourcePath);
                 InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
                JsonObject root = new Gson().fromJson(reader, JsonObject.class);
                JsonArray values = root.getAsJsonArray("vertices");
                float[] vertices = new float[values.size()];
                for (int i = 0; i < values.size(); i++) {
                    vertices[i] = values.get(i).getAsFloat();
                }
                // frame_count is optional and defaults to a single frame.
                int frames = root.has("frame_count") ? root.get("frame_count").getAsInt() : 1;
                return new Mesh(vertices, frames);
            } catch (IOException exception) {
                throw new IllegalStateException("Could not load Tiberium Spore Plant mesh", exception);
            }
        }

        void emit(PoseStack.Pose pose, VertexConsumer vertexConsumer, int light) {
            // Animation frames are stacked vertically in the texture, advancing every 50 ms
            int frame = (int) ((System.currentTimeMillis() / 50L) % this.frameCount);
            // Every plant uses the same clock, so all plants animate in step. Trailing floats that
            // do not make up a full vertex are ignored.
            for (int offset = 0; offset + STRIDE <= this.vertices.length; offset += STRIDE) {
                vertexConsumer.addVertex(
                        pose,
                        this.vertices[offset],
                        this.vertices[offset + 1],
                        this.vertices[offset + 2])
                    .setColor(255, 255, 255, 255)
                    .setUv(this.vertices[offset + 3], (this.vertices[offset + 4] + frame) / this.frameCount)
                    .setOverlay(OverlayTexture.NO_OVERLAY)
                    .setLight(light)
                    .setNormal(pose, this.vertices[offset + 5], this.vertices[offset + 6], this.vertices[offset + 7]);
            }
        }
    }
}
