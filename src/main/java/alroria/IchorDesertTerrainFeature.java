/*
 * A separate subclass of IchorTerrainFeature that adds no behaviour of its own.
 */
package alroria;

public final class IchorDesertTerrainFeature extends IchorTerrainFeature {}
