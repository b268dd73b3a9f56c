// Stand-in for Minecraft's net.minecraft.client.animation.AnimationDefinition, written from the mod's calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

/** A keyframed clip. The stand-in's clips carry only their length and looping (their keyframes are art). */
public record AnimationDefinition(float lengthInSeconds, boolean looping) {
    /**
     * Ignores root; the baked clip moves nothing.
     */
    public KeyframeAnimation bake(ModelPart root) { return new KeyframeAnimation(); }

    public static class Builder {
        private final float length;
        private boolean looping;

        private Builder(float length) { this.length = length; }

        public static Builder withLength(float lengthInSeconds) { return new Builder(lengthInSeconds); }

        public Builder looping() {
            this.looping = true;
            return this;
        }

        public AnimationDefinition build() { return new AnimationDefinition(length, looping); }
    }
}
