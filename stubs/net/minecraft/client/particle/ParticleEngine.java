// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine, written from the mod's calls.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the live particles and ticks them; also records every particle ever added, so a check can read it. */
public class ParticleEngine {
    private final List<Particle> particles = new ArrayList<>();
    private final List<Particle> added = new ArrayList<>();

    /**
     * Live at once; vanilla queues them for next tick.
     */
    public void add(Particle particle) {
        particles.add(particle);
        added.add(particle);
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(particle -> !particle.isAlive());
    }

    public List<Particle> getLiveParticles() { return Collections.unmodifiableList(particles); }

    public List<Particle> getAddedParticles() { return Collections.unmodifiableList(added); }
}
