// Stand-in for Minecraft's net.minecraft.world.entity.WalkAnimationState, written from the mod's calls.
package net.minecraft.world.entity;

/** Limb-swing state: speed eases toward the distance walked each tick, position advances by the speed. */
public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    public void update(float targetSpeed, float factor, float positionScale) {
        this.speedOld = speed;
        this.speed += (targetSpeed - speed) * factor;
        this.position += speed * positionScale;
    }

    public void stop() {
        this.speedOld = 0.0F;
        this.speed = 0.0F;
        this.position = 0.0F;
    }

    public float speed() { return speed; }

    public float speed(float partialTick) { return speedOld + (speed - speedOld) * partialTick; }

    public float position() { return position; }

    public float position(float partialTick) { return position - speed * (1.0F - partialTick); }
}
