// Stand-in for Blaze3D's com.mojang.blaze3d.vertex.BufferBuilder: keeps the vertices it is given in a list.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records every vertex instead of packing it into a GPU buffer. */
public class BufferBuilder implements VertexConsumer {
    /** One recorded vertex; the setters fill in the last one added. */
    public static final class Vertex {
        public final float x, y, z;
        public int color = -1;
        public float u, v;
        public int overlay, light;
        public float normalX, normalY, normalZ;

        Vertex(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    private final List<Vertex> vertices = new ArrayList<>();

    public List<Vertex> vertices() { return vertices; }

    private Vertex current() {
        if (vertices.isEmpty()) throw new IllegalStateException("Not building!");
        return vertices.get(vertices.size() - 1);
    }

    /**
     * Appends to an unbounded list and ignores any vertex format. Minecraft's builder writes only
     * its format's elements into a byte buffer.
     */
    @Override public VertexConsumer addVertex(float x, float y, float z) {
        vertices.add(new Vertex(x, y, z));
        return this;
    }

    @Override public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        current().color = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF;
        return this;
    }

    @Override public VertexConsumer setUv(float u, float v) {
        Vertex vertex = current();
        vertex.u = u;
        vertex.v = v;
        return this;
    }

    @Override public VertexConsumer setOverlay(int overlayCoords) {
        current().overlay = overlayCoords;
        return this;
    }

    @Override public VertexConsumer setLight(int lightCoords) {
        current().light = lightCoords;
        return this;
    }

    @Override public VertexConsumer setNormal(float x, float y, float z) {
        Vertex vertex = current();
        vertex.normalX = x;
        vertex.normalY = y;
        vertex.normalZ = z;
        return this;
    }
}
