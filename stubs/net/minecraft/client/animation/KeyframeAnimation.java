// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimation, written from the mod's calls.
package net.minecraft.client.animation;

/** A clip bound to a model's parts. With no keyframes in the stand-in's clips, applying one leaves every part as it is. */
public class KeyframeAnimation {
    KeyframeAnimation() {
    }

    public void apply(long timeMillis, float scale) {
    }

    /** Walk clips run on distance walked: the time is the walk position scaled, the weight the walk speed scaled (at most 1). */
    public void applyWalk(float walkAnimationPos, float walkAnimationSpeed, float timeMultiplier, float speedMultiplier) {
        long time = (long) (walkAnimationPos * 50.0F * timeMultiplier);
        float scale = Math.min(walkAnimationSpeed * speedMultiplier, 1.0F);
        apply(time, scale);
    }
}
