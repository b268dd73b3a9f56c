// Stand-in for Minecraft's net.minecraft.core.Direction, written from the mod's calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down", -1, Axis.Y, 0, -1, 0),
    UP("up", -1, Axis.Y, 0, 1, 0),
    NORTH("north", 2, Axis.Z, 0, 0, -1),
    SOUTH("south", 0, Axis.Z, 0, 0, 1),
    WEST("west", 1, Axis.X, -1, 0, 0),
    EAST("east", 3, Axis.X, 1, 0, 0);

    private final String name;
    private final int data2d;
    private final Axis axis;
    private final int stepX, stepY, stepZ;

    Direction(String name, int data2d, Axis axis, int stepX, int stepY, int stepZ) {
        this.name = name; this.data2d = data2d; this.axis = axis;
        this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ;
    }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }
    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Axis getAxis() { return axis; }
    public String getName() { return name; }
    public float toYRot() { return (float) ((data2d & 3) * 90); }

    private static Direction from2DDataValue(int value) {
        return switch (Math.abs(value % 4)) { case 0 -> SOUTH; case 1 -> WEST; case 2 -> NORTH; default -> EAST; };
    }
    public static Direction fromYRot(double yRot) { return from2DDataValue(Mth.floor(yRot / 90.0 + 0.5) & 3); }

    @Override public String getSerializedName() { return name; }
    @Override public String toString() { return name; }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");

        private final String name;
        Axis(String name) { this.name = name; }

        @Override public boolean test(Direction d) { return d != null && d.getAxis() == this; }
        @Override public String getSerializedName() { return name; }
        @Override public String toString() { return name; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST),
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;
        Plane(Direction... faces) { this.faces = List.of(faces); }

        public Direction getRandomDirection(RandomSource random) { return faces.get(random.nextInt(faces.size())); }
        @Override public boolean test(Direction d) { return d != null && faces.contains(d); }
        @Override public Iterator<Direction> iterator() { return faces.iterator(); }
        public Stream<Direction> stream() { return faces.stream(); }
    }
}
