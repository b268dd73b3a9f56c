/*
 * Builds a floating creature model entirely in code as a tree of ModelParts, where each box gets
 * six hand-set UV rectangles on a 1024 by 1024 texture, and picks one baked keyframe clip to pose
 * it each frame. The constructor builds the tree through createRoot, hands it to the base model,
 * then bakes the idle, locomotion and action clips against that tree. Each bone factory fills an
 * insertion-ordered child map with boxes from createCubePart and with child bones from other
 * factories. It then stores the same PartPose as both the current and the initial pose. setupAnim
 * runs every frame and applies an action clip, the walk clip or the idle clip, in that order of
 * precedence. Boxes are RigCube instances whose default faces are replaced, and whose compile
 * method writes transformed vertices straight into the vertex consumer.
 */
package alroria.mobs.alroria_tiberium_floater.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.Direction;

import org.joml.Vector3f;

/**
 * Model bound to a render state whose age, action index, action time and horizontal travel values
 * drive posing. The whole part tree is assembled by the static factories below rather than from a
 * layer definition, and every box carries explicit per-face UV rectangles.
 */
public final class GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel extends EntityModel<GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState> {
    /**
     * Texture size in pixels. Every UV value passed to createCubePart is in pixels and is divided
     * by these sizes when a polygon is built, so u 1024 reaches the right edge. Changing them
     * without resizing the texture would stretch or shrink every face.
     */
    private static final float TEXTURE_WIDTH = 1024f;
    private static final float TEXTURE_HEIGHT = 1024f;
    /**
     * Time multiplier for applyWalk, which turns travel position into clip time as position times
     * 50 times this value. For example a position of 2.0 plays the walk at 2.0 × 50 × 5.0 = 500 ms
     * into the clip.
     */
    private static final float LOCOMOTION_TIME_SCALE = 5.0f;

    /**
     * Baked in a field initializer, which Java runs after the super constructor has stored the
     * root, so root() already returns the tree built by createRoot. Baking binds the clip to bones
     * of that tree by name, so renaming a child key in the factories below can detach it from the
     * clips.
     */
    private final KeyframeAnimation idleAnimation =
            GreenTiberiumWastelandsO6Nab5XvTiberiumAnimations.IDLE.bake(root());

    /**
     * Baked the same way as the idle clip, but driven by travel position and speed through
     * applyWalk rather than by elapsed time.
     */
    private final KeyframeAnimation locomotionAnimation =
            GreenTiberiumWastelandsO6Nab5XvTiberiumAnimations.LOCOMOTION.bake(root());

    /**
     * One slot per entry of ACTIONS, in the same order, so state.actionIndex selects a clip
     * directly. Java fills the slots with null at field initialization, and the constructor loop
     * then bakes a clip into each one.
     */
    private final KeyframeAnimation[] actionAnimations =
            new KeyframeAnimation[GreenTiberiumWastelandsO6Nab5XvTiberiumAnimations.ACTIONS.length];

    /**
     * Passes the tree to the base model first. Java then runs the field initializers, and the
     * constructor bakes each action clip last, by which point root() is set and the array already
     * exists.
     */
    public GreenTiberiumWastelandsO6Nab5XvTiberiumEntityModel() {
        // createRoot is static because no instance exists before super(...) returns.
        // RenderTypes::entityCutout is the function the base model uses to turn a texture location
        // into a cutout render type.
        super(createRoot(), RenderTypes::entityCutout);
        // Bakes index for index, which keeps actionAnimations aligned with ACTIONS. If ACTIONS is
        // empty, the array is empty, every actionIndex fails the range check, and setupAnim falls
        // through to walking or idle.
        for (int index = 0; index < actionAnimations.length; index++) {
            actionAnimations[index] = GreenTiberiumWastelandsO6Nab5XvTiberiumAnimations.ACTIONS[index].bake(root());
        }
    }

    /**
     * Applies one clip per frame by precedence: a valid action first, then walking when moving
     * faster than the threshold, otherwise idle. For example actionIndex -1 with speed 0.1 plays
     * the walk, while the same speed with actionIndex 0 plays action 0 and ignores movement.
     */
    @Override
    public void setupAnim(GreenTiberiumWastelandsO6Nab5XvTiberiumRenderState state) {
        // The base implementation runs before any clip is applied, so the clip's writes to the
        // parts are the last ones made this frame.
        super.setupAnim(state);
        // 50 ms per game tick
        long ageMillis = (long) (state.ageInTicks * 50.0f);
        // Both bounds are checked. A negative index and an index past the last baked clip both
        // drop through to the movement checks instead of throwing an
        // ArrayIndexOutOfBoundsException.
        if (state.actionIndex >= 0 && state.actionIndex < actionAnimations.length) {
            // Action time comes from the render state, not from entity age, so the clip position
            // depends on how the state's timer is set. Weight 1.0 applies the clip at full
            // strength, and the return keeps the walk and idle clips from overwriting it.
            actionAnimations[state.actionIndex].apply(state.actionTimeMillis, 1.0f);
            return;
        }
        // The comparison is strict, so a speed of exactly 0.02, or any smaller value, shows idle
        // instead of the walk cycle.
        if (state.horizontalTravelSpeed > 0.02f) {
            // applyWalk multiplies speed by 2.5 and caps the result at 1 to get the clip weight. A
            // speed of 0.2 plays at weight 0.5, and any speed of 0.4 or more plays at full weight.
            // Travel position times 50 times 5.0 gives the clip time.
            locomotionAnimation.applyWalk(state.horizontalTravelPosition, state.horizontalTravelSpeed, LOCOMOTION_TIME_SCALE, 2.5f);
            return;
        }
        // Loops the idle clip on entity age in milliseconds at full weight. Reached only when no
        // action index is in range and horizontal speed is at most 0.02.
        idleAnimation.apply(ageMillis, 1.0f);
    }

    /**
     * Top of the tree: an empty part with one child, keyed "root", that holds the rig. The top
     * part is posed at zero, so the rig bone's own offset is the first real transform.
     */
    private static ModelPart createRoot() {
        ModelPart rig = createBoneRoot();
        // Map.of gives an immutable single-entry child map. Ordering does not matter at this level
        // because there is only one child.
        ModelPart root = new ModelPart(List.of(), Map.of("root", rig));
        // Records zero offset and rotation as the pose this part returns to when it is reset.
        root.setInitialPose(PartPose.ZERO);
        return root;
    }

