// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec, written from the mod's calls (a type only: nothing is encoded here).
package com.mojang.serialization;

public abstract class MapCodec<A> {
    /**
     * The value is ignored here; DataFixerUpper's unit map codec decodes to it.
     */
    public static <A> MapCodec<A> unit(A value) { return new MapCodec<>() {}; }
}
