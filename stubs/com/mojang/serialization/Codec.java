// Stand-in for DataFixerUpper's com.mojang.serialization.Codec, written from the mod's calls (a type only: nothing is encoded here).
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * The value is ignored here; DataFixerUpper's unit codec decodes to it.
     */
    static <A> Codec<A> unit(A value) { return new Codec<>() {}; }
}