    /**
     * Rig bone under the top part. It holds only the bladder bone and shifts everything below it
     * by (9.6173, 24.8866, 0.6895) with no rotation.
     */
    private static ModelPart createBoneRoot() {
        // LinkedHashMap keeps children in insertion order, which fixes the order in which they are
        // visited when the tree is walked or drawn.
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("bladder", createBoneBladder());
        ModelPart part = new ModelPart(List.of(), children);
        // Every bone factory ends with this pattern: offset and rotation built once, then given to
        // both calls below.
        PartPose pose = PartPose.offsetAndRotation(9.6173f, 24.8866f, 0.6895f, 0.0f, 0.0f, 0.0f);
        // loadPose moves the part now, and setInitialPose stores the same pose as the one a reset
        // returns to, so animation offsets are added on top of it. Passing the two calls different
        // poses would make the first frame differ from every later reset.
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Main body bone. It holds twenty-seven boxes keyed __cube_0 to __cube_26, then the calyx and
     * four whip bones. Every box and child bone is placed relative to this bone's pivot, so moving
     * the bladder carries the calyx, the whips, and through the calyx the trails.
     */
    private static ModelPart createBoneBladder() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        // Argument layout used by every box: the minimum corner, the size, then u1 v1 u2 v2 for
        // the down, up, west, north, east and south faces, then the pose. Here the corner is minus
        // half the size (-1.0675 for a width of 2.135), so the box is centred on its pivot. The z
        // rotation of 0.523599 rad is about 30 degrees.
        children.put("__cube_0_bladder", createCubePart(
                -1.0675f, -3.2026f, -1.0675f,
                2.135f, 6.4051f, 2.135f,
                501.0f, 426.0f, 505.0f, 430.0f, 509.0f, 426.0f, 513.0f, 430.0f, 909.0f, 346.0f, 913.0f, 359.0f, 893.0f, 346.0f, 897.0f, 359.0f, 885.0f, 346.0f, 889.0f, 359.0f, 901.0f, 346.0f, 905.0f, 359.0f,
                PartPose.offsetAndRotation(-5.3376f, -6.9388f, -13.1305f, 0.0f, 0.0f, 0.523599f)
        ));
        // This box's down face reads pixels 839 to 843 by 434 to 437, a 4 by 3 rectangle. The pose
        // tilts it about z by -0.418879 rad, about -24 degrees.
        children.put("__cube_1_bladder", createCubePart(
                -0.9607f, -1.6013f, -0.7473f,
                1.9215f, 3.2026f, 1.4945f,
                839.0f, 434.0f, 843.0f, 437.0f, 846.0f, 434.0f, 850.0f, 437.0f, 223.0f, 414.0f, 226.0f, 420.0f, 177.0f, 414.0f, 181.0f, 420.0f, 217.0f, 414.0f, 220.0f, 420.0f, 185.0f, 414.0f, 189.0f, 420.0f,
                PartPose.offsetAndRotation(-3.9499f, -3.2025f, -14.7318f, 0.0f, 0.0f, -0.418879f)
        ));
        // Sits on the other side of the body from the first two boxes, at x 5.3376 and z 14.4115
        // against their negative x and z. It is tilted -30 degrees about z.
        children.put("__cube_2_bladder", createCubePart(
                -1.0675f, -3.7363f, -0.7473f,
                2.135f, 7.4726f, 1.4945f,
                853.0f, 434.0f, 857.0f, 437.0f, 860.0f, 434.0f, 864.0f, 437.0f, 827.0f, 316.0f, 830.0f, 331.0f, 805.0f, 316.0f, 809.0f, 331.0f, 821.0f, 316.0f, 824.0f, 331.0f, 813.0f, 316.0f, 817.0f, 331.0f,
                PartPose.offsetAndRotation(5.3376f, -3.2025f, 14.4115f, 0.0f, 0.0f, -0.523599f)
        ));
        // Boxes 3 to 26 form eight triples that each share one rotation: a centred box followed by
        // two flatter boxes of the same x width, placed to either side in x. This centred box
        // spans 6.677 by 4.9856 by 7.8553 and is turned 1.55956 rad about z, just under a quarter
        // turn.
        children.put("__cube_3_bladder", createCubePart(
                -3.3384f, -2.4929f, -3.9277f,
                6.677f, 4.9856f, 7.8553f,
                728.0f, 280.0f, 741.0f, 296.0f, 754.0f, 280.0f, 767.0f, 296.0f, 701.0f, 372.0f, 717.0f, 382.0f, 727.0f, 372.0f, 740.0f, 382.0f, 675.0f, 372.0f, 691.0f, 382.0f, 750.0f, 372.0f, 763.0f, 382.0f,
                PartPose.offsetAndRotation(-0.0226f, 10.8064f, 0.0225f, 0.0f, 0.011235f, 1.55956f)
        ));
        // Side box of the first triple. It keeps the 6.677 width but is only 1.9299 tall and
        // 5.6558 deep, placed at x -3.2389. Its twin below sits at x 3.1938.
        children.put("__cube_4_bladder", createCubePart(
                -3.3385f, -0.9649f, -2.8280f,
                6.677f, 1.9299f, 5.6558f,
                251.0f, 372.0f, 264.0f, 383.0f, 275.0f, 372.0f, 288.0f, 383.0f, 392.0f, 426.0f, 403.0f, 430.0f, 245.0f, 426.0f, 258.0f, 430.0f, 377.0f, 426.0f, 388.0f, 430.0f, 262.0f, 426.0f, 275.0f, 430.0f,
                PartPose.offsetAndRotation(-3.2389f, 10.8426f, 0.0225f, 0.0f, 0.011235f, 1.55956f)
        ));
        // Positive-x side box of the first triple. Its corner differs from the previous box's only
        // in the fourth decimal of x.
        children.put("__cube_5_bladder", createCubePart(
                -3.3387f, -0.9649f, -2.8280f,
                6.677f, 1.9299f, 5.6558f,
                299.0f, 372.0f, 312.0f, 383.0f, 323.0f, 372.0f, 336.0f, 383.0f, 422.0f, 426.0f, 433.0f, 430.0f, 279.0f, 426.0f, 292.0f, 430.0f, 407.0f, 426.0f, 418.0f, 430.0f, 296.0f, 426.0f, 309.0f, 430.0f,
                PartPose.offsetAndRotation(3.1938f, 10.7703f, 0.0225f, 0.0f, 0.011235f, 1.55956f)
        ));
        // Second triple, centred box 15.8709 by 11.8755 by 18.6718 at y 6.8. Going down the list,
        // the triples move from y 10.8 toward y -17.2, growing in width before shrinking again.
        children.put("__cube_6_bladder", createCubePart(
                -7.9355f, -5.9377f, -9.3359f,
                15.8709f, 11.8755f, 18.6718f,
                256.0f, 183.0f, 288.0f, 220.0f, 304.0f, 183.0f, 336.0f, 220.0f, 603.0f, 236.0f, 640.0f, 260.0f, 656.0f, 236.0f, 688.0f, 260.0f, 550.0f, 236.0f, 587.0f, 260.0f, 704.0f, 236.0f, 736.0f, 260.0f,
                PartPose.offsetAndRotation(-0.1034f, 6.8f, 0.1033f, 0.0f, 0.029086f, 1.541698f)
        ));
        // Its side boxes keep the 15.8709 width but are 4.597 tall and 13.4437 deep, at x -7.7618
        // and 7.555.
        children.put("__cube_7_bladder", createCubePart(
                -7.9355f, -2.2985f, -6.7218f,
                15.8709f, 4.597f, 13.4437f,
                146.0f, 236.0f, 178.0f, 263.0f, 194.0f, 236.0f, 226.0f, 263.0f, 973.0f, 372.0f, 1000.0f, 381.0f, 773.0f, 372.0f, 805.0f, 381.0f, 937.0f, 372.0f, 964.0f, 381.0f, 814.0f, 372.0f, 846.0f, 381.0f,
                PartPose.offsetAndRotation(-7.7618f, 7.0229f, 0.1033f, 0.0f, 0.029086f, 1.541698f)
        ));
        children.put("__cube_8_bladder", createCubePart(
                -7.9354f, -2.2985f, -6.7218f,
                15.8709f, 4.597f, 13.4437f,
                242.0f, 236.0f, 274.0f, 263.0f, 290.0f, 236.0f, 322.0f, 263.0f, 45.0f, 396.0f, 72.0f, 405.0f, 855.0f, 372.0f, 887.0f, 381.0f, 9.0f, 396.0f, 36.0f, 405.0f, 896.0f, 372.0f, 928.0f, 381.0f,
                PartPose.offsetAndRotation(7.555f, 6.5771f, 0.1033f, 0.0f, 0.029086f, 1.541698f)
        ));
        // Third triple, 22.0133 wide at y 2.7966, with a y rotation of 0.040844 rad added to the
        // near-quarter turn about z.
        children.put("__cube_9_bladder", createCubePart(
                -11.0067f, -8.2393f, -12.9490f,
                22.0133f, 16.4786f, 25.8980f,
                406.0f, 48.0f, 450.0f, 100.0f, 466.0f, 48.0f, 510.0f, 100.0f, 684.0f, 183.0f, 736.0f, 216.0f, 752.0f, 183.0f, 796.0f, 216.0f, 616.0f, 183.0f, 668.0f, 216.0f, 812.0f, 183.0f, 856.0f, 216.0f,
                PartPose.offsetAndRotation(-0.2434f, 2.7966f, 0.2434f, 0.0f, 0.040844f, 1.529919f)
        ));
        children.put("__cube_10_bladder", createCubePart(
                -11.0067f, -3.1895f, -9.3233f,
                22.0133f, 6.3788f, 18.6466f,
                16.0f, 183.0f, 60.0f, 220.0f, 76.0f, 183.0f, 120.0f, 220.0f, 735.0f, 346.0f, 772.0f, 359.0f, 249.0f, 346.0f, 293.0f, 359.0f, 685.0f, 346.0f, 722.0f, 359.0f, 306.0f, 346.0f, 350.0f, 359.0f,
                PartPose.offsetAndRotation(-10.8659f, 3.2311f, 0.2434f, 0.0f, 0.040844f, 1.529919f)
        ));
        children.put("__cube_11_bladder", createCubePart(
                -11.0066f, -3.1892f, -9.3233f,
                22.0133f, 6.3788f, 18.6466f,
                136.0f, 183.0f, 180.0f, 220.0f, 196.0f, 183.0f, 240.0f, 220.0f, 835.0f, 346.0f, 872.0f, 359.0f, 363.0f, 346.0f, 407.0f, 359.0f, 785.0f, 346.0f, 822.0f, 359.0f, 420.0f, 346.0f, 464.0f, 359.0f,
                PartPose.offsetAndRotation(10.379f, 2.3621f, 0.2434f, 0.0f, 0.040844f, 1.529919f)
        ));
        // Fourth triple, 25.2213 wide at y -1.2041. Its side boxes follow at x -12.5885 and
        // 11.749.
        children.put("__cube_12_bladder", createCubePart(
                -12.6106f, -9.4413f, -14.8360f,
                25.2213f, 18.8826f, 29.6721f,
                150.0f, 48.0f, 200.0f, 107.0f, 216.0f, 48.0f, 266.0f, 107.0f, 657.0f, 124.0f, 716.0f, 162.0f, 866.0f, 124.0f, 916.0f, 162.0f, 582.0f, 124.0f, 641.0f, 162.0f, 932.0f, 124.0f, 982.0f, 162.0f,
                PartPose.offsetAndRotation(-0.4198f, -1.2041f, 0.4197f, 0.0f, 0.047176f, 1.523568f)
        ));
        children.put("__cube_13_bladder", createCubePart(
                -12.6106f, -3.6547f, -10.6818f,
                25.2213f, 7.3094f, 21.3640f,
                794.0f, 48.0f, 844.0f, 91.0f, 860.0f, 48.0f, 910.0f, 91.0f, 399.0f, 316.0f, 442.0f, 331.0f, 81.0f, 316.0f, 131.0f, 331.0f, 341.0f, 316.0f, 384.0f, 331.0f, 146.0f, 316.0f, 196.0f, 331.0f,
                PartPose.offsetAndRotation(-12.5885f, -0.6289f, 0.4197f, 0.0f, 0.047176f, 1.523568f)
        ));
        children.put("__cube_14_bladder", createCubePart(
                -12.6107f, -3.6546f, -10.6818f,
                25.2213f, 7.3094f, 21.3640f,
                926.0f, 48.0f, 976.0f, 91.0f, 16.0f, 124.0f, 66.0f, 167.0f, 515.0f, 316.0f, 558.0f, 331.0f, 211.0f, 316.0f, 261.0f, 331.0f, 457.0f, 316.0f, 500.0f, 331.0f, 276.0f, 316.0f, 326.0f, 331.0f,
                PartPose.offsetAndRotation(11.749f, -1.7793f, 0.4197f, 0.0f, 0.047176f, 1.523568f)
        ));
        // Fifth triple holds the largest box in the file, 25.5074 by 19.0971 by 30.0087. The
        // triples after it shrink again.
        children.put("__cube_15_bladder", createCubePart(
                -12.7537f, -9.5485f, -15.0043f,
                25.5074f, 19.0971f, 30.0087f,
                16.0f, 48.0f, 67.0f, 108.0f, 83.0f, 48.0f, 134.0f, 108.0f, 506.0f, 124.0f, 566.0f, 162.0f, 732.0f, 124.0f, 783.0f, 162.0f, 430.0f, 124.0f, 490.0f, 162.0f, 799.0f, 124.0f, 850.0f, 162.0f,
                PartPose.offsetAndRotation(-0.6110f, -5.2034f, 0.6109f, 0.0f, 0.048255f, 1.522486f)
        ));
        children.put("__cube_16_bladder", createCubePart(
                -12.7537f, -3.6963f, -10.8032f,
                25.5074f, 7.3924f, 21.6063f,
                526.0f, 48.0f, 577.0f, 91.0f, 593.0f, 48.0f, 644.0f, 91.0f, 631.0f, 316.0f, 674.0f, 331.0f, 782.0f, 280.0f, 833.0f, 295.0f, 573.0f, 316.0f, 616.0f, 331.0f, 848.0f, 280.0f, 899.0f, 295.0f,
                PartPose.offsetAndRotation(-12.9172f, -4.6083f, 0.6109f, 0.0f, 0.048255f, 1.522486f)
        ));
        children.put("__cube_17_bladder", createCubePart(
                -12.7538f, -3.6961f, -10.8032f,
                25.5074f, 7.3924f, 21.6063f,
                660.0f, 48.0f, 711.0f, 91.0f, 727.0f, 48.0f, 778.0f, 91.0f, 747.0f, 316.0f, 790.0f, 331.0f, 914.0f, 280.0f, 965.0f, 295.0f, 689.0f, 316.0f, 732.0f, 331.0f, 15.0f, 316.0f, 66.0f, 331.0f,
                PartPose.offsetAndRotation(11.6953f, -5.7984f, 0.6109f, 0.0f, 0.048255f, 1.522486f)
        ));
        // Sixth triple, back down to 22.7748 wide, at y -9.2034.
        children.put("__cube_18_bladder", createCubePart(
                -11.3874f, -8.5245f, -13.3970f,
                22.7748f, 17.0491f, 26.7938f,
                282.0f, 48.0f, 328.0f, 102.0f, 344.0f, 48.0f, 390.0f, 102.0f, 422.0f, 183.0f, 476.0f, 217.0f, 492.0f, 183.0f, 538.0f, 217.0f, 352.0f, 183.0f, 406.0f, 217.0f, 554.0f, 183.0f, 600.0f, 217.0f,
                PartPose.offsetAndRotation(-0.7953f, -9.2034f, 0.7953f, 0.0f, 0.043759f, 1.526996f)
        ));
        children.put("__cube_19_bladder", createCubePart(
                -11.3873f, -3.2999f, -9.6458f,
                22.7748f, 6.5997f, 19.2916f,
                182.0f, 124.0f, 228.0f, 163.0f, 244.0f, 124.0f, 290.0f, 163.0f, 529.0f, 346.0f, 568.0f, 359.0f, 13.0f, 346.0f, 59.0f, 359.0f, 477.0f, 346.0f, 516.0f, 359.0f, 72.0f, 346.0f, 118.0f, 359.0f,
                PartPose.offsetAndRotation(-11.7843f, -8.7217f, 0.7953f, 0.0f, 0.043759f, 1.526996f)
        ));
        children.put("__cube_20_bladder", createCubePart(
                -11.3874f, -3.2997f, -9.6458f,
                22.7748f, 6.5997f, 19.2916f,
                306.0f, 124.0f, 352.0f, 163.0f, 368.0f, 124.0f, 414.0f, 163.0f, 633.0f, 346.0f, 672.0f, 359.0f, 131.0f, 346.0f, 177.0f, 359.0f, 581.0f, 346.0f, 620.0f, 359.0f, 190.0f, 346.0f, 236.0f, 359.0f,
                PartPose.offsetAndRotation(10.1936f, -9.6850f, 0.7953f, 0.0f, 0.043759f, 1.526996f)
        ));
        // Seventh triple, 16.7963 wide at y -13.2059.
        children.put("__cube_21_bladder", createCubePart(
                -8.3982f, -6.2843f, -9.8801f,
                16.7963f, 12.5689f, 19.7603f,
                82.0f, 124.0f, 116.0f, 164.0f, 132.0f, 124.0f, 166.0f, 164.0f, 394.0f, 236.0f, 434.0f, 261.0f, 450.0f, 236.0f, 484.0f, 261.0f, 338.0f, 236.0f, 378.0f, 261.0f, 500.0f, 236.0f, 534.0f, 261.0f,
                PartPose.offsetAndRotation(-0.9486f, -13.2059f, 0.9486f, 0.0f, 0.032739f, 1.53804f)
        ));
        children.put("__cube_22_bladder", createCubePart(
                -8.3982f, -2.4327f, -7.1138f,
                16.7963f, 4.8653f, 14.2275f,
                872.0f, 183.0f, 906.0f, 211.0f, 922.0f, 183.0f, 956.0f, 211.0f, 561.0f, 372.0f, 589.0f, 382.0f, 347.0f, 372.0f, 381.0f, 382.0f, 523.0f, 372.0f, 551.0f, 382.0f, 391.0f, 372.0f, 425.0f, 382.0f,
                PartPose.offsetAndRotation(-9.0532f, -12.9403f, 0.9486f, 0.0f, 0.032739f, 1.53804f)
        ));
        children.put("__cube_23_bladder", createCubePart(
                -8.3981f, -2.4327f, -7.1138f,
                16.7963f, 4.8653f, 14.2275f,
                972.0f, 183.0f, 1006.0f, 211.0f, 16.0f, 236.0f, 50.0f, 264.0f, 637.0f, 372.0f, 665.0f, 382.0f, 435.0f, 372.0f, 469.0f, 382.0f, 599.0f, 372.0f, 627.0f, 382.0f, 479.0f, 372.0f, 513.0f, 382.0f,
                PartPose.offsetAndRotation(7.156f, -13.4715f, 0.9486f, 0.0f, 0.032739f, 1.53804f)
        ));
        // Last triple, 7.1718 wide at y -17.2117, the most negative y in the stack.
        children.put("__cube_24_bladder", createCubePart(
                -3.5859f, -2.6782f, -4.2186f,
                7.1718f, 5.3564f, 8.4374f,
                617.0f, 280.0f, 631.0f, 297.0f, 645.0f, 280.0f, 659.0f, 297.0f, 173.0f, 372.0f, 190.0f, 383.0f, 201.0f, 372.0f, 215.0f, 383.0f, 145.0f, 372.0f, 162.0f, 383.0f, 226.0f, 372.0f, 240.0f, 383.0f,
                PartPose.offsetAndRotation(-1.0409f, -17.2117f, 1.0408f, 0.0f, 0.013298f, 1.557499f)
        ));
        children.put("__cube_25_bladder", createCubePart(
                -3.5859f, -1.0365f, -3.0374f,
                7.1718f, 2.0734f, 6.0749f,
                41.0f, 372.0f, 55.0f, 384.0f, 67.0f, 372.0f, 81.0f, 384.0f, 329.0f, 426.0f, 341.0f, 430.0f, 173.0f, 426.0f, 187.0f, 430.0f, 313.0f, 426.0f, 325.0f, 430.0f, 191.0f, 426.0f, 205.0f, 430.0f,
                PartPose.offsetAndRotation(-4.4963f, -17.1658f, 1.0408f, 0.0f, 0.013298f, 1.557499f)
        ));
        children.put("__cube_26_bladder", createCubePart(
                -3.5859f, -1.0367f, -3.0374f,
                7.1718f, 2.0734f, 6.0749f,
                93.0f, 372.0f, 107.0f, 384.0f, 119.0f, 372.0f, 133.0f, 384.0f, 361.0f, 426.0f, 373.0f, 430.0f, 209.0f, 426.0f, 223.0f, 430.0f, 345.0f, 426.0f, 357.0f, 430.0f, 227.0f, 426.0f, 241.0f, 430.0f,
                PartPose.offsetAndRotation(2.4146f, -17.2576f, 1.0408f, 0.0f, 0.013298f, 1.557499f)
        ));
        // Child bones are added after the boxes. Each one's pose is measured from this bone's
        // pivot, so they follow whatever an animation does to the bladder.
        children.put("calyx", createBoneCalyx());
        children.put("whip_left", createBoneWhipLeft());
        children.put("whip_right", createBoneWhipRight());
        children.put("whip_front", createBoneWhipFront());
        children.put("whip_back", createBoneWhipBack());
        ModelPart part = new ModelPart(List.of(), children);
        // Places the bladder 58.7136 units in negative y from the rig bone, with no rotation.
        PartPose pose = PartPose.offsetAndRotation(0.0f, -58.7136f, 0.0f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Calyx bone: eighteen boxes and six trail bones, set 9.6077 in positive y from the bladder
     * pivot. The boxes come as a mirrored pair across x, a tilted pair on the z axis, two centred
     * triples turned a quarter turn about z, and two stepped columns on the negative and positive
     * x sides.
     */
    private static ModelPart createBoneCalyx() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        // Paired with the next box: same size, x at -7.4727 and 7.4726, and z rotations of
        // +0.453786 and -0.453786 rad (about 26 degrees), so the pair is mirror-symmetric across
        // x.
        children.put("__cube_0_calyx", createCubePart(
                -2.6688f, -4.8039f, -5.3376f,
                5.3376f, 9.6077f, 10.6752f,
                752.0f, 236.0f, 763.0f, 257.0f, 774.0f, 236.0f, 785.0f, 257.0f, 119.0f, 280.0f, 140.0f, 299.0f, 230.0f, 280.0f, 241.0f, 299.0f, 82.0f, 280.0f, 103.0f, 299.0f, 252.0f, 280.0f, 263.0f, 299.0f,
                PartPose.offsetAndRotation(-7.4727f, -0.5337f, 0.0f, 0.0f, 0.0f, 0.453786f)
        ));
        children.put("__cube_1_calyx", createCubePart(
                -2.6688f, -4.8039f, -5.3376f,
                5.3376f, 9.6077f, 10.6752f,
                796.0f, 236.0f, 807.0f, 257.0f, 818.0f, 236.0f, 829.0f, 257.0f, 193.0f, 280.0f, 214.0f, 299.0f, 274.0f, 280.0f, 285.0f, 299.0f, 156.0f, 280.0f, 177.0f, 299.0f, 296.0f, 280.0f, 307.0f, 299.0f,
                PartPose.offsetAndRotation(7.4726f, -0.5337f, 0.0f, 0.0f, 0.0f, -0.453786f)
        ));
        // Pair on the z axis. This box sits at z -9.6077 and is tilted -15 degrees about x. The
        // next sits at z 9.6077 and is tilted +15 degrees. Their z tilts are 30 and -25 degrees,
        // so the pair is not an exact mirror.
        children.put("__cube_2_calyx", createCubePart(
                -3.7363f, -4.2701f, -1.6013f,
                7.4726f, 8.5402f, 3.2026f,
                75.0f, 414.0f, 90.0f, 420.0f, 96.0f, 414.0f, 111.0f, 420.0f, 709.0f, 280.0f, 715.0f, 297.0f, 557.0f, 280.0f, 572.0f, 297.0f, 697.0f, 280.0f, 703.0f, 297.0f, 587.0f, 280.0f, 602.0f, 297.0f,
                PartPose.offsetAndRotation(-3.2026f, -1.0675f, -9.6077f, -0.261799f, 0.0f, 0.523599f)
        ));
        children.put("__cube_3_calyx", createCubePart(
                -4.2701f, -4.2701f, -1.6013f,
                8.5402f, 8.5402f, 3.2026f,
                940.0f, 396.0f, 957.0f, 402.0f, 963.0f, 396.0f, 980.0f, 402.0f, 685.0f, 280.0f, 691.0f, 297.0f, 491.0f, 280.0f, 508.0f, 297.0f, 673.0f, 280.0f, 679.0f, 297.0f, 524.0f, 280.0f, 541.0f, 297.0f,
                PartPose.offsetAndRotation(2.1350f, -1.0675f, 9.6077f, 0.261799f, 0.0f, -0.436332f)
        ));
        // Centred box of the first triple, rotated exactly a quarter turn (1.570796 rad) about z.
        // Its two side boxes sit at x -5.6846 and 5.6845.
        children.put("__cube_4_calyx", createCubePart(
                -6.0398f, -4.4056f, -7.1056f,
                12.0796f, 8.8111f, 14.2114f,
                66.0f, 236.0f, 90.0f, 264.0f, 106.0f, 236.0f, 130.0f, 264.0f, 367.0f, 280.0f, 395.0f, 298.0f, 411.0f, 280.0f, 435.0f, 298.0f, 323.0f, 280.0f, 351.0f, 298.0f, 451.0f, 280.0f, 475.0f, 298.0f,
                PartPose.offsetAndRotation(0.0f, 0.8007f, 0.0f, 0.0f, 0.0f, 1.570796f)
        ));
        children.put("__cube_5_calyx", createCubePart(
                -6.0398f, -1.7054f, -5.1161f,
                12.0796f, 3.4107f, 10.2322f,
                845.0f, 236.0f, 869.0f, 256.0f, 885.0f, 236.0f, 909.0f, 256.0f, 749.0f, 396.0f, 769.0f, 403.0f, 598.0f, 396.0f, 622.0f, 403.0f, 722.0f, 396.0f, 742.0f, 403.0f, 629.0f, 396.0f, 653.0f, 403.0f,
                PartPose.offsetAndRotation(-5.6846f, 0.8007f, 0.0f, 0.0f, 0.0f, 1.570796f)
        ));
        children.put("__cube_6_calyx", createCubePart(
                -6.0398f, -1.7054f, -5.1161f,
                12.0796f, 3.4107f, 10.2322f,
                925.0f, 236.0f, 949.0f, 256.0f, 965.0f, 236.0f, 989.0f, 256.0f, 803.0f, 396.0f, 823.0f, 403.0f, 660.0f, 396.0f, 684.0f, 403.0f, 776.0f, 396.0f, 796.0f, 403.0f, 691.0f, 396.0f, 715.0f, 403.0f,
                PartPose.offsetAndRotation(5.6845f, 0.8007f, 0.0f, 0.0f, 0.0f, 1.570796f)
        ));
        // Second triple, smaller (8.3367 wide) and placed at y 4.5370, with the same quarter-turn
        // rotation. Its side boxes sit at x -3.9232 and 3.9231.
        children.put("__cube_7_calyx", createCubePart(
                -4.1684f, -3.0404f, -4.9040f,
                8.3367f, 6.0808f, 9.8078f,
                16.0f, 280.0f, 33.0f, 300.0f, 49.0f, 280.0f, 66.0f, 300.0f, 957.0f, 346.0f, 977.0f, 358.0f, 989.0f, 346.0f, 1006.0f, 358.0f, 925.0f, 346.0f, 945.0f, 358.0f, 12.0f, 372.0f, 29.0f, 384.0f,
                PartPose.offsetAndRotation(0.0f, 4.5370f, 0.0f, 0.0f, 0.0f, 1.570796f)
        ));
        children.put("__cube_8_calyx", createCubePart(
                -4.1683f, -1.1770f, -3.5308f,
                8.3367f, 2.3539f, 7.0616f,
                844.0f, 316.0f, 861.0f, 330.0f, 875.0f, 316.0f, 892.0f, 330.0f, 508.0f, 414.0f, 522.0f, 419.0f, 277.0f, 414.0f, 294.0f, 419.0f, 489.0f, 414.0f, 503.0f, 419.0f, 299.0f, 414.0f, 316.0f, 419.0f,
                PartPose.offsetAndRotation(-3.9232f, 4.5370f, 0.0f, 0.0f, 0.0f, 1.570796f)
        ));
        children.put("__cube_9_calyx", createCubePart(
                -4.1683f, -1.1770f, -3.5308f,
                8.3367f, 2.3539f, 7.0616f,
                906.0f, 316.0f, 923.0f, 330.0f, 937.0f, 316.0f, 954.0f, 330.0f, 546.0f, 414.0f, 560.0f, 419.0f, 321.0f, 414.0f, 338.0f, 419.0f, 527.0f, 414.0f, 541.0f, 419.0f, 343.0f, 414.0f, 360.0f, 419.0f,
                PartPose.offsetAndRotation(3.9231f, 4.5370f, 0.0f, 0.0f, 0.0f, 1.570796f)
        ));
        // Negative-x column: four unrotated boxes 4.5370 tall. Their widths fall from 10.8754 to
        // 8.3845, 4.5694 and 1.5231 as they step from y 0.9341 to y -12.6768, so the column
        // narrows as y decreases.
        children.put("__cube_10_calyx", createCubePart(
                -5.4377f, -2.2685f, -1.6013f,
                10.8754f, 4.5370f, 3.2026f,
                830.0f, 396.0f, 852.0f, 402.0f, 858.0f, 396.0f, 880.0f, 402.0f, 243.0f, 396.0f, 249.0f, 405.0f, 81.0f, 396.0f, 103.0f, 405.0f, 231.0f, 396.0f, 237.0f, 405.0f, 112.0f, 396.0f, 134.0f, 405.0f,
                PartPose.offsetAndRotation(-10.8420f, 0.9341f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        children.put("__cube_11_calyx", createCubePart(
                -4.1922f, -2.2685f, -1.6013f,
                8.3845f, 4.5370f, 3.2026f,
                986.0f, 396.0f, 1003.0f, 402.0f, 6.0f, 414.0f, 23.0f, 420.0f, 267.0f, 396.0f, 273.0f, 405.0f, 143.0f, 396.0f, 160.0f, 405.0f, 255.0f, 396.0f, 261.0f, 405.0f, 169.0f, 396.0f, 186.0f, 405.0f,
                PartPose.offsetAndRotation(-11.8651f, -3.6029f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        children.put("__cube_12_calyx", createCubePart(
                -2.2847f, -2.2685f, -1.6013f,
                4.5694f, 4.5370f, 3.2026f,
                117.0f, 414.0f, 126.0f, 420.0f, 132.0f, 414.0f, 141.0f, 420.0f, 291.0f, 396.0f, 297.0f, 405.0f, 195.0f, 396.0f, 204.0f, 405.0f, 279.0f, 396.0f, 285.0f, 405.0f, 213.0f, 396.0f, 222.0f, 405.0f,
                PartPose.offsetAndRotation(-12.2736f, -8.1398f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        children.put("__cube_13_calyx", createCubePart(
                -0.7615f, -2.2685f, -1.6013f,
                1.5231f, 4.5370f, 3.2026f,
                193.0f, 414.0f, 196.0f, 420.0f, 199.0f, 414.0f, 202.0f, 420.0f, 315.0f, 396.0f, 321.0f, 405.0f, 327.0f, 396.0f, 330.0f, 405.0f, 303.0f, 396.0f, 309.0f, 405.0f, 333.0f, 396.0f, 336.0f, 405.0f,
                PartPose.offsetAndRotation(-13.3431f, -12.6768f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        // Positive-x column, built the same way: widths 10.3416, 8.4400, 4.6037 and 1.6013, height
        // 4.0032, from y 1.2010 to y -10.8086. It is close to, but not an exact mirror of, the
        // negative-x column.
        children.put("__cube_14_calyx", createCubePart(
                -5.1708f, -2.0016f, -1.6013f,
                10.3416f, 4.0032f, 3.2026f,
                886.0f, 396.0f, 907.0f, 402.0f, 913.0f, 396.0f, 934.0f, 402.0f, 498.0f, 396.0f, 504.0f, 404.0f, 344.0f, 396.0f, 365.0f, 404.0f, 486.0f, 396.0f, 492.0f, 404.0f, 373.0f, 396.0f, 394.0f, 404.0f,
                PartPose.offsetAndRotation(10.8419f, 1.2010f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        children.put("__cube_15_calyx", createCubePart(
                -4.2200f, -2.0016f, -1.6013f,
                8.4400f, 4.0032f, 3.2026f,
                29.0f, 414.0f, 46.0f, 420.0f, 52.0f, 414.0f, 69.0f, 420.0f, 522.0f, 396.0f, 528.0f, 404.0f, 402.0f, 396.0f, 419.0f, 404.0f, 510.0f, 396.0f, 516.0f, 404.0f, 427.0f, 396.0f, 444.0f, 404.0f,
                PartPose.offsetAndRotation(11.4925f, -2.8022f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        children.put("__cube_16_calyx", createCubePart(
                -2.3017f, -2.0016f, -1.6013f,
                4.6037f, 4.0032f, 3.2026f,
                147.0f, 414.0f, 156.0f, 420.0f, 162.0f, 414.0f, 171.0f, 420.0f, 546.0f, 396.0f, 552.0f, 404.0f, 452.0f, 396.0f, 461.0f, 404.0f, 534.0f, 396.0f, 540.0f, 404.0f, 469.0f, 396.0f, 478.0f, 404.0f,
                PartPose.offsetAndRotation(11.5759f, -6.8054f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        children.put("__cube_17_calyx", createCubePart(
                -0.8006f, -2.0016f, -1.6013f,
                1.6013f, 4.0032f, 3.2026f,
                205.0f, 414.0f, 208.0f, 420.0f, 211.0f, 414.0f, 214.0f, 420.0f, 570.0f, 396.0f, 576.0f, 404.0f, 582.0f, 396.0f, 585.0f, 404.0f, 558.0f, 396.0f, 564.0f, 404.0f, 588.0f, 396.0f, 591.0f, 404.0f,
                PartPose.offsetAndRotation(13.0771f, -10.8086f, 0.0f, 0.0f, 0.0f, 0.0f)
        ));
        // Trails attach to the calyx. Four sit at the corners, at ±3.7363 in x and z and y 3.2026.
        // Two sit on the z axis at ±4.2701, with y 4.2701.
        children.put("trail_front_left", createBoneTrailFrontLeft());
        children.put("trail_front_right", createBoneTrailFrontRight());
        children.put("trail_back_left", createBoneTrailBackLeft());
        children.put("trail_back_right", createBoneTrailBackRight());
        children.put("trail_front_middle", createBoneTrailFrontMiddle());
        children.put("trail_back_middle", createBoneTrailBackMiddle());
        ModelPart part = new ModelPart(List.of(), children);
        // Places the calyx 9.6077 in positive y from the bladder pivot, with no rotation.
        PartPose pose = PartPose.offsetAndRotation(0.0f, 9.6077f, 0.0f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Trail bone layout shared by all six trails: three tapering segments placed at increasing y,
     * then a tip bone added as a child. This trail sits at the negative-x, negative-z corner of
     * the calyx.
     */
    private static ModelPart createBoneTrailFrontLeft() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        // The segments thin from 2.3822 to 2.0326 to 1.6787 in height while their y moves from
        // 3.3795 to 10.0595 to 16.8214. Each is about 7.6 long along its own x. Their z rotations,
        // between -1.10 and -1.49 rad, swing that long axis toward y.
        children.put("__cube_0_trail_front_left", createCubePart(
                -3.8144f, -1.1911f, -1.0444f,
                7.6287f, 2.3822f, 2.0888f,
                1001.0f, 414.0f, 1016.0f, 418.0f, 4.0f, 426.0f, 19.0f, 430.0f, 605.0f, 414.0f, 609.0f, 419.0f, 449.0f, 414.0f, 464.0f, 419.0f, 597.0f, 414.0f, 601.0f, 419.0f, 469.0f, 414.0f, 484.0f, 419.0f,
                PartPose.offsetAndRotation(-1.5139f, 3.3795f, -0.7698f, 0.0f, -0.204949f, -1.14965f)
        ));
        children.put("__cube_1_trail_front_left", createCubePart(
                -3.8209f, -1.0163f, -0.8959f,
                7.6417f, 2.0326f, 1.7917f,
                23.0f, 426.0f, 38.0f, 430.0f, 80.0f, 426.0f, 95.0f, 430.0f, 477.0f, 426.0f, 481.0f, 430.0f, 42.0f, 426.0f, 57.0f, 430.0f, 469.0f, 426.0f, 473.0f, 430.0f, 61.0f, 426.0f, 76.0f, 430.0f,
                PartPose.offsetAndRotation(-4.6907f, 10.0595f, -2.3745f, 0.0f, -0.2222f, -1.104074f)
        ));
        // Third and thinnest segment of this trail, 7.5041 by 1.6787 by 1.4909, turned -1.486452
        // rad about z. That is the closest of the three to a full quarter turn.
        children.put("__cube_2_trail_front_left", createCubePart(
                -3.7520f, -0.8395f, -0.7455f,
                7.5041f, 1.6787f, 1.4909f,
                57.0f, 434.0f, 72.0f, 437.0f, 111.0f, 434.0f, 126.0f, 437.0f, 909.0f, 434.0f, 912.0f, 437.0f, 75.0f, 434.0f, 90.0f, 437.0f, 903.0f, 434.0f, 906.0f, 437.0f, 93.0f, 434.0f, 108.0f, 437.0f,
                PartPose.offsetAndRotation(-6.6463f, 16.8214f, -4.5404f, 0.0f, -0.365887f, -1.486452f)
        ));
        // As a child bone, the tip inherits this trail's motion and can also be posed on its own
        // by a clip.
        children.put("trail_front_left_tip", createBoneTrailFrontLeftTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Corner position (-3.7363, 3.2026, -3.7363) relative to the calyx. The other corner
        // trails use the same magnitudes with different signs.
        PartPose pose = PartPose.offsetAndRotation(-3.7363f, 3.2026f, -3.7363f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip bone with five segments of nearly equal length, about 5.0, whose thickness drops step by
     * step from 1.3650 to 0.3684. The bone sits at (-6.9389, 20.2829, -5.8714) in the trail's
     * space, just past the third segment at y 16.8214.
     */
    private static ModelPart createBoneTrailFrontLeftTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        // UV rectangles on tips are small. This down face spans pixels 735 to 745 by 440 to 442,
        // ten by two, for a face that is 4.9782 by 1.2217 in model units.
        children.put("__cube_0_trail_front_left_tip", createCubePart(
                -2.4892f, -0.6824f, -0.6109f,
                4.9782f, 1.3650f, 1.2217f,
                735.0f, 440.0f, 745.0f, 442.0f, 747.0f, 440.0f, 757.0f, 442.0f, 43.0f, 440.0f, 45.0f, 443.0f, 791.0f, 434.0f, 801.0f, 437.0f, 39.0f, 440.0f, 41.0f, 443.0f, 804.0f, 434.0f, 814.0f, 437.0f,
                PartPose.offsetAndRotation(0.5420f, 2.1892f, -0.9750f, 0.0f, 0.408053f, 1.328124f)
        ));
        children.put("__cube_1_trail_front_left_tip", createCubePart(
                -2.5004f, -0.5555f, -0.5002f,
                5.0009f, 1.1109f, 1.0004f,
                759.0f, 440.0f, 769.0f, 442.0f, 795.0f, 440.0f, 805.0f, 442.0f, 382.0f, 446.0f, 384.0f, 448.0f, 771.0f, 440.0f, 781.0f, 442.0f, 378.0f, 446.0f, 380.0f, 448.0f, 783.0f, 440.0f, 793.0f, 442.0f,
                PartPose.offsetAndRotation(1.0936f, 6.7218f, -2.7256f, 0.0f, 0.319631f, 1.566615f)
        ));
        children.put("__cube_2_trail_front_left_tip", createCubePart(
                -2.4985f, -0.4305f, -0.3915f,
                4.9971f, 0.8608f, 0.7826f,
                807.0f, 440.0f, 817.0f, 442.0f, 843.0f, 440.0f, 853.0f, 442.0f, 390.0f, 446.0f, 392.0f, 448.0f, 819.0f, 440.0f, 829.0f, 442.0f, 386.0f, 446.0f, 388.0f, 448.0f, 831.0f, 440.0f, 841.0f, 442.0f,
                PartPose.offsetAndRotation(1.1417f, 11.4888f, -3.9576f, 0.0f, 0.186094f, 1.555017f)
        ));
        children.put("__cube_3_trail_front_left_tip", createCubePart(
                -2.4838f, -0.3041f, -0.2813f,
                4.9675f, 0.6081f, 0.5626f,
                966.0f, 446.0f, 976.0f, 447.0f, 1002.0f, 446.0f, 1012.0f, 447.0f, 919.0f, 450.0f, 920.0f, 451.0f, 978.0f, 446.0f, 988.0f, 447.0f, 916.0f, 450.0f, 917.0f, 451.0f, 990.0f, 446.0f, 1000.0f, 447.0f,
                PartPose.offsetAndRotation(1.7951f, 16.2855f, -4.3823f, 0.0f, -0.012905f, 1.317174f)
        ));
        // Last and thinnest segment, 0.3684 by 0.3539 in cross-section. Its west and east faces
        // each map a single pixel, 925 to 926 by 450 to 451 and 922 to 923 by 450 to 451.
        children.put("__cube_4_trail_front_left_tip", createCubePart(
                -2.4825f, -0.1841f, -0.1770f,
                4.9650f, 0.3684f, 0.3539f,
                2.0f, 450.0f, 12.0f, 451.0f, 38.0f, 450.0f, 48.0f, 451.0f, 925.0f, 450.0f, 926.0f, 451.0f, 14.0f, 450.0f, 24.0f, 451.0f, 922.0f, 450.0f, 923.0f, 451.0f, 26.0f, 450.0f, 36.0f, 451.0f,
                PartPose.offsetAndRotation(3.8739f, 20.5382f, -3.7767f, 0.0f, -0.236461f, 0.909172f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (-6.9389, 20.2829, -5.8714) relative to the front-left trail bone.
        PartPose pose = PartPose.offsetAndRotation(-6.9389f, 20.2829f, -5.8714f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Front trail at positive x. It has the same three-segment layout as the left one, but with
     * slightly longer segments (about 7.9) and positive z rotations between 1.09 and 1.24 rad.
     */
    private static ModelPart createBoneTrailFrontRight() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_front_right", createCubePart(
                -3.9732f, -1.1515f, -1.0488f,
                7.9464f, 2.3032f, 2.0977f,
                881.0f, 414.0f, 897.0f, 418.0f, 901.0f, 414.0f, 917.0f, 418.0f, 621.0f, 414.0f, 625.0f, 419.0f, 407.0f, 414.0f, 423.0f, 419.0f, 613.0f, 414.0f, 617.0f, 419.0f, 428.0f, 414.0f, 444.0f, 419.0f,
                PartPose.offsetAndRotation(1.2660f, 3.6848f, -0.5934f, 0.0f, 0.151125f, 1.23988f)
        ));
        children.put("__cube_1_trail_front_right", createCubePart(
                -3.9747f, -0.9928f, -0.8985f,
                7.9497f, 1.9857f, 1.7968f,
                921.0f, 414.0f, 937.0f, 418.0f, 981.0f, 414.0f, 997.0f, 418.0f, 493.0f, 426.0f, 497.0f, 430.0f, 941.0f, 414.0f, 957.0f, 418.0f, 485.0f, 426.0f, 489.0f, 430.0f, 961.0f, 414.0f, 977.0f, 418.0f,
                PartPose.offsetAndRotation(4.0208f, 10.9470f, -1.9161f, 0.0f, 0.186070f, 1.176373f)
        ));
        children.put("__cube_2_trail_front_right", createCubePart(
                -3.9177f, -0.8153f, -0.7303f,
                7.8351f, 1.6307f, 1.4606f,
                917.0f, 426.0f, 933.0f, 429.0f, 974.0f, 426.0f, 990.0f, 429.0f, 945.0f, 434.0f, 948.0f, 437.0f, 936.0f, 426.0f, 952.0f, 429.0f, 939.0f, 434.0f, 942.0f, 437.0f, 955.0f, 426.0f, 971.0f, 429.0f,
                PartPose.offsetAndRotation(7.2919f, 17.9373f, -2.1234f, 0.0f, -0.134787f, 1.089606f)
        ));
        children.put("trail_front_right_tip", createBoneTrailFrontRightTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Mirrors the front-left trail's x (3.7363 against -3.7363) at the same y and z.
        PartPose pose = PartPose.offsetAndRotation(3.7363f, 3.2026f, -3.7363f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the front-right trail, placed at (9.0739, 21.3504, -1.6013). This is not the mirror
     * of the left tip's position, so the two trails end in different places. Its segments are
     * about 4.2 long, shorter than the left tip's 5.0.
     */
    private static ModelPart createBoneTrailFrontRightTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_front_right_tip", createCubePart(
                -2.1041f, -0.6584f, -0.5863f,
                4.2083f, 1.3166f, 1.1727f,
                266.0f, 446.0f, 274.0f, 448.0f, 276.0f, 446.0f, 284.0f, 448.0f, 51.0f, 440.0f, 53.0f, 443.0f, 817.0f, 434.0f, 825.0f, 437.0f, 47.0f, 440.0f, 49.0f, 443.0f, 828.0f, 434.0f, 836.0f, 437.0f,
                PartPose.offsetAndRotation(0.8001f, 1.8447f, 0.5009f, 0.0f, -0.244133f, 1.161527f)
        ));
        children.put("__cube_1_trail_front_right_tip", createCubePart(
                -2.1299f, -0.5345f, -0.4787f,
                4.2596f, 1.0689f, 0.9572f,
                112.0f, 446.0f, 121.0f, 448.0f, 145.0f, 446.0f, 154.0f, 448.0f, 422.0f, 446.0f, 424.0f, 448.0f, 123.0f, 446.0f, 132.0f, 448.0f, 418.0f, 446.0f, 420.0f, 448.0f, 134.0f, 446.0f, 143.0f, 448.0f,
                PartPose.offsetAndRotation(1.7746f, 5.7674f, 0.7744f, 0.0f, 0.108610f, 1.487101f)
        ));
        children.put("__cube_2_trail_front_right_tip", createCubePart(
                -2.1363f, -0.4133f, -0.3733f,
                4.2725f, 0.8266f, 0.7466f,
                460.0f, 450.0f, 469.0f, 451.0f, 471.0f, 450.0f, 480.0f, 451.0f, 505.0f, 446.0f, 506.0f, 448.0f, 156.0f, 446.0f, 165.0f, 448.0f, 502.0f, 446.0f, 503.0f, 448.0f, 167.0f, 446.0f, 176.0f, 448.0f,
                PartPose.offsetAndRotation(2.0477f, 9.8567f, -0.0641f, 0.0f, 0.294591f, 1.521695f)
        ));
        children.put("__cube_3_trail_front_right_tip", createCubePart(
                -2.1235f, -0.2906f, -0.2666f,
                4.2469f, 0.5812f, 0.5332f,
                654.0f, 450.0f, 662.0f, 451.0f, 684.0f, 450.0f, 692.0f, 451.0f, 949.0f, 450.0f, 950.0f, 451.0f, 664.0f, 450.0f, 672.0f, 451.0f, 946.0f, 450.0f, 947.0f, 451.0f, 674.0f, 450.0f, 682.0f, 451.0f,
                PartPose.offsetAndRotation(2.7290f, 13.7315f, -1.4246f, 0.0f, 0.366563f, 1.267903f)
        ));
        // The final segment turns least about z of the five (0.689883 rad). The others range from
        // 1.16 to 1.52 rad.
        children.put("__cube_4_trail_front_right_tip", createCubePart(
                -2.1024f, -0.1669f, -0.1592f,
                4.2047f, 0.3342f, 0.3185f,
                694.0f, 450.0f, 702.0f, 451.0f, 724.0f, 450.0f, 732.0f, 451.0f, 955.0f, 450.0f, 956.0f, 451.0f, 704.0f, 450.0f, 712.0f, 451.0f, 952.0f, 450.0f, 953.0f, 451.0f, 714.0f, 450.0f, 722.0f, 451.0f,
                PartPose.offsetAndRotation(4.8583f, 16.8714f, -2.6884f, 0.0f, 0.250989f, 0.689883f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (9.0739, 21.3504, -1.6013) relative to the front-right trail bone.
        PartPose pose = PartPose.offsetAndRotation(9.0739f, 21.3504f, -1.6013f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Back-left trail. Its segments are about 8.9 long, the longest of the four corner trails,
     * with z rotations from -1.17 to -1.52 rad.
     */
    private static ModelPart createBoneTrailBackLeft() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_back_left", createCubePart(
                -4.4619f, -1.1551f, -1.0939f,
                8.9236f, 2.3103f, 2.1875f,
                629.0f, 414.0f, 647.0f, 418.0f, 651.0f, 414.0f, 669.0f, 418.0f, 573.0f, 414.0f, 577.0f, 419.0f, 231.0f, 414.0f, 249.0f, 419.0f, 565.0f, 414.0f, 569.0f, 419.0f, 254.0f, 414.0f, 272.0f, 419.0f,
                PartPose.offsetAndRotation(-0.2347f, 4.2900f, 1.0785f, 0.0f, 0.245934f, -1.516145f)
        ));
        children.put("__cube_1_trail_back_left", createCubePart(
                -4.4779f, -1.0080f, -0.9302f,
                8.9560f, 2.0161f, 1.8606f,
                673.0f, 414.0f, 691.0f, 418.0f, 739.0f, 414.0f, 757.0f, 418.0f, 445.0f, 426.0f, 449.0f, 430.0f, 695.0f, 414.0f, 713.0f, 418.0f, 437.0f, 426.0f, 441.0f, 430.0f, 717.0f, 414.0f, 735.0f, 418.0f,
                PartPose.offsetAndRotation(-0.9767f, 12.6265f, 3.9279f, 0.0f, 0.409706f, -1.446087f)
        ));
        children.put("__cube_2_trail_back_left", createCubePart(
                -4.3522f, -0.8404f, -0.7440f,
                8.7043f, 1.6807f, 1.4879f,
                717.0f, 426.0f, 734.0f, 429.0f, 777.0f, 426.0f, 794.0f, 429.0f, 873.0f, 434.0f, 876.0f, 437.0f, 737.0f, 426.0f, 754.0f, 429.0f, 867.0f, 434.0f, 870.0f, 437.0f, 757.0f, 426.0f, 774.0f, 429.0f,
                PartPose.offsetAndRotation(-3.1439f, 20.6129f, 6.3190f, 0.0f, 0.143997f, -1.172057f)
        ));
        children.put("trail_back_left_tip", createBoneTrailBackLeftTip());
        ModelPart part = new ModelPart(List.of(), children);
        // (-3.7363, 3.2026, 3.7363): the back corners flip z to positive, and the left side keeps
        // negative x.
        PartPose pose = PartPose.offsetAndRotation(-3.7363f, 3.2026f, 3.7363f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the back-left trail at (-4.8039, 24.5529, 6.9389). Its segments drift toward negative
     * x and positive z, from x -1.1996 to -9.4749 and from z -0.4342 to 5.2698.
     */
    private static ModelPart createBoneTrailBackLeftTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_back_left_tip", createCubePart(
                -2.4776f, -0.6814f, -0.5856f,
                4.9552f, 1.3629f, 1.1713f,
                519.0f, 440.0f, 529.0f, 442.0f, 531.0f, 440.0f, 541.0f, 442.0f, 19.0f, 440.0f, 21.0f, 443.0f, 739.0f, 434.0f, 749.0f, 437.0f, 15.0f, 440.0f, 17.0f, 443.0f, 752.0f, 434.0f, 762.0f, 437.0f,
                PartPose.offsetAndRotation(-1.1996f, 2.0865f, -0.4342f, 0.0f, -0.178479f, -1.049028f)
        ));
        children.put("__cube_1_trail_back_left_tip", createCubePart(
                -2.4891f, -0.5508f, -0.4766f,
                4.9784f, 1.1014f, 0.9534f,
                543.0f, 440.0f, 553.0f, 442.0f, 579.0f, 440.0f, 589.0f, 442.0f, 350.0f, 446.0f, 352.0f, 448.0f, 555.0f, 440.0f, 565.0f, 442.0f, 346.0f, 446.0f, 348.0f, 448.0f, 567.0f, 440.0f, 577.0f, 442.0f,
                PartPose.offsetAndRotation(-3.4262f, 6.3616f, -0.4291f, 0.0f, 0.179755f, -1.132010f)
        ));
        children.put("__cube_2_trail_back_left_tip", createCubePart(
                -2.4955f, -0.4238f, -0.3709f,
                4.9909f, 0.8476f, 0.7419f,
                750.0f, 446.0f, 760.0f, 447.0f, 762.0f, 446.0f, 772.0f, 447.0f, 493.0f, 446.0f, 494.0f, 448.0f, 591.0f, 440.0f, 601.0f, 442.0f, 490.0f, 446.0f, 491.0f, 448.0f, 603.0f, 440.0f, 613.0f, 442.0f,
                PartPose.offsetAndRotation(-5.3859f, 10.6335f, 0.9366f, 0.0f, 0.385522f, -1.149877f)
        ));
        children.put("__cube_3_trail_back_left_tip", createCubePart(
                -2.4968f, -0.3002f, -0.2680f,
                4.9936f, 0.6004f, 0.5359f,
                774.0f, 446.0f, 784.0f, 447.0f, 810.0f, 446.0f, 820.0f, 447.0f, 877.0f, 450.0f, 878.0f, 451.0f, 786.0f, 446.0f, 796.0f, 447.0f, 874.0f, 450.0f, 875.0f, 451.0f, 798.0f, 446.0f, 808.0f, 447.0f,
                PartPose.offsetAndRotation(-7.2966f, 14.6735f, 2.9988f, 0.0f, 0.478901f, -1.107282f)
        ));
        // Last segment of the back-left tip, 0.3452 thick, with its side faces mapping
        // single-pixel squares at 883 to 884 and 880 to 881 by 450 to 451.
        children.put("__cube_4_trail_back_left_tip", createCubePart(
                -2.4948f, -0.1726f, -0.1616f,
                4.9896f, 0.3452f, 0.3232f,
                822.0f, 446.0f, 832.0f, 447.0f, 858.0f, 446.0f, 868.0f, 447.0f, 883.0f, 450.0f, 884.0f, 451.0f, 834.0f, 446.0f, 844.0f, 447.0f, 880.0f, 450.0f, 881.0f, 451.0f, 846.0f, 446.0f, 856.0f, 447.0f,
                PartPose.offsetAndRotation(-9.4749f, 18.4566f, 5.2698f, 0.0f, 0.479107f, -0.989378f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (-4.8039, 24.5529, 6.9389) relative to the back-left trail bone.
        PartPose pose = PartPose.offsetAndRotation(-4.8039f, 24.5529f, 6.9389f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Back-right trail. Its first two segments turn positively about z (1.171451 and 0.968028
     * rad), while the third turns -1.566902 rad, the opposite sign.
     */
    private static ModelPart createBoneTrailBackRight() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_back_right", createCubePart(
                -3.8954f, -1.1922f, -1.0445f,
                7.7911f, 2.3839f, 2.0890f,
                761.0f, 414.0f, 777.0f, 418.0f, 781.0f, 414.0f, 797.0f, 418.0f, 589.0f, 414.0f, 593.0f, 419.0f, 365.0f, 414.0f, 381.0f, 419.0f, 581.0f, 414.0f, 585.0f, 419.0f, 386.0f, 414.0f, 402.0f, 419.0f,
                PartPose.offsetAndRotation(1.3889f, 3.2913f, 1.4715f, 0.0f, -0.390729f, 1.171451f)
        ));
        children.put("__cube_1_trail_back_right", createCubePart(
                -3.9361f, -1.0110f, -0.8895f,
                7.8720f, 2.0220f, 1.7789f,
                801.0f, 414.0f, 817.0f, 418.0f, 861.0f, 414.0f, 877.0f, 418.0f, 461.0f, 426.0f, 465.0f, 430.0f, 821.0f, 414.0f, 837.0f, 418.0f, 453.0f, 426.0f, 457.0f, 430.0f, 841.0f, 414.0f, 857.0f, 418.0f,
                PartPose.offsetAndRotation(4.8712f, 9.6240f, 4.2113f, 0.0f, -0.330880f, 0.968028f)
        ));
        children.put("__cube_2_trail_back_right", createCubePart(
                -3.7676f, -0.8197f, -0.7259f,
                7.5353f, 1.6397f, 1.4513f,
                993.0f, 426.0f, 1008.0f, 429.0f, 39.0f, 434.0f, 54.0f, 437.0f, 897.0f, 434.0f, 900.0f, 437.0f, 3.0f, 434.0f, 18.0f, 437.0f, 891.0f, 434.0f, 894.0f, 437.0f, 21.0f, 434.0f, 36.0f, 437.0f,
                PartPose.offsetAndRotation(6.9516f, 15.9404f, 7.2768f, 0.0f, 0.501901f, -1.566902f)
        ));
        children.put("trail_back_right_tip", createBoneTrailBackRightTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Back-right corner of the calyx: positive x and positive z at the shared 3.7363
        // magnitude.
        PartPose pose = PartPose.offsetAndRotation(3.7363f, 3.2026f, 3.7363f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the back-right trail at (6.9389, 19.2153, 9.0739). Its first four segments have
     * negative z rotations and positive y rotations. The fifth reverses both signs, at y -0.519441
     * and z 1.48031.
     */
    private static ModelPart createBoneTrailBackRightTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_back_right_tip", createCubePart(
                -2.3975f, -0.6712f, -0.5977f,
                4.7949f, 1.3423f, 1.1955f,
                615.0f, 440.0f, 625.0f, 442.0f, 627.0f, 440.0f, 637.0f, 442.0f, 35.0f, 440.0f, 37.0f, 443.0f, 765.0f, 434.0f, 775.0f, 437.0f, 31.0f, 440.0f, 33.0f, 443.0f, 778.0f, 434.0f, 788.0f, 437.0f,
                PartPose.offsetAndRotation(-1.1624f, 1.8281f, 0.9498f, 0.0f, 0.413194f, -1.004388f)
        ));
        children.put("__cube_1_trail_back_right_tip", createCubePart(
                -2.3962f, -0.5653f, -0.5063f,
                4.7925f, 1.1308f, 1.0126f,
                639.0f, 440.0f, 649.0f, 442.0f, 675.0f, 440.0f, 685.0f, 442.0f, 366.0f, 446.0f, 368.0f, 448.0f, 651.0f, 440.0f, 661.0f, 442.0f, 362.0f, 446.0f, 364.0f, 448.0f, 663.0f, 440.0f, 673.0f, 442.0f,
                PartPose.offsetAndRotation(-3.2528f, 5.6490f, 2.7696f, 0.0f, 0.376831f, -1.135113f)
        ));
        children.put("__cube_2_trail_back_right_tip", createCubePart(
                -2.3955f, -0.4467f, -0.4037f,
                4.7910f, 0.8933f, 0.8073f,
                687.0f, 440.0f, 697.0f, 442.0f, 723.0f, 440.0f, 733.0f, 442.0f, 374.0f, 446.0f, 376.0f, 448.0f, 699.0f, 440.0f, 709.0f, 442.0f, 370.0f, 446.0f, 372.0f, 448.0f, 711.0f, 440.0f, 721.0f, 442.0f,
                PartPose.offsetAndRotation(-4.7666f, 9.7664f, 4.4939f, 0.0f, 0.369839f, -1.301581f)
        ));
        children.put("__cube_3_trail_back_right_tip", createCubePart(
                -2.3948f, -0.3190f, -0.2934f,
                4.7895f, 0.6380f, 0.5864f,
                870.0f, 446.0f, 880.0f, 447.0f, 906.0f, 446.0f, 916.0f, 447.0f, 907.0f, 450.0f, 908.0f, 451.0f, 882.0f, 446.0f, 892.0f, 447.0f, 904.0f, 450.0f, 905.0f, 451.0f, 894.0f, 446.0f, 904.0f, 447.0f,
                PartPose.offsetAndRotation(-5.5305f, 14.0437f, 6.3049f, 0.0f, 0.416874f, -1.488392f)
        ));
        children.put("__cube_4_trail_back_right_tip", createCubePart(
                -2.3951f, -0.1910f, -0.1824f,
                4.7904f, 0.3819f, 0.3649f,
                918.0f, 446.0f, 928.0f, 447.0f, 954.0f, 446.0f, 964.0f, 447.0f, 913.0f, 450.0f, 914.0f, 451.0f, 930.0f, 446.0f, 940.0f, 447.0f, 910.0f, 450.0f, 911.0f, 451.0f, 942.0f, 446.0f, 952.0f, 447.0f,
                PartPose.offsetAndRotation(-5.5231f, 18.2399f, 8.4346f, 0.0f, -0.519441f, 1.48031f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (6.9389, 19.2153, 9.0739) relative to the back-right trail bone.
        PartPose pose = PartPose.offsetAndRotation(6.9389f, 19.2153f, 9.0739f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Front-middle trail on the negative z axis. Its segments are about 6.9 long, the shortest of
     * the six trails, and they move toward positive x and negative z as y grows.
     */
    private static ModelPart createBoneTrailFrontMiddle() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_front_middle", createCubePart(
                -3.4462f, -0.8462f, -0.7482f,
                6.8929f, 1.6924f, 1.4964f,
                373.0f, 434.0f, 387.0f, 437.0f, 424.0f, 434.0f, 438.0f, 437.0f, 921.0f, 434.0f, 924.0f, 437.0f, 390.0f, 434.0f, 404.0f, 437.0f, 915.0f, 434.0f, 918.0f, 437.0f, 407.0f, 434.0f, 421.0f, 437.0f,
                PartPose.offsetAndRotation(0.3961f, 3.0112f, -1.5602f, 0.0f, 0.474567f, 1.439979f)
        ));
        children.put("__cube_1_trail_front_middle", createCubePart(
                -3.4832f, -0.7208f, -0.6407f,
                6.9665f, 1.4416f, 1.2813f,
                441.0f, 434.0f, 455.0f, 437.0f, 492.0f, 434.0f, 506.0f, 437.0f, 933.0f, 434.0f, 936.0f, 437.0f, 458.0f, 434.0f, 472.0f, 437.0f, 927.0f, 434.0f, 930.0f, 437.0f, 475.0f, 434.0f, 489.0f, 437.0f,
                PartPose.offsetAndRotation(1.9511f, 9.0645f, -4.2663f, 0.0f, 0.338435f, 1.206869f)
        ));
        children.put("__cube_2_trail_front_middle", createCubePart(
                -3.4338f, -0.5952f, -0.5330f,
                6.8676f, 1.1903f, 1.0659f,
                301.0f, 440.0f, 315.0f, 442.0f, 349.0f, 440.0f, 363.0f, 442.0f, 414.0f, 446.0f, 416.0f, 448.0f, 317.0f, 440.0f, 331.0f, 442.0f, 410.0f, 446.0f, 412.0f, 448.0f, 333.0f, 440.0f, 347.0f, 442.0f,
                PartPose.offsetAndRotation(3.1562f, 15.1273f, -6.9761f, 0.0f, 0.477732f, 1.555457f)
        ));
        children.put("trail_front_middle_tip", createBoneTrailFrontMiddleTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Sits on the calyx's z axis at (0, 4.2701, -4.2701), slightly lower and further out than
        // the corner trails' 3.2026 and 3.7363.
        PartPose pose = PartPose.offsetAndRotation(0.0f, 4.2701f, -4.2701f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the front-middle trail at (3.2025, 18.1478, -8.5402). Its y and z rotations change
     * sign between segments: the second is at (-0.590518, -1.536487), the third at (0.452499,
     * 1.565981).
     */
    private static ModelPart createBoneTrailFrontMiddleTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_front_middle_tip", createCubePart(
                -2.1451f, -0.4945f, -0.4459f,
                4.2903f, 0.9890f, 0.8918f,
                24.0f, 446.0f, 33.0f, 448.0f, 57.0f, 446.0f, 66.0f, 448.0f, 398.0f, 446.0f, 400.0f, 448.0f, 35.0f, 446.0f, 44.0f, 448.0f, 394.0f, 446.0f, 396.0f, 448.0f, 46.0f, 446.0f, 55.0f, 448.0f,
                PartPose.offsetAndRotation(-0.3538f, 1.5697f, -1.3696f, 0.0f, -0.705185f, -1.349063f)
        ));
        children.put("__cube_1_trail_front_middle_tip", createCubePart(
                -2.1479f, -0.4158f, -0.3769f,
                4.2957f, 0.8316f, 0.7537f,
                68.0f, 446.0f, 77.0f, 448.0f, 101.0f, 446.0f, 110.0f, 448.0f, 406.0f, 446.0f, 408.0f, 448.0f, 79.0f, 446.0f, 88.0f, 448.0f, 402.0f, 446.0f, 404.0f, 448.0f, 90.0f, 446.0f, 99.0f, 448.0f,
                PartPose.offsetAndRotation(-0.7680f, 4.8959f, -3.9173f, 0.0f, -0.590518f, -1.536487f)
        ));
        children.put("__cube_2_trail_front_middle_tip", createCubePart(
                -2.1479f, -0.3349f, -0.3057f,
                4.2956f, 0.6697f, 0.6115f,
                372.0f, 450.0f, 381.0f, 451.0f, 405.0f, 450.0f, 414.0f, 451.0f, 931.0f, 450.0f, 932.0f, 451.0f, 383.0f, 450.0f, 392.0f, 451.0f, 928.0f, 450.0f, 929.0f, 451.0f, 394.0f, 450.0f, 403.0f, 451.0f,
                PartPose.offsetAndRotation(-0.8191f, 8.5553f, -6.0205f, 0.0f, 0.452499f, 1.565981f)
        ));
        children.put("__cube_3_trail_front_middle_tip", createCubePart(
                -2.1393f, -0.2460f, -0.2280f,
                4.2787f, 0.4924f, 0.4558f,
                416.0f, 450.0f, 425.0f, 451.0f, 449.0f, 450.0f, 458.0f, 451.0f, 937.0f, 450.0f, 938.0f, 451.0f, 427.0f, 450.0f, 436.0f, 451.0f, 934.0f, 450.0f, 935.0f, 451.0f, 438.0f, 450.0f, 447.0f, 451.0f,
                PartPose.offsetAndRotation(-1.0358f, 12.4878f, -7.4652f, 0.0f, -0.249195f, -1.460010f)
        ));
        // Last segment of the front-middle tip, 4.2124 long and 0.2953 tall, with the smallest z
        // rotation of the five at -1.079807 rad.
        children.put("__cube_4_trail_front_middle_tip", createCubePart(
                -2.1063f, -0.1478f, -0.1413f,
                4.2124f, 0.2953f, 0.2827f,
                614.0f, 450.0f, 622.0f, 451.0f, 644.0f, 450.0f, 652.0f, 451.0f, 943.0f, 450.0f, 944.0f, 451.0f, 624.0f, 450.0f, 632.0f, 451.0f, 940.0f, 450.0f, 941.0f, 451.0f, 634.0f, 450.0f, 642.0f, 451.0f,
                PartPose.offsetAndRotation(-2.2320f, 16.3328f, -7.7288f, 0.0f, 0.123826f, -1.079807f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (3.2025, 18.1478, -8.5402) relative to the front-middle trail bone.
        PartPose pose = PartPose.offsetAndRotation(3.2025f, 18.1478f, -8.5402f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Back-middle trail on the positive z axis. Its three segments alternate rotation signs:
     * (-0.606448, 1.562333), then (0.598140, -1.274968), then (-0.579116, 1.469688).
     */
    private static ModelPart createBoneTrailBackMiddle() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_back_middle", createCubePart(
                -3.5276f, -0.9022f, -0.7954f,
                7.0552f, 1.8043f, 1.5908f,
                237.0f, 434.0f, 251.0f, 437.0f, 254.0f, 434.0f, 268.0f, 437.0f, 523.0f, 426.0f, 526.0f, 430.0f, 137.0f, 426.0f, 151.0f, 430.0f, 517.0f, 426.0f, 520.0f, 430.0f, 155.0f, 426.0f, 169.0f, 430.0f,
                PartPose.offsetAndRotation(0.0243f, 2.8722f, 1.9923f, 0.0f, -0.606448f, 1.562333f)
        ));
        children.put("__cube_1_trail_back_middle", createCubePart(
                -3.5607f, -0.7820f, -0.6752f,
                7.1214f, 1.5639f, 1.3504f,
                271.0f, 434.0f, 285.0f, 437.0f, 322.0f, 434.0f, 336.0f, 437.0f, 885.0f, 434.0f, 888.0f, 437.0f, 288.0f, 434.0f, 302.0f, 437.0f, 879.0f, 434.0f, 882.0f, 437.0f, 305.0f, 434.0f, 319.0f, 437.0f,
                PartPose.offsetAndRotation(-0.8015f, 8.5337f, 5.9716f, 0.0f, 0.598140f, -1.274968f)
        ));
        children.put("__cube_2_trail_back_middle", createCubePart(
                -3.4892f, -0.6537f, -0.5470f,
                6.9784f, 1.3075f, 1.0940f,
                269.0f, 440.0f, 283.0f, 442.0f, 285.0f, 440.0f, 299.0f, 442.0f, 27.0f, 440.0f, 29.0f, 443.0f, 339.0f, 434.0f, 353.0f, 437.0f, 23.0f, 440.0f, 25.0f, 443.0f, 356.0f, 434.0f, 370.0f, 437.0f,
                PartPose.offsetAndRotation(-1.3596f, 14.2016f, 9.8506f, 0.0f, -0.579116f, 1.469688f)
        ));
        children.put("trail_back_middle_tip", createBoneTrailBackMiddleTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Mirror of the front-middle trail's pivot across z, at (0, 4.2701, 4.2701).
        PartPose pose = PartPose.offsetAndRotation(0.0f, 4.2701f, 4.2701f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the back-middle trail at (-1.0675, 17.0803, 11.7427). Its segments move toward
     * positive x and z, and the last one turns only 0.516609 rad about z.
     */
    private static ModelPart createBoneTrailBackMiddleTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_trail_back_middle_tip", createCubePart(
                -2.2940f, -0.5357f, -0.4404f,
                4.5880f, 1.0717f, 0.8809f,
                975.0f, 440.0f, 984.0f, 442.0f, 1008.0f, 440.0f, 1017.0f, 442.0f, 358.0f, 446.0f, 360.0f, 448.0f, 986.0f, 440.0f, 995.0f, 442.0f, 354.0f, 446.0f, 356.0f, 448.0f, 997.0f, 440.0f, 1006.0f, 442.0f,
                PartPose.offsetAndRotation(1.1618f, 1.7338f, 0.8720f, 0.0f, -0.395795f, 0.980374f)
        ));
        children.put("__cube_1_trail_back_middle_tip", createCubePart(
                -2.3196f, -0.4376f, -0.3639f,
                4.6393f, 0.8748f, 0.7278f,
                218.0f, 450.0f, 227.0f, 451.0f, 229.0f, 450.0f, 238.0f, 451.0f, 499.0f, 446.0f, 500.0f, 448.0f, 2.0f, 446.0f, 11.0f, 448.0f, 496.0f, 446.0f, 497.0f, 448.0f, 13.0f, 446.0f, 22.0f, 448.0f,
                PartPose.offsetAndRotation(2.7940f, 5.4573f, 2.7705f, 0.0f, -0.465256f, 1.338739f)
        ));
        children.put("__cube_2_trail_back_middle_tip", createCubePart(
                -2.3211f, -0.3442f, -0.2914f,
                4.6421f, 0.6883f, 0.5829f,
                240.0f, 450.0f, 249.0f, 451.0f, 273.0f, 450.0f, 282.0f, 451.0f, 889.0f, 450.0f, 890.0f, 451.0f, 251.0f, 450.0f, 260.0f, 451.0f, 886.0f, 450.0f, 887.0f, 451.0f, 262.0f, 450.0f, 271.0f, 451.0f,
                PartPose.offsetAndRotation(3.6738f, 9.4285f, 4.8672f, 0.0f, -0.486559f, 1.366930f)
        ));
        children.put("__cube_3_trail_back_middle_tip", createCubePart(
                -2.3055f, -0.2489f, -0.2175f,
                4.6114f, 0.4978f, 0.4346f,
                284.0f, 450.0f, 293.0f, 451.0f, 317.0f, 450.0f, 326.0f, 451.0f, 895.0f, 450.0f, 896.0f, 451.0f, 295.0f, 450.0f, 304.0f, 451.0f, 892.0f, 450.0f, 893.0f, 451.0f, 306.0f, 450.0f, 315.0f, 451.0f,
                PartPose.offsetAndRotation(5.0044f, 13.1993f, 6.9958f, 0.0f, -0.484128f, 1.095477f)
        ));
        children.put("__cube_4_trail_back_middle_tip", createCubePart(
                -2.2874f, -0.1532f, -0.1429f,
                4.5751f, 0.3065f, 0.2859f,
                328.0f, 450.0f, 337.0f, 451.0f, 361.0f, 450.0f, 370.0f, 451.0f, 901.0f, 450.0f, 902.0f, 451.0f, 339.0f, 450.0f, 348.0f, 451.0f, 898.0f, 450.0f, 899.0f, 451.0f, 350.0f, 450.0f, 359.0f, 451.0f,
                PartPose.offsetAndRotation(7.7665f, 16.0344f, 8.8308f, 0.0f, -0.351611f, 0.516609f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (-1.0675, 17.0803, 11.7427) relative to the back-middle trail bone.
        PartPose pose = PartPose.offsetAndRotation(-1.0675f, 17.0803f, 11.7427f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Whip on the negative-x side of the bladder: three segments and a tip bone. The segments lie
     * at x -3.1768, -9.4177 and -15.8486 with small rotations, so they run mostly along x.
     */
    private static ModelPart createBoneWhipLeft() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_left", createCubePart(
                -3.6594f, -0.8946f, -0.7922f,
                7.3188f, 1.7892f, 1.5845f,
                129.0f, 434.0f, 144.0f, 437.0f, 147.0f, 434.0f, 162.0f, 437.0f, 535.0f, 426.0f, 538.0f, 430.0f, 99.0f, 426.0f, 114.0f, 430.0f, 529.0f, 426.0f, 532.0f, 430.0f, 118.0f, 426.0f, 133.0f, 430.0f,
                PartPose.offsetAndRotation(-3.1768f, 1.5440f, 0.8259f, 0.0f, 0.229718f, -0.452428f)
        ));
        children.put("__cube_1_whip_left", createCubePart(
                -3.6805f, -0.7645f, -0.6708f,
                7.3611f, 1.5291f, 1.3418f,
                165.0f, 434.0f, 180.0f, 437.0f, 219.0f, 434.0f, 234.0f, 437.0f, 993.0f, 434.0f, 996.0f, 437.0f, 183.0f, 434.0f, 198.0f, 437.0f, 987.0f, 434.0f, 990.0f, 437.0f, 201.0f, 434.0f, 216.0f, 437.0f,
                PartPose.offsetAndRotation(-9.4177f, 5.0635f, 1.7917f, 0.0f, 0.038322f, -0.572623f)
        ));
        children.put("__cube_2_whip_left", createCubePart(
                -3.5412f, -0.6306f, -0.5460f,
                7.0825f, 1.2612f, 1.0916f,
                461.0f, 440.0f, 475.0f, 442.0f, 477.0f, 440.0f, 491.0f, 442.0f, 67.0f, 440.0f, 69.0f, 443.0f, 509.0f, 434.0f, 523.0f, 437.0f, 63.0f, 440.0f, 65.0f, 443.0f, 526.0f, 434.0f, 540.0f, 437.0f,
                PartPose.offsetAndRotation(-15.8486f, 7.2558f, 0.9658f, 0.0f, -0.278804f, -0.064310f)
        ));
        // The tip is a child of this whip bone, so it follows any rotation applied to the whip as
        // a whole.
        children.put("whip_left_tip", createBoneWhipLeftTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Pivot at (-10.6752, 2.1351, 0) relative to the bladder.
        PartPose pose = PartPose.offsetAndRotation(-10.6752f, 2.1351f, 0.0f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the left whip at (-19.2154, 7.4726, 0), just past the third segment's x of -15.8486.
     * Its five segments are about 7.0 long and run out to x -25.5630 while y falls from 0.0788 to
     * -12.5690.
     */
    private static ModelPart createBoneWhipLeftTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_left_tip", createCubePart(
                -3.4816f, -0.5193f, -0.4463f,
                6.9633f, 1.0385f, 0.8923f,
                365.0f, 440.0f, 379.0f, 442.0f, 413.0f, 440.0f, 427.0f, 442.0f, 462.0f, 446.0f, 464.0f, 448.0f, 381.0f, 440.0f, 395.0f, 442.0f, 458.0f, 446.0f, 460.0f, 448.0f, 397.0f, 440.0f, 411.0f, 442.0f,
                PartPose.offsetAndRotation(-3.2532f, 0.0788f, -1.1448f, 0.0f, -0.338262f, -0.024209f)
        ));
        children.put("__cube_1_whip_left_tip", createCubePart(
                -3.5023f, -0.4330f, -0.3748f,
                7.0047f, 0.8663f, 0.7495f,
                526.0f, 446.0f, 540.0f, 447.0f, 542.0f, 446.0f, 556.0f, 447.0f, 523.0f, 446.0f, 524.0f, 448.0f, 429.0f, 440.0f, 443.0f, 442.0f, 520.0f, 446.0f, 521.0f, 448.0f, 445.0f, 440.0f, 459.0f, 442.0f,
                PartPose.offsetAndRotation(-9.3421f, -1.4756f, -3.4450f, 0.0f, -0.339453f, 0.522536f)
        ));
        children.put("__cube_2_whip_left_tip", createCubePart(
                -3.5238f, -0.3435f, -0.3005f,
                7.0477f, 0.6871f, 0.6009f,
                558.0f, 446.0f, 572.0f, 447.0f, 606.0f, 446.0f, 620.0f, 447.0f, 997.0f, 450.0f, 998.0f, 451.0f, 574.0f, 446.0f, 588.0f, 447.0f, 994.0f, 450.0f, 995.0f, 451.0f, 590.0f, 446.0f, 604.0f, 447.0f,
                PartPose.offsetAndRotation(-14.5963f, -5.4825f, -5.4424f, 0.0f, -0.243480f, 0.776052f)
        ));
        children.put("__cube_3_whip_left_tip", createCubePart(
                -3.5078f, -0.2485f, -0.2216f,
                7.0155f, 0.4971f, 0.4433f,
                622.0f, 446.0f, 636.0f, 447.0f, 670.0f, 446.0f, 684.0f, 447.0f, 1003.0f, 450.0f, 1004.0f, 451.0f, 638.0f, 446.0f, 652.0f, 447.0f, 1000.0f, 450.0f, 1001.0f, 451.0f, 654.0f, 446.0f, 668.0f, 447.0f,
                PartPose.offsetAndRotation(-19.6590f, -10.0920f, -6.5861f, 0.0f, -0.086956f, 0.701891f)
        ));
        // Last segment of the left whip tip, 6.7831 long and 0.2891 tall. Its small z rotation of
        // 0.073883 rad leaves it close to the tip's x axis.
        children.put("__cube_4_whip_left_tip", createCubePart(
                -3.3916f, -0.1445f, -0.1354f,
                6.7831f, 0.2891f, 0.2707f,
                686.0f, 446.0f, 700.0f, 447.0f, 734.0f, 446.0f, 748.0f, 447.0f, 1009.0f, 450.0f, 1010.0f, 451.0f, 702.0f, 446.0f, 716.0f, 447.0f, 1006.0f, 450.0f, 1007.0f, 451.0f, 718.0f, 446.0f, 732.0f, 447.0f,
                PartPose.offsetAndRotation(-25.5630f, -12.5690f, -6.1127f, 0.0f, 0.232830f, 0.073883f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (-19.2154, 7.4726, 0) relative to the left whip bone.
        PartPose pose = PartPose.offsetAndRotation(-19.2154f, 7.4726f, 0.0f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Right whip, with five segments where the left, front and back whips have three. Each is
     * about 5.4 long, and they step from y -2.2774 to -19.1202 while x grows to 11.5197.
     */
    private static ModelPart createBoneWhipRight() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_right", createCubePart(
                -2.7127f, -0.8668f, -0.7681f,
                5.4257f, 1.7333f, 1.5361f,
                543.0f, 434.0f, 554.0f, 437.0f, 585.0f, 434.0f, 596.0f, 437.0f, 1005.0f, 434.0f, 1008.0f, 437.0f, 557.0f, 434.0f, 568.0f, 437.0f, 999.0f, 434.0f, 1002.0f, 437.0f, 571.0f, 434.0f, 582.0f, 437.0f,
                PartPose.offsetAndRotation(1.3565f, -2.2774f, -0.4000f, 0.0f, 0.149772f, -1.033579f)
        ));
        children.put("__cube_1_whip_right", createCubePart(
                -2.7325f, -0.7910f, -0.7075f,
                5.4651f, 1.5820f, 1.4150f,
                599.0f, 434.0f, 610.0f, 437.0f, 641.0f, 434.0f, 652.0f, 437.0f, 1017.0f, 434.0f, 1020.0f, 437.0f, 613.0f, 434.0f, 624.0f, 437.0f, 1011.0f, 434.0f, 1014.0f, 437.0f, 627.0f, 434.0f, 638.0f, 437.0f,
                PartPose.offsetAndRotation(3.6145f, -7.1003f, -0.7817f, 0.0f, -0.006774f, -1.230459f)
        ));
        children.put("__cube_2_whip_right", createCubePart(
                -2.7328f, -0.7209f, -0.6514f,
                5.4657f, 1.4413f, 1.3025f,
                655.0f, 434.0f, 666.0f, 437.0f, 697.0f, 434.0f, 708.0f, 437.0f, 9.0f, 440.0f, 12.0f, 443.0f, 669.0f, 434.0f, 680.0f, 437.0f, 3.0f, 440.0f, 6.0f, 443.0f, 683.0f, 434.0f, 694.0f, 437.0f,
                PartPose.offsetAndRotation(5.4208f, -12.1724f, -0.4602f, 0.0f, -0.112492f, -1.226858f)
        ));
        children.put("__cube_3_whip_right", createCubePart(
                -2.7052f, -0.6424f, -0.5887f,
                5.4107f, 1.2847f, 1.1772f,
                493.0f, 440.0f, 504.0f, 442.0f, 506.0f, 440.0f, 517.0f, 442.0f, 75.0f, 440.0f, 77.0f, 443.0f, 711.0f, 434.0f, 722.0f, 437.0f, 71.0f, 440.0f, 73.0f, 443.0f, 725.0f, 434.0f, 736.0f, 437.0f,
                PartPose.offsetAndRotation(7.7437f, -16.8619f, 0.5197f, 0.0f, -0.255940f, -0.990528f)
        ));
        children.put("__cube_4_whip_right", createCubePart(
                -2.5964f, -0.5532f, -0.5173f,
                5.1926f, 1.1065f, 1.0346f,
                927.0f, 440.0f, 937.0f, 442.0f, 963.0f, 440.0f, 973.0f, 442.0f, 486.0f, 446.0f, 488.0f, 448.0f, 939.0f, 440.0f, 949.0f, 442.0f, 482.0f, 446.0f, 484.0f, 448.0f, 951.0f, 440.0f, 961.0f, 442.0f,
                PartPose.offsetAndRotation(11.5197f, -19.1202f, 2.1995f, 0.0f, -0.401888f, -0.040375f)
        ));
        children.put("whip_right_tip", createBoneWhipRightTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Pivot at (10.6752, 1.0676, 1.0675). This is not the mirror of the left whip's (-10.6752,
        // 2.1351, 0) in y or z.
        PartPose pose = PartPose.offsetAndRotation(10.6752f, 1.0676f, 1.0675f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the right whip at (13.8777, -19.2154, 3.2026), close to the fifth segment's offset of
     * (11.5197, -19.1202, 2.1995).
     */
    private static ModelPart createBoneWhipRightTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_right_tip", createCubePart(
                -2.2884f, -0.4772f, -0.4524f,
                4.5767f, 0.9544f, 0.9048f,
                178.0f, 446.0f, 187.0f, 448.0f, 211.0f, 446.0f, 220.0f, 448.0f, 470.0f, 446.0f, 472.0f, 448.0f, 189.0f, 446.0f, 198.0f, 448.0f, 466.0f, 446.0f, 468.0f, 448.0f, 200.0f, 446.0f, 209.0f, 448.0f,
                PartPose.offsetAndRotation(1.8328f, 0.9033f, 0.9570f, 0.0f, -0.438036f, 0.457939f)
        ));
        children.put("__cube_1_whip_right_tip", createCubePart(
                -2.2643f, -0.4015f, -0.3815f,
                4.5286f, 0.8030f, 0.7630f,
                222.0f, 446.0f, 231.0f, 448.0f, 255.0f, 446.0f, 264.0f, 448.0f, 478.0f, 446.0f, 480.0f, 448.0f, 233.0f, 446.0f, 242.0f, 448.0f, 474.0f, 446.0f, 476.0f, 448.0f, 244.0f, 446.0f, 253.0f, 448.0f,
                PartPose.offsetAndRotation(4.6445f, 3.1291f, 3.4226f, 0.0f, -0.742077f, 0.933523f)
        ));
        children.put("__cube_2_whip_right_tip", createCubePart(
                -2.2784f, -0.2935f, -0.2802f,
                4.5568f, 0.5868f, 0.5604f,
                482.0f, 450.0f, 491.0f, 451.0f, 515.0f, 450.0f, 524.0f, 451.0f, 1015.0f, 450.0f, 1016.0f, 451.0f, 493.0f, 450.0f, 502.0f, 451.0f, 1012.0f, 450.0f, 1013.0f, 451.0f, 504.0f, 450.0f, 513.0f, 451.0f,
                PartPose.offsetAndRotation(6.0459f, 5.9688f, 6.5331f, 0.0f, -0.793811f, 1.299295f)
        ));
        children.put("__cube_3_whip_right_tip", createCubePart(
                -2.2246f, -0.1826f, -0.1765f,
                4.4493f, 0.3653f, 0.3530f,
                526.0f, 450.0f, 535.0f, 451.0f, 559.0f, 450.0f, 568.0f, 451.0f, 1021.0f, 450.0f, 1022.0f, 451.0f, 537.0f, 450.0f, 546.0f, 451.0f, 1018.0f, 450.0f, 1019.0f, 451.0f, 548.0f, 450.0f, 557.0f, 451.0f,
                PartPose.offsetAndRotation(8.4628f, 8.2994f, 8.5448f, 0.0f, -0.188117f, 0.387165f)
        ));
        // Last segment of the right whip tip, 4.5982 long but only 0.2197 by 0.2166 across. Its
        // west and east faces map single pixels at 5 to 6 and 2 to 3 by 453 to 454.
        children.put("__cube_4_whip_right_tip", createCubePart(
                -2.2991f, -0.1098f, -0.1083f,
                4.5982f, 0.2197f, 0.2166f,
                570.0f, 450.0f, 579.0f, 451.0f, 603.0f, 450.0f, 612.0f, 451.0f, 5.0f, 453.0f, 6.0f, 454.0f, 581.0f, 450.0f, 590.0f, 451.0f, 2.0f, 453.0f, 3.0f, 454.0f, 592.0f, 450.0f, 601.0f, 451.0f,
                PartPose.offsetAndRotation(12.7014f, 9.3601f, 8.7475f, 0.0f, 0.091607f, 0.109856f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (13.8777, -19.2154, 3.2026) relative to the right whip bone.
        PartPose pose = PartPose.offsetAndRotation(13.8777f, -19.2154f, 3.2026f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Front whip, running diagonally toward negative x and negative z: x from -2.3580 to -13.2223,
     * z from -3.2964 to -14.7676. Its y rotations, from -0.93 to -0.62 rad, line the segments up
     * along that diagonal.
     */
    private static ModelPart createBoneWhipFront() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_front", createCubePart(
                -4.1545f, -0.8226f, -0.7426f,
                8.3089f, 1.6453f, 1.4851f,
                797.0f, 426.0f, 814.0f, 429.0f, 857.0f, 426.0f, 874.0f, 429.0f, 981.0f, 434.0f, 984.0f, 437.0f, 817.0f, 426.0f, 834.0f, 429.0f, 975.0f, 434.0f, 978.0f, 437.0f, 837.0f, 426.0f, 854.0f, 429.0f,
                PartPose.offsetAndRotation(-2.3580f, -0.7533f, -3.2964f, 0.0f, -0.926683f, 0.309183f)
        ));
        children.put("__cube_1_whip_front", createCubePart(
                -4.1474f, -0.7033f, -0.6234f,
                8.2946f, 1.4067f, 1.2465f,
                159.0f, 440.0f, 176.0f, 442.0f, 178.0f, 440.0f, 195.0f, 442.0f, 59.0f, 440.0f, 61.0f, 443.0f, 877.0f, 426.0f, 894.0f, 429.0f, 55.0f, 440.0f, 57.0f, 443.0f, 897.0f, 426.0f, 914.0f, 429.0f,
                PartPose.offsetAndRotation(-7.5739f, -1.9278f, -9.5239f, 0.0f, -0.792687f, 0.146360f)
        ));
        children.put("__cube_2_whip_front", createCubePart(
                -4.0386f, -0.5746f, -0.4945f,
                8.0775f, 1.1492f, 0.9891f,
                197.0f, 440.0f, 213.0f, 442.0f, 251.0f, 440.0f, 267.0f, 442.0f, 454.0f, 446.0f, 456.0f, 448.0f, 215.0f, 440.0f, 231.0f, 442.0f, 450.0f, 446.0f, 452.0f, 448.0f, 233.0f, 440.0f, 249.0f, 442.0f,
                PartPose.offsetAndRotation(-13.2223f, -0.6408f, -14.7676f, 0.0f, -0.615293f, -0.549316f)
        ));
        children.put("whip_front_tip", createBoneWhipFrontTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Pivot at (-3.2026, 6.4052, -8.5402) relative to the bladder.
        PartPose pose = PartPose.offsetAndRotation(-3.2026f, 6.4052f, -8.5402f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the front whip at (-16.0128, 1.0675, -17.0803). Its segments are about 4.1 long and
     * taper from 0.9322 to 0.2324 in height.
     */
    private static ModelPart createBoneWhipFrontTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_front_tip", createCubePart(
                -2.0506f, -0.4661f, -0.3938f,
                4.1012f, 0.9322f, 0.7875f,
                286.0f, 446.0f, 294.0f, 448.0f, 316.0f, 446.0f, 324.0f, 448.0f, 446.0f, 446.0f, 448.0f, 448.0f, 296.0f, 446.0f, 304.0f, 448.0f, 442.0f, 446.0f, 444.0f, 448.0f, 306.0f, 446.0f, 314.0f, 448.0f,
                PartPose.offsetAndRotation(-0.8477f, 1.7440f, -0.5606f, 0.0f, -0.281410f, -1.118355f)
        ));
        children.put("__cube_1_whip_front_tip", createCubePart(
                -2.0760f, -0.3827f, -0.3262f,
                4.1523f, 0.7654f, 0.6525f,
                734.0f, 450.0f, 742.0f, 451.0f, 744.0f, 450.0f, 752.0f, 451.0f, 517.0f, 446.0f, 518.0f, 448.0f, 326.0f, 446.0f, 334.0f, 448.0f, 514.0f, 446.0f, 515.0f, 448.0f, 336.0f, 446.0f, 344.0f, 448.0f,
                PartPose.offsetAndRotation(-2.1035f, 5.0095f, -2.4238f, 0.0f, -0.690974f, -1.308751f)
        ));
        children.put("__cube_2_whip_front_tip", createCubePart(
                -2.0733f, -0.2939f, -0.2542f,
                4.1468f, 0.5876f, 0.5085f,
                754.0f, 450.0f, 762.0f, 451.0f, 784.0f, 450.0f, 792.0f, 451.0f, 979.0f, 450.0f, 980.0f, 451.0f, 764.0f, 450.0f, 772.0f, 451.0f, 976.0f, 450.0f, 977.0f, 451.0f, 774.0f, 450.0f, 782.0f, 451.0f,
                PartPose.offsetAndRotation(-3.0860f, 7.8449f, -5.1795f, 0.0f, -0.791987f, -1.158625f)
        ));
        children.put("__cube_3_whip_front_tip", createCubePart(
                -1.9847f, -0.1970f, -0.1759f,
                3.9694f, 0.3942f, 0.3519f,
                794.0f, 450.0f, 802.0f, 451.0f, 824.0f, 450.0f, 832.0f, 451.0f, 985.0f, 450.0f, 986.0f, 451.0f, 804.0f, 450.0f, 812.0f, 451.0f, 982.0f, 450.0f, 983.0f, 451.0f, 814.0f, 450.0f, 822.0f, 451.0f,
                PartPose.offsetAndRotation(-5.2697f, 10.1157f, -7.1867f, 0.0f, -0.287786f, -0.536512f)
        ));
        children.put("__cube_4_whip_front_tip", createCubePart(
                -2.0719f, -0.1162f, -0.1103f,
                4.1438f, 0.2324f, 0.2208f,
                834.0f, 450.0f, 842.0f, 451.0f, 864.0f, 450.0f, 872.0f, 451.0f, 991.0f, 450.0f, 992.0f, 451.0f, 844.0f, 450.0f, 852.0f, 451.0f, 988.0f, 450.0f, 989.0f, 451.0f, 854.0f, 450.0f, 862.0f, 451.0f,
                PartPose.offsetAndRotation(-8.7771f, 11.4077f, -7.0730f, 0.0f, 0.333566f, -0.174680f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (-16.0128, 1.0675, -17.0803) relative to the front whip bone.
        PartPose pose = PartPose.offsetAndRotation(-16.0128f, 1.0675f, -17.0803f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Back whip, running toward positive x and positive z: x from 3.6447 to 14.8266, z from 2.7866
     * to 15.6426. Its segments are about 9.1 long, the longest of any whip.
     */
    private static ModelPart createBoneWhipBack() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_back", createCubePart(
                -4.6471f, -0.8711f, -0.7728f,
                9.2937f, 1.7422f, 1.5454f,
                541.0f, 426.0f, 560.0f, 429.0f, 607.0f, 426.0f, 626.0f, 429.0f, 957.0f, 434.0f, 960.0f, 437.0f, 563.0f, 426.0f, 582.0f, 429.0f, 951.0f, 434.0f, 954.0f, 437.0f, 585.0f, 426.0f, 604.0f, 429.0f,
                PartPose.offsetAndRotation(3.6447f, -0.4988f, 2.7866f, 0.0f, -0.648287f, -0.136022f)
        ));
        children.put("__cube_1_whip_back", createCubePart(
                -4.6291f, -0.7427f, -0.6615f,
                9.2582f, 1.4852f, 1.3228f,
                629.0f, 426.0f, 648.0f, 429.0f, 695.0f, 426.0f, 714.0f, 429.0f, 969.0f, 434.0f, 972.0f, 437.0f, 651.0f, 426.0f, 670.0f, 429.0f, 963.0f, 434.0f, 966.0f, 437.0f, 673.0f, 426.0f, 692.0f, 429.0f,
                PartPose.offsetAndRotation(10.4648f, -0.2930f, 8.8215f, 0.0f, -0.784711f, 0.218342f)
        ));
        children.put("__cube_2_whip_back", createCubePart(
                -4.5307f, -0.6055f, -0.5425f,
                9.0614f, 1.2109f, 1.0850f,
                79.0f, 440.0f, 97.0f, 442.0f, 139.0f, 440.0f, 157.0f, 442.0f, 438.0f, 446.0f, 440.0f, 448.0f, 99.0f, 440.0f, 117.0f, 442.0f, 434.0f, 446.0f, 436.0f, 448.0f, 119.0f, 440.0f, 137.0f, 442.0f,
                PartPose.offsetAndRotation(14.8266f, 2.8747f, 15.6426f, 0.0f, -0.917657f, 1.121976f)
        ));
        children.put("whip_back_tip", createBoneWhipBackTip());
        ModelPart part = new ModelPart(List.of(), children);
        // Pivot at (3.2025, 5.3376, 8.5401). This nearly mirrors the front whip's x and z, but not
        // its y of 6.4052.
        PartPose pose = PartPose.offsetAndRotation(3.2025f, 5.3376f, 8.5401f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Tip of the back whip at (16.0128, 5.3376, 19.2154). Its x mirrors the front tip's -16.0128,
     * but its z of 19.2154 does not mirror -17.0803.
     */
    private static ModelPart createBoneWhipBackTip() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        children.put("__cube_0_whip_back_tip", createCubePart(
                -2.4678f, -0.4869f, -0.4392f,
                4.9356f, 0.9737f, 0.8784f,
                855.0f, 440.0f, 865.0f, 442.0f, 891.0f, 440.0f, 901.0f, 442.0f, 430.0f, 446.0f, 432.0f, 448.0f, 867.0f, 440.0f, 877.0f, 442.0f, 426.0f, 446.0f, 428.0f, 448.0f, 879.0f, 440.0f, 889.0f, 442.0f,
                PartPose.offsetAndRotation(0.7187f, 1.8234f, 1.4464f, 0.0f, -0.635789f, 1.195362f)
        ));
        children.put("__cube_1_whip_back_tip", createCubePart(
                -2.5561f, -0.3947f, -0.3583f,
                5.1122f, 0.7892f, 0.7164f,
                50.0f, 450.0f, 60.0f, 451.0f, 62.0f, 450.0f, 72.0f, 451.0f, 511.0f, 446.0f, 512.0f, 448.0f, 903.0f, 440.0f, 913.0f, 442.0f, 508.0f, 446.0f, 509.0f, 448.0f, 915.0f, 440.0f, 925.0f, 442.0f,
                PartPose.offsetAndRotation(3.4417f, 5.1752f, 3.0228f, 0.0f, -0.051520f, 0.651481f)
        ));
        children.put("__cube_2_whip_back_tip", createCubePart(
                -2.5721f, -0.3082f, -0.2823f,
                5.1442f, 0.6163f, 0.5645f,
                74.0f, 450.0f, 84.0f, 451.0f, 110.0f, 450.0f, 120.0f, 451.0f, 961.0f, 450.0f, 962.0f, 451.0f, 86.0f, 450.0f, 96.0f, 451.0f, 958.0f, 450.0f, 959.0f, 451.0f, 98.0f, 450.0f, 108.0f, 451.0f,
                PartPose.offsetAndRotation(7.5093f, 8.1580f, 2.8693f, 0.0f, 0.111848f, 0.614023f)
        ));
        children.put("__cube_3_whip_back_tip", createCubePart(
                -2.5406f, -0.2220f, -0.2068f,
                5.0815f, 0.4442f, 0.4135f,
                122.0f, 450.0f, 132.0f, 451.0f, 158.0f, 450.0f, 168.0f, 451.0f, 967.0f, 450.0f, 968.0f, 451.0f, 134.0f, 450.0f, 144.0f, 451.0f, 964.0f, 450.0f, 965.0f, 451.0f, 146.0f, 450.0f, 156.0f, 451.0f,
                PartPose.offsetAndRotation(11.1585f, 11.5558f, 2.5638f, 0.0f, 0.008756f, 0.886303f)
        ));
        children.put("__cube_4_whip_back_tip", createCubePart(
                -2.5120f, -0.1366f, -0.1317f,
                5.0239f, 0.2733f, 0.2635f,
                170.0f, 450.0f, 180.0f, 451.0f, 206.0f, 450.0f, 216.0f, 451.0f, 973.0f, 450.0f, 974.0f, 451.0f, 182.0f, 450.0f, 192.0f, 451.0f, 970.0f, 450.0f, 971.0f, 451.0f, 194.0f, 450.0f, 204.0f, 451.0f,
                PartPose.offsetAndRotation(12.7775f, 15.8236f, 3.4059f, 0.0f, -0.355920f, 1.556689f)
        ));
        ModelPart part = new ModelPart(List.of(), children);
        // Places this tip at (16.0128, 5.3376, 19.2154) relative to the back whip bone.
        PartPose pose = PartPose.offsetAndRotation(16.0128f, 5.3376f, 19.2154f, 0.0f, 0.0f, 0.0f);
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Builds a leaf part holding one box from its minimum corner and size, with a separate pixel
     * UV rectangle for each of the six faces, then poses that part. Width, height and depth are
     * added to the corner to get the far corner, so negative sizes would swap the corners and turn
     * the faces inside out.
     */
    private static ModelPart createCubePart(
            float x,
            float y,
            float z,
            float width,
            float height,
            float depth,
            float downU1,
            float downV1,
            float downU2,
            float downV2,
            float upU1,
            float upV1,
            float upU2,
            float upV2,
            float westU1,
            float westV1,
            float westU2,
            float westV2,
            float northU1,
            float northV1,
            float northU2,
            float northV2,
            float eastU1,
            float eastV1,
            float eastU2,
            float eastV2,
            float southU1,
            float southV1,
            float southU2,
            float southV2,
            PartPose pose
    ) {
        // The base constructor builds default faces from texture offset 0,0. Every one of them is
        // overwritten below.
        ModelPart.Cube cube = new RigCube(x, y, z, width, height, depth);
        // Far corner on each axis. For the first bladder box, x2 = -1.0675 + 2.135 = 1.0675.
        float x2 = x + width;
        float y2 = y + height;
        float z2 = z + depth;
        // v0 to v3 are the four corners on the z face, going x, x2, then x2 and x at y2. v4 to v7
        // repeat the same pattern on the z2 face.
        ModelPart.Vertex v0 = vertex(x, y, z);
        ModelPart.Vertex v1 = vertex(x2, y, z);
        ModelPart.Vertex v2 = vertex(x2, y2, z);
        ModelPart.Vertex v3 = vertex(x, y2, z);
        ModelPart.Vertex v4 = vertex(x, y, z2);
        ModelPart.Vertex v5 = vertex(x2, y, z2);
        ModelPart.Vertex v6 = vertex(x2, y2, z2);
        ModelPart.Vertex v7 = vertex(x, y2, z2);
        // Faces are replaced so each side gets its own explicit UV rectangle.
        cube.polygons[0] = polygon(Direction.DOWN, downU1, downV1, downU2, downV2, v5, v4, v0, v1);
        // Up uses the four y2 corners, while down uses the four y corners. Each face lists its
        // corners in a fixed order, and the polygon maps the UV rectangle's corners onto them in
        // that order, so swapping two vertices mirrors or rotates the texture on that face.
        cube.polygons[1] = polygon(Direction.UP, upU1, upV1, upU2, upV2, v2, v3, v7, v6);
        // West is the x side (v0, v4, v7, v3) and east, below, is the x2 side. North is the z side
        // and south the z2 side.
        cube.polygons[2] = polygon(Direction.WEST, westU1, westV1, westU2, westV2, v0, v4, v7, v3);
        cube.polygons[3] = polygon(Direction.NORTH, northU1, northV1, northU2, northV2, v1, v0, v3, v2);
        cube.polygons[4] = polygon(Direction.EAST, eastU1, eastV1, eastU2, eastV2, v5, v1, v2, v6);
        cube.polygons[5] = polygon(Direction.SOUTH, southU1, southV1, southU2, southV2, v4, v5, v6, v7);
        // A leaf with no children. Map.of() gives an empty immutable map.
        ModelPart part = new ModelPart(List.of(cube), Map.of());
        // Same load-then-record pair as the bones, so a reset returns the box to its placement in
        // its bone.
        part.loadPose(pose);
        part.setInitialPose(pose);
        return part;
    }

    /**
     * Box type whose face array is filled by createCubePart and whose compile method writes each
     * face's four vertices directly.
     */
    private static final class RigCube extends ModelPart.Cube {
        private RigCube(float x, float y, float z, float width, float height, float depth) {
            // Texture offset 0,0 and zero grow, with mirroring off. Passing every direction as
            // visible gives the polygon array six slots, which createCubePart needs for indices 0
            // to 5.
            super(0, 0, x, y, z, width, height, depth, 0.0f, 0.0f, 0.0f, false, TEXTURE_WIDTH, TEXTURE_HEIGHT, EnumSet.allOf(Direction.class));
        }

        /**
         * Writes each polygon as four vertices in its stored order, transforming normals and
         * positions by the given pose and passing light, overlay and color through unchanged.
         */
        public void compile(PoseStack.Pose pose, VertexConsumer vertices, int light, int overlay, int color) {
            // One scratch vector per call, reused for normals and positions alike.
            Vector3f transformed = new Vector3f();
            for (ModelPart.Polygon polygon : this.polygons) {
                // The normal is transformed once per face, since all four vertices of a face share
                // it.
                pose.transformNormal(polygon.normal(), transformed);
                // The normal is copied into nx, ny and nz here because the same vector is
                // overwritten with positions below. Reading transformed after that point would
                // give a position, not the normal.
                float nx = transformed.x();
                float ny = transformed.y();
                float nz = transformed.z();
                for (ModelPart.Vertex vertex : polygon.vertices()) {
                    // Transforms the vertex's world-scaled coordinates by the pose matrix into the
                    // scratch vector.
                    pose.pose().transformPosition(vertex.worldX(), vertex.worldY(), vertex.worldZ(), transformed);
                    // Argument order follows VertexConsumer.addVertex: position, color, u, v,
                    // overlay, light, normal. Overlay and light are passed in that order, not the
                    // order of this method's parameters.
                    vertices.addVertex(transformed.x(), transformed.y(), transformed.z(), color, vertex.u(), vertex.v(), overlay, light, nx, ny, nz);
                }
            }
        }
    }

    /**
     * UV starts at zero. The polygon constructor replaces it with the face's rectangle corner.
     */
    private static ModelPart.Vertex vertex(float x, float y, float z) {
        return new ModelPart.Vertex(x, y, z, 0.0f, 0.0f);
    }

    /**
     * Wraps four corners and one pixel rectangle into a face facing the given direction.
     */
    private static ModelPart.Polygon polygon(
            Direction direction,
            float u1,
            float v1,
            float u2,
            float v2,
            ModelPart.Vertex a,
            ModelPart.Vertex b,
            ModelPart.Vertex c,
            ModelPart.Vertex d
    ) {
        // The polygon divides pixel UVs by the texture size. For example u 501 becomes 501 / 1024
        // ≈ 0.489. Mirroring is off, so the rectangle is used as given.
        return new ModelPart.Polygon(new ModelPart.Vertex[]{a, b, c, d}, u1, v1, u2, v2, TEXTURE_WIDTH, TEXTURE_HEIGHT, false, direction);
    }
}
