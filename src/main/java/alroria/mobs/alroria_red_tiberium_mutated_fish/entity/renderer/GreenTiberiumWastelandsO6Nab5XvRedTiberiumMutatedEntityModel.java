package alroria.mobs.alroria_red_tiberium_mutated_fish.entity.renderer;

import alroria.mobs.alroria_red_tiberium_mutated_fish.entity.GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile;

import java.util.List;
import java.util.Map;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.rendertype.RenderTypes;

/**
 * Client model for the red mutated fish rig, shaped like the floater rig model. The bone tree and the clips' keyframes
 * are art that is not in the tree: the model is a root part holding one empty "root" bone, and every clip is
 * empty, so the rig draws no cubes and stays in its bind pose.
 */
public final class GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel extends EntityModel<GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState> {
    /**
     * Passed to applyWalk together with the 2.5 literal in setupAnim, as in the floater model.
     */
    private static final float LOCOMOTION_TIME_SCALE = 5.0f;

    /**
     * Idle runs a 2 s loop driven by ageMillis; locomotion runs a 1 s loop driven by travel
     * position.
     */
    private static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(2.0f).looping().build();
    private static final AnimationDefinition LOCOMOTION = AnimationDefinition.Builder.withLength(1.0f).looping().build();
    /**
     * One clip per action of the rig profile, in its index order: 0 is "primary_attack", played once, as long as
     * the profile says.
     */
    private static final AnimationDefinition[] ACTIONS = {
            AnimationDefinition.Builder.withLength(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRigProfile.actionDurationMillis("primary_attack") / 1000.0f).build()
    };

    /**
     * Field initializers run after the super constructor, so root() already returns the part built
     * by createRoot.
     */
    private final KeyframeAnimation idleAnimation = IDLE.bake(root());
    private final KeyframeAnimation locomotionAnimation = LOCOMOTION.bake(root());
    /**
     * Slot i holds the baked form of ACTIONS[i]; setupAnim indexes it by state.actionIndex.
     */
    private final KeyframeAnimation[] actionAnimations = new KeyframeAnimation[ACTIONS.length];

    public GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedEntityModel() {
        super(createRoot(), RenderTypes::entityCutout);
        // Baking by index keeps actionAnimations[i] matched to ACTIONS[i], which setupAnim relies
        // on.
        for (int index = 0; index < actionAnimations.length; index++) {
            actionAnimations[index] = ACTIONS[index].bake(root());
        }
    }

    /**
     * Picks exactly one clip per frame, in priority order: a valid action, then locomotion, then idle.
     */
    @Override
    public void setupAnim(GreenTiberiumWastelandsO6Nab5XvRedTiberiumMutatedRenderState state) {
        // Resets every part to its initial pose, so each frame's clip starts from the bind pose
        // rather than last frame's result.
        super.setupAnim(state);
        // 50 ms per game tick
        long ageMillis = (long) (state.ageInTicks * 50.0f);
        // A negative index, or one at or past the array length, means no action is playing.
        if (state.actionIndex >= 0 && state.actionIndex < actionAnimations.length) {
            actionAnimations[state.actionIndex].apply(state.actionTimeMillis, 1.0f);
            return;
        }
        // Speeds of 0.02 or less count as standing still.
        if (state.horizontalTravelSpeed > 0.02f) {
            // Blend strength is speed × 2.5, capped at 1: speed 0.2 blends at half, 0.4 or more at
            // full. Clip time advances 5 times faster than travel position.
            locomotionAnimation.applyWalk(state.horizontalTravelPosition, state.horizontalTravelSpeed, LOCOMOTION_TIME_SCALE, 2.5f);
            return;
        }
        idleAnimation.apply(ageMillis, 1.0f);
    }

    /**
     * Wraps the rig under a child named "root", as the floater model does; the rig bone itself is empty.
     */
    private static ModelPart createRoot() {
        ModelPart rig = new ModelPart(List.of(), Map.of());
        rig.setInitialPose(PartPose.ZERO);
        ModelPart root = new ModelPart(List.of(), Map.of("root", rig));
        root.setInitialPose(PartPose.ZERO);
        return root;
    }
}
