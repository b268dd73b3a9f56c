// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes, written from the mod's calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType CLOUD = simple("cloud");
    public static final SimpleParticleType COMPOSTER = simple("composter");
    public static final SimpleParticleType ELECTRIC_SPARK = simple("electric_spark");
    public static final SimpleParticleType END_ROD = simple("end_rod");
    public static final SimpleParticleType FLAME = simple("flame");
    public static final SimpleParticleType HAPPY_VILLAGER = simple("happy_villager");
    public static final SimpleParticleType POOF = simple("poof");
    public static final SimpleParticleType PORTAL = simple("portal");
    public static final SimpleParticleType SMOKE = simple("smoke");
    public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false) {
        @Override public String toString() { return "minecraft:dust"; }
    };

    /**
     * Each type here is a bare object whose toString gives its id, and nothing adds it to a
     * registry; vanilla registers every particle type in BuiltInRegistries.PARTICLE_TYPE.
     */
    private static SimpleParticleType simple(String name) {
        return new SimpleParticleType(false) {
            @Override public String toString() { return "minecraft:" + name; }
        };
    }
}
