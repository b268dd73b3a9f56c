// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl, written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    private final int maxYRotFromCenter;

    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) {
        super(mob);
        // maxYRotFromCenter is never used; the game clamps head turn by it.
        this.maxYRotFromCenter = maxYRotFromCenter;
    }
}
