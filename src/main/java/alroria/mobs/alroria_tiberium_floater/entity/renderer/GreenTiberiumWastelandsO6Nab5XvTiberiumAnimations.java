package alroria.mobs.alroria_tiberium_floater.entity.renderer;

import alroria.mobs.alroria_tiberium_floater.entity.GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The floater rig's clips, baked against its bone tree by GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel. The
 * keyframes are art that is not in the tree: every clip is empty (a length only), so applying it leaves the rig in its
 * bind pose.
 */
public final class GreenTiberiumWastelandsO6Nab5XvTiberiumAnimations {
    /**
     * Lengths are in seconds: idle repeats every 2 s and locomotion every 1 s. ACTIONS divides the
     * profile's milliseconds by 1000, so 1500 ms would give 1.5 s.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0f).looping().build();
    public static final AnimationDefinition LOCOMOTION = AnimationDefinition.Builder.withLength(1.0f).looping().build();
    /**
     * Indexed by the rig's action index: 0 is "above_water_hover", which loops, as long as the rig profile says.
     */
    public static final AnimationDefinition[] ACTIONS = {
            AnimationDefinition.Builder.withLength(
                    GreenTiberiumWastelandsO6Nab5XvTiberiumRigProfile.actionDurationMillis("above_water_hover") / 1000.0f).looping().build()
    };

    /**
     * Holds constants only and is never instantiated.
     */
    private GreenTiberiumWastelandsO6Nab5XvTiberiumAnimations() {
    }
}
