// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart, written from the mod's calls.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector3fc;

import net.minecraft.core.Direction;

/** A node of a model: its pose, its cubes and its named children. */
public final class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    public boolean visible = true;
    public boolean skipDraw;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void setInitialPose(PartPose pose) { this.initialPose = pose; }

    public void resetPose() { loadPose(initialPose); }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        xRot = pose.xRot();
        yRot = pose.yRot();
        zRot = pose.zRot();
        xScale = pose.xScale();
        yScale = pose.yScale();
        zScale = pose.zScale();
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /** This part and all parts below it, depth first. */
    public List<ModelPart> getAllParts() {
        List<ModelPart> parts = new ArrayList<>();
        collect(parts);
        return parts;
    }

    private void collect(List<ModelPart> parts) {
        parts.add(this);
        for (ModelPart child : children.values()) child.collect(parts);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int lightCoords, int overlayCoords, int color) {
        if (!visible || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        if (!skipDraw) {
            for (Cube cube : cubes) cube.compile(poseStack.last(), buffer, lightCoords, overlayCoords, color);
        }
        for (ModelPart child : children.values()) child.render(poseStack, buffer, lightCoords, overlayCoords, color);
        poseStack.popPose();
    }

    /** Offsets are in model pixels (1/16 block); rotations are applied Z, then Y, then X. */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            poseStack.scale(xScale, yScale, zScale);
        }
    }

    /** A box with one textured face per visible direction, laid out on the texture in the usual box unwrap. */
    public static class Cube {
        public final Polygon[] polygons;
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(int texCoordU, int texCoordV, float originX, float originY, float originZ, float dimensionX, float dimensionY,
                float dimensionZ, float growX, float growY, float growZ, boolean mirror, float texScaleU, float texScaleV,
                Set<Direction> visibleFaces) {
            minX = originX;
            minY = originY;
            minZ = originZ;
            maxX = originX + dimensionX;
            maxY = originY + dimensionY;
            maxZ = originZ + dimensionZ;
            float x0 = originX - growX, y0 = originY - growY, z0 = originZ - growZ;
            float x1 = maxX + growX, y1 = maxY + growY, z1 = maxZ + growZ;
            if (mirror) {
                float swap = x1;
                x1 = x0;
                x0 = swap;
            }
            Vertex v0 = new Vertex(x0, y0, z0, 0.0F, 0.0F);
            Vertex v1 = new Vertex(x1, y0, z0, 0.0F, 0.0F);
            Vertex v2 = new Vertex(x1, y1, z0, 0.0F, 0.0F);
            Vertex v3 = new Vertex(x0, y1, z0, 0.0F, 0.0F);
            Vertex v4 = new Vertex(x0, y0, z1, 0.0F, 0.0F);
            Vertex v5 = new Vertex(x1, y0, z1, 0.0F, 0.0F);
            Vertex v6 = new Vertex(x1, y1, z1, 0.0F, 0.0F);
            Vertex v7 = new Vertex(x0, y1, z1, 0.0F, 0.0F);
            // Texture columns of the unwrap: u0 | depth | width | depth | width; rows: v0 | depth | height.
            float u0 = texCoordU, u1 = u0 + dimensionZ, u2 = u1 + dimensionX, u3 = u2 + dimensionX, u4 = u2 + dimensionZ,
                    u5 = u4 + dimensionX;
            float t0 = texCoordV, t1 = t0 + dimensionZ, t2 = t1 + dimensionY;
            List<Polygon> faces = new ArrayList<>(6);
            if (visibleFaces.contains(Direction.DOWN))
                faces.add(new Polygon(new Vertex[] {v5, v4, v0, v1}, u1, t0, u2, t1, texScaleU, texScaleV, mirror, Direction.DOWN));
            if (visibleFaces.contains(Direction.UP))
                faces.add(new Polygon(new Vertex[] {v2, v3, v7, v6}, u2, t1, u3, t0, texScaleU, texScaleV, mirror, Direction.UP));
            if (visibleFaces.contains(Direction.WEST))
                faces.add(new Polygon(new Vertex[] {v0, v4, v7, v3}, u0, t1, u1, t2, texScaleU, texScaleV, mirror, Direction.WEST));
            if (visibleFaces.contains(Direction.NORTH))
                faces.add(new Polygon(new Vertex[] {v1, v0, v3, v2}, u1, t1, u2, t2, texScaleU, texScaleV, mirror, Direction.NORTH));
            if (visibleFaces.contains(Direction.EAST))
                faces.add(new Polygon(new Vertex[] {v5, v1, v2, v6}, u2, t1, u4, t2, texScaleU, texScaleV, mirror, Direction.EAST));
            if (visibleFaces.contains(Direction.SOUTH))
                faces.add(new Polygon(new Vertex[] {v4, v5, v6, v7}, u4, t1, u5, t2, texScaleU, texScaleV, mirror, Direction.SOUTH));
            polygons = faces.toArray(new Polygon[0]);
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int lightCoords, int overlayCoords, int color) {
            Vector3f scratch = new Vector3f();
            for (Polygon polygon : polygons) {
                Vector3f normal = pose.transformNormal(polygon.normal(), new Vector3f());
                for (Vertex vertex : polygon.vertices()) {
                    pose.pose().transformPosition(vertex.worldX(), vertex.worldY(), vertex.worldZ(), scratch);
                    buffer.addVertex(scratch.x(), scratch.y(), scratch.z(), color, vertex.u(), vertex.v(), overlayCoords, lightCoords,
                            normal.x(), normal.y(), normal.z());
                }
            }
        }
    }

    /** A quad; its corners carry their texture coordinates (0..1). */
    public record Polygon(Vertex[] vertices, Vector3fc normal) {
        /** Gives the corners the UV rectangle (u1,v1)-(u2,v2) in pixels of a texScaleU x texScaleV sheet. */
        public Polygon(Vertex[] vertices, float u1, float v1, float u2, float v2, float texScaleU, float texScaleV, boolean mirror,
                Direction direction) {
            this(mapUv(vertices, u1 / texScaleU, v1 / texScaleV, u2 / texScaleU, v2 / texScaleV, mirror), normalOf(direction, mirror));
        }

        private static Vertex[] mapUv(Vertex[] vertices, float u1, float v1, float u2, float v2, boolean mirror) {
            Vertex[] mapped = {
                vertices[0].remap(u2, v1), vertices[1].remap(u1, v1), vertices[2].remap(u1, v2), vertices[3].remap(u2, v2)
            };
            if (mirror) {
                for (int i = 0; i < 2; i++) {
                    Vertex swap = mapped[i];
                    mapped[i] = mapped[3 - i];
                    mapped[3 - i] = swap;
                }
            }
            return mapped;
        }

        private static Vector3fc normalOf(Direction direction, boolean mirror) {
            Vector3f normal = new Vector3f(direction.getStepX(), direction.getStepY(), direction.getStepZ());
            if (mirror) normal.mul(-1.0F, 1.0F, 1.0F);
            return normal;
        }
    }

    /** A corner in model pixels with its texture coordinates. */
    public record Vertex(float x, float y, float z, float u, float v) {
        public Vertex remap(float u, float v) { return new Vertex(x, y, z, u, v); }

        public float worldX() { return x / 16.0F; }
        public float worldY() { return y / 16.0F; }
        public float worldZ() { return z / 16.0F; }
    }
}
