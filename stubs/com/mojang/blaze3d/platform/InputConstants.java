// Stand-in for Blaze3D's com.mojang.blaze3d.platform.InputConstants (keys), written for the host's key handling.
package com.mojang.blaze3d.platform;

import java.util.Objects;

public final class InputConstants {
    private InputConstants() {
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        /**
         * Makes a new Key on each call; Minecraft caches one Key per value, though equals here
         * still matches by type and value.
         */
        public Key getOrCreate(int value) { return new Key(this, value); }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() { return type; }
        public int getValue() { return value; }

        @Override public boolean equals(Object o) {
            return o instanceof Key other && other.type == type && other.value == value;
        }
        @Override public int hashCode() { return Objects.hash(type, value); }
        @Override public String toString() { return type + ":" + value; }
    }
}
