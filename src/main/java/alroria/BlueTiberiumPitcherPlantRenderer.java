/*
 * Block entity renderer that draws the pitcher plant from a vertex list read out of a JSON
 * resource, not from a baked block model. The mesh is loaded once when the class initialises.
 * extractRenderState records the light and the block's facing as a yaw angle. submit then rotates
 * the mesh about the block centre and streams every vertex into the cutout render type. The
 * texture holds frame_count animation frames stacked vertically, and emit picks one from
 * wall-clock time, so every plant animates in step.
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

/** Draws the plant from a custom JSON vertex mesh with vertically stacked animation frames. */
public final class BlueTiberiumPitcherPlantRenderer
        implements BlockEntityRenderer<BlueTiberiumPitcherPlantBlockEntity, BlueTiberiumPitcherPlantRenderer.State> {
    private static final Identifier TEXTURE = GreenTiberiumWastelands.id(
            "textures/entity/blue_tiberium_pitcher_plant.png");
    private static final Identifier MESH_JSON = GreenTiberiumWastelands.id(
            "models/entity/blue_tiberium_pitcher_plant_mesh.json");
    private static final RenderType RENDER_TYPE = RenderTypes.entityCutout(TEXTURE);
    /**
     * Loaded eagerly at class initialisation. A missing or unreadable mesh file therefore fails
     * the first use of this renderer class, not each frame.
     */
    private static final Mesh MESH = Mesh.load();

    public BlueTiberiumPitcherPlantRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(BlueTiberiumPitcherPlantBlockEntity blockEntity, State state,
                                   float partialTicks, Vec3 cameraPosition,
                                   ModelFeatureRenderer.CrumblingOverlay breakProgress) {
        State.extractBase(blockEntity, state, breakProgress);
        // toYRot gives 0 for south, 90 for west, 180 for north and 270 for east. submit turns this
        // into a model rotation.
        state.yaw = blockEntity.getBlockState().getValue(BlueTiberiumPitcherPlantBlock.FACING).toYRot();
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // The rotation is wrapped in translations to and from (0.5, 0, 0.5) so the mesh turns
        // about the block's vertical centre line rather than its corner. For example, a
        // north-facing plant has yaw 180 and gets a rotation of 0 degrees.
        poseStack.pushPose();
        poseStack.translate(0.5F, 0.0F, 0.5F);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.yaw));
        poseStack.translate(-0.5F, 0.0F, -0.5F);
        collector.submitCustomGeometry(poseStack, RENDER_TYPE,
                (pose, consumer) -> MESH.emit(pose, consumer, state.lightCoords));
        poseStack.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen() {
        // The mesh can extend beyond its own block, so it is kept drawing even when the block
        // itself is outside the view.
        return true;
    }

    /**
     * Render state carrying the yaw, extracted on the game side and read in submit.
     */
    public static final class State extends BlockEntityRenderState { public float yaw; }

    private static final class Mesh {
        /** Floats per vertex: position (3), uv (2), normal (3). */
        private static final int STRIDE = 8;
        private final float[] vertices;
        private final int frameCount;

        private Mesh(float[] vertices, int frameCount) {
            this.vertices = vertices;
            // A frame_count of 0 or less is clamped to 1, which keeps both the modulo and the
            // division in emit away from zero.
            this.frameCount = Math.max(1, frameCount);
        }

        static Mesh load() {
            // Builds a classpath path such as /assets/<namespace>/models/entity/..., the layout
            // where resource packs in the jar keep assets.
            String path = "/assets/" + MESH_JSON.getNamespace() + "/" + MESH_JSON.getPath();
            try (InputStream input = Objects.requireNonNull(
                            BlueTiberiumPitcherPlantRenderer.class.getResourceAsStream(path),
                            "Missing Blue Tiberium Pitcher Plant mesh " + path);
                    InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
                JsonObject root = new Gson().fromJson(reader, JsonObject.class);
                JsonArray values = root.getAsJsonArray("vertices");
                float[] vertices = new float[values.size()];
                for (int i = 0; i < values.size(); i++) vertices[i] = values.get(i).getAsFloat();
                // With no frame_count key the whole texture height is treated as a single frame.
                int frames = root.has("frame_count") ? root.get("frame_count").getAsInt() : 1;
                return new Mesh(vertices, frames);
            } catch (IOException exception) {
                throw new IllegalStateException("Could not load Blue Tiberium Pitcher Plant mesh", exception);
            }
        }

        void emit(PoseStack.Pose pose, VertexConsumer consumer, int light) {
            // The frame advances every 50 ms, that is 20 frames per second, and wraps at
            // frameCount. For example, with 4 frames and a clock of 1,234,567 ms: 1,234,567 / 50 =
            // 24,691, and 24,691 % 4 = 3.
            int frame = (int) ((System.currentTimeMillis() / 50L) % frameCount);
            // The loop walks the array in 8-float records and stops before any incomplete record
            // at the end, so trailing floats are ignored.
            for (int offset = 0; offset + STRIDE <= vertices.length; offset += STRIDE) {
                // Each mesh V coordinate (0 to 1 within one frame) is shifted into its frame's
                // strip. With 4 frames, frame 3 and v = 0.5 this gives (0.5 + 3) / 4 = 0.875.
                consumer.addVertex(pose, vertices[offset], vertices[offset + 1], vertices[offset + 2])
                        .setColor(255, 255, 255, 255)
                        .setUv(vertices[offset + 3], (vertices[offset + 4] + frame) / frameCount)
                        .setOverlay(OverlayTexture.NO_OVERLAY).setLight(light)
                        .setNormal(pose, vertices[offset + 5], vertices[offset + 6], vertices[offset + 7]);
            }
        }
    }
}
