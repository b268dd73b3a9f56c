/*
 * Draws the pitcher plant block entity from a raw vertex list read from JSON instead of a block
 * model. The mesh is loaded once when the class initializes. extractRenderState copies the light
 * and break data and the block's FACING yaw into State. submit turns the pose around the block's
 * centre and queues custom geometry. Its callback emits every vertex and picks an animation frame
 * from wall-clock time.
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
import net.minecraft.resources.Identifier;
import net.minecraft.world.phys.Vec3;

public final class RedTiberiumPitcherPlantRenderer implements BlockEntityRenderer<RedTiberiumPitcherPlantBlockEntity, RedTiberiumPitcherPlantRenderer.State> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id("textures/entity/red_tiberium_pitcher_plant.png");
    private static final Identifier MESH_JSON = GreenTiberiumWastelands.id("meshdata/red_tiberium_pitcher_plant_mesh.json");
    private static final RenderType RENDER_TYPE = RenderTypes.entityCutout(TEXTURE);
    /**
     * Loaded during class initialization, so a missing resource or read error makes the renderer
     * class itself fail to initialize.
     */
    private static final Mesh MESH = Mesh.load();

    public RedTiberiumPitcherPlantRenderer(BlockEntityRendererProvider.Context context) {}

    public State createRenderState() { return new State(); }

    public void extractRenderState(RedTiberiumPitcherPlantBlockEntity blockEntity, State state, float partialTicks, Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        State.extractBase(blockEntity, state, breakProgress);
        // toYRot gives south 0, west 90, north 180 and east 270 degrees.
        state.yaw = blockEntity.getBlockState().getValue(RedTiberiumPitcherPlantBlock.FACING).toYRot();
    }

    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        // Moving to the block centre before rotating and moving back afterwards makes the turn
        // pivot on the centre instead of the block corner.
        poseStack.translate(0.5F, 0.0F, 0.5F);
        // For example, north (yaw 180) gives no rotation, and south (yaw 0) gives a 180-degree
        // turn.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.yaw));
        poseStack.translate(-0.5F, 0.0F, -0.5F);
        // The callback reads the light captured in State by extractBase, not live world light.
        collector.submitCustomGeometry(poseStack, RENDER_TYPE, (pose, consumer) -> MESH.emit(pose, consumer, state.lightCoords));
        poseStack.popPose();
    }

    /**
     * Returning true keeps the plant drawn even when its block lies outside the view frustum.
     */
    @Override public boolean shouldRenderOffScreen() { return true; }

    public static final class State extends BlockEntityRenderState {
        public float yaw;
    }

    private static final class Mesh {
        /**
         * Each vertex takes 8 floats in this order: position x, y, z, then texture u, v, then
         * normal x, y, z.
         */
        private static final int STRIDE = 8;
        private final float[] vertices;
        private final int frameCount;

        /**
         * Clamping to at least 1 keeps the modulo and division in emit away from zero, so a zero
         * or negative frame_count acts as one frame.
         */
        private Mesh(float[] vertices, int frameCount) { this.vertices = vertices; this.frameCount = Math.max(1, frameCount); }

        static Mesh load() {
            // Builds the classpath location /assets/<namespace>/<path> from the identifier.
            String path = "/assets/" + MESH_JSON.getNamespace() + "/" + MESH_JSON.getPath();
            // A missing resource throws NullPointerException with this message. Only an
            // IOException is wrapped in IllegalStateException.
            try (InputStream input = Objects.requireNonNull(RedTiberiumPitcherPlantRenderer.class.getResourceAsStream(path), "Missing Red Tiberium Pitcher Plant mesh " + path); InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
                JsonObject root = (JsonObject) new Gson().fromJson(reader, JsonObject.class);
                JsonArray values = root.getAsJsonArray("vertices");
                float[] vertices = new float[values.size()];
                for (int i = 0; i < values.size(); i++) vertices[i] = values.get(i).getAsFloat();
                // frame_count is optional and defaults to a single frame.
                return new Mesh(vertices, root.has("frame_count") ? root.get("frame_count").getAsInt() : 1);
            } catch (IOException exception) { throw new IllegalStateException("Could not load Red Tiberium Pitcher Plant mesh", exception); }
        }

        void emit(PoseStack.Pose pose, VertexConsumer consumer, int light) {
            // The frame advances every 50 ms. For example, frameCount 4 at 1234 ms gives 1234 / 50
            // = 24, and 24 % 4 = frame 0.
            int frame = (int) ((System.currentTimeMillis() / 50L) % frameCount);
            // Trailing floats that do not fill a whole stride are skipped.
            for (int offset = 0; offset + STRIDE <= vertices.length; offset += STRIDE) {
                // Frames are stacked vertically in the texture, so v is squeezed into the frame's
                // band. For example, v 0.5 in frame 1 of 4 gives (0.5 + 1) / 4 = 0.375.
                consumer.addVertex(pose, vertices[offset], vertices[offset + 1], vertices[offset + 2]).setColor(255, 255, 255, 255).setUv(vertices[offset + 3], (vertices[offset + 4] + frame) / frameCount).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(pose, vertices[offset + 5], vertices[offset + 6], vertices[offset + 7]);
            }
        }
    }
}
