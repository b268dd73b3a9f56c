/*
 * Draws the pitcher plant block entity from a vertex list loaded once from a JSON resource.
 * extractRenderState copies the light and the block's facing into a State object. submit uses that
 * State to rotate the pose around the block's vertical centre line. It then hands over custom
 * geometry that streams the Mesh vertices. Mesh animates by sliding the V texture coordinate
 * through equal horizontal strips of the texture, driven by the wall clock.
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

public final class GreenTiberiumPitcherPlantRenderer
        implements BlockEntityRenderer<GreenTiberiumPitcherPlantBlockEntity, GreenTiberiumPitcherPlantRenderer.State> {

    private static final Identifier TEXTURE = GreenTiberiumWastelands.id(
            "textures/entity/green_tiberium_pitcher_plant.png");
    private static final Identifier MESH_JSON = GreenTiberiumWastelands.id(
            "meshdata/green_tiberium_pitcher_plant_mesh.json");
    private static final RenderType RENDER_TYPE = RenderTypes.entityCutout(TEXTURE);
    /**
     * The mesh is read when the class initialises, so a missing or unreadable resource fails
     * there, not at draw time.
     */
    private static final Mesh MESH = Mesh.load();

    public GreenTiberiumPitcherPlantRenderer(BlockEntityRendererProvider.Context context) { }

    @Override public State createRenderState() { return new State(); }

    @Override
    public void extractRenderState(GreenTiberiumPitcherPlantBlockEntity entity, State state, float partialTicks,
                                   Vec3 cameraPosition, ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        // extractBase fills the shared render state fields, including lightCoords, which submit
        // passes to the mesh.
        State.extractBase(entity, state, breakProgress);
        // toYRot maps facing to degrees: south 0, west 90, north 180, east 270.
        state.yaw = entity.getBlockState().getValue(GreenTiberiumPitcherPlantBlock.FACING).toYRot();
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector nodeCollector,
                       CameraRenderState cameraRenderState) {
        poseStack.pushPose();
        // Translating to the block centre, rotating, then translating back makes the turn happen
        // about the block's middle instead of its corner.
        poseStack.translate(0.5F, 0.0F, 0.5F);
        // A north-facing plant (yaw 180) gets no rotation, so the mesh as authored faces north; a
        // south-facing one is turned 180 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.yaw));
        poseStack.translate(-0.5F, 0.0F, -0.5F);
        nodeCollector.submitCustomGeometry(poseStack, RENDER_TYPE,
                (pose, buffer) -> MESH.emit(pose, buffer, state.lightCoords));
        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen() {
        // Returning true keeps the plant drawn even when its block position itself is outside the
        // view.
        return true;
    }

    public static final class State extends BlockEntityRenderState {
        public float yaw;
    }

    private static final class Mesh {
        /**
         * Each vertex takes 8 floats: position x, y, z, then texture u, v, then normal x, y, z, as
         * read in emit.
         */
        private static final int STRIDE = 8;

        private final float[] vertices;
        private final int frameCount;

        private Mesh(float[] vertices, int frameCount) {
            this.vertices = vertices;
            // Clamping to at least 1 keeps the modulo and division in emit from dividing by zero;
            // a frame_count of 0 or less becomes 1.
            this.frameCount = Math.max(1, frameCount);
        }

        static Mesh load() {
            // The classpath path is built from the identifier as /assets/<namespace>/<path>.
            String resourcePath = "/assets/" + MESH_JSON.getNamespace() + "/" + MESH_JSON.getPath();
            // A missing resource raises a NullPointerException carrying the path, while read
            // failures are wrapped in IllegalStateException. Gson syntax errors are unchecked and
            // pass straight through.
            try (InputStream input = Objects.requireNonNull(
                    GreenTiberiumPitcherPlantRenderer.class.getResourceAsStream(resourcePath),
                    "Missing Green Tiberium Pitcher Plant mesh " + resourcePath);
                 InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
                JsonObject root = new Gson().fromJson(reader, JsonObject.class);
                JsonArray values = root.getAsJsonArray("vertices");
                float[] vertices = new float[values.size()];
                for (int i = 0; i < values.size(); i++) vertices[i] = values.get(i).getAsFloat();
                // frame_count is optional and defaults to a single frame.
                int frameCount = root.has("frame_count") ? root.get("frame_count").getAsInt() : 1;
                return new Mesh(vertices, frameCount);
            } catch (IOException exception) {
                throw new IllegalStateException("Could not load Green Tiberium Pitcher Plant mesh", exception);
            }
        }

        void emit(PoseStack.Pose pose, VertexConsumer consumer, int packedLight) {
            // Dividing milliseconds by 50 advances one frame every 50 ms, which is 20 per second,
            // wrapping at frameCount. For example, with 4 frames, 1,234,567 ms / 50 = 24691, and
            // 24691 % 4 = 3.
            int frame = (int)((System.currentTimeMillis() / 50L) % frameCount);
            // Floats left over that cannot fill a whole 8-float vertex are ignored.
            for (int offset = 0; offset + STRIDE <= vertices.length; offset += STRIDE) {
                // V is remapped into the current frame's strip. With 4 frames, frame 2 and v 0.5,
                // it becomes (0.5 + 2) / 4 = 0.625. Colour is plain white so the texture shows
                // unchanged, and the normal is transformed by the same pose as the position.
                consumer.addVertex(pose, vertices[offset], vertices[offset + 1], vertices[offset + 2])
                        .setColor(255, 255, 255, 255)
                        .setUv(vertices[offset + 3], (vertices[offset + 4] + frame) / frameCount)
                        .setOverlay(OverlayTexture.NO_OVERLAY)
                        .setLight(packedLight)
                        .setNormal(pose, vertices[offset + 5], vertices[offset + 6],
                                vertices[offset + 7]);
            }
        }
    }
}
