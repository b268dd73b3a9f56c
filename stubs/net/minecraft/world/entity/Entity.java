// Stand-in for Minecraft's net.minecraft.world.entity.Entity, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/**
 * Position, rotation, motion, box, id/UUID, tags, synched data, fire (1 on_fire damage a second) and portal timers. tick() runs the
 * block hooks: entityInside for every block the box overlaps, stepOn for the block below when on ground.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public int invulnerableTime;
    private double x, y, z;
    public double xo, yo, zo;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private EntityDimensions dimensions;
    private boolean onGround;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean invisible;
    private boolean invulnerable;
    private int remainingFireTicks;
    private int portalCooldown;
    private @Nullable RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private @Nullable Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.randomUUID();
        this.dimensions = type.getDimensions();
        this.bb = dimensions.makeBoundingBox(0, 0, 0);
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        this.defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    protected void readAdditionalSaveData(ValueInput input) { }

    protected void addAdditionalSaveData(ValueOutput output) { }


    /** The game's load path for an entity's data. */
    public void load(ValueInput input) { readAdditionalSaveData(input); }

    // ---- identity ----
    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public UUID getUUID() { return uuid; }

    public Level level() { return level; }

    protected void setLevel(Level level) { this.level = level; }

    public RandomSource getRandom() { return random; }

    public Set<String> entityTags() { return tags; }

    public Component getName() { return type.getDescription(); }

    public DamageSources damageSources() { return level.damageSources(); }

    public void sendSystemMessage(Component message) { }

    // ---- position and rotation ----
    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public int getBlockX() { return (int) Math.floor(x); }

    public int getBlockY() { return (int) Math.floor(y); }

    public int getBlockZ() { return (int) Math.floor(z); }

    /** The block the entity stands on (just below the feet). */
    public BlockPos getOnPos() { return BlockPos.containing(x, y - 0.2, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.xo = x;
        this.yo = y;
        this.zo = z;
        setYRot(yRot);
        setXRot(xRot);
        this.yRotO = this.yRot;
        this.xRotO = this.xRot;
    }

    public void snapTo(double x, double y, double z) { snapTo(x, y, z, yRot, xRot); }

    public void copyPosition(Entity other) { snapTo(other.getX(), other.getY(), other.getZ(), other.getYRot(), other.getXRot()); }

    public void teleportTo(double x, double y, double z) { snapTo(x, y, z); }

    /** Same-level move; a ServerPlayer also changes level. */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
        double nx = relatives.contains(Relative.X) ? getX() + x : x;
        double ny = relatives.contains(Relative.Y) ? getY() + y : y;
        double nz = relatives.contains(Relative.Z) ? getZ() + z : z;
        float nyRot = relatives.contains(Relative.Y_ROT) ? getYRot() + yRot : yRot;
        float nxRot = relatives.contains(Relative.X_ROT) ? getXRot() + xRot : xRot;
        // When the target level differs, this stub returns false and leaves the entity where it
        // was; the game's Entity moves the entity into the other level.
        if (level != this.level) return false;
        snapTo(nx, ny, nz, nyRot, nxRot);
        return true;
    }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setYRot(float yRot) { if (Float.isFinite(yRot)) this.yRot = yRot; }

    public void setXRot(float xRot) { if (Float.isFinite(xRot)) this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot)); }

    public Direction getDirection() { return Direction.fromYRot(getYRot()); }

    public float getYHeadRot() { return 0.0F; }

    public void setYHeadRot(float yHeadRot) { }

    public void setYBodyRot(float yBodyRot) { }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) { return distanceToSqr(other.getX(), other.getY(), other.getZ()); }

    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }

    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    // ---- view ----
    public Vec3 getLookAngle() { return calculateViewVector(getXRot(), getYRot()); }

    protected static Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double cosYaw = Math.cos(yaw), sinYaw = Math.sin(yaw), cosPitch = Math.cos(pitch), sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public float getEyeHeight() { return dimensions.eyeHeight(); }

    public double getEyeY() { return y + getEyeHeight(); }

    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }

    public Vec3 getEyePosition(float partialTick) { return getEyePosition(); }

    /** Ray along the view up to the given distance; stops at the first block that is not air (fluids only when asked). */
    public HitResult pick(double distance, float partialTick, boolean hitFluids) {
        Vec3 start = getEyePosition();
        Vec3 end = start.add(getLookAngle().scale(distance));
        return clipBlocks(level, start, end, hitFluids);
    }

    /** Plain block ray: steps along the segment and returns the first solid (or fluid, if asked) block hit. */
    public static BlockHitResult clipBlocks(Level level, Vec3 start, Vec3 end, boolean hitFluids) {
        Vec3 delta = end.subtract(start);
        double length = delta.length();
        // This stub samples the segment every 0.05 blocks and treats the block containing a sample
        // as hit, so the hit point can sit up to one step inside the block; the game's ray trace
        // intersects the blocks' actual shapes and returns the exact entry point.
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        BlockPos previous = BlockPos.containing(start.x, start.y, start.z);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = start.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            BlockState state = level.getBlockState(pos);
            if (blocksRay(level, pos, state, hitFluids)) {
                return new BlockHitResult(point, faceEntered(previous, pos, delta), pos, false);
            }
            previous = pos;
        }
        return BlockHitResult.miss(end, faceEntered(previous, BlockPos.containing(end.x, end.y, end.z), delta), BlockPos.containing(end.x, end.y, end.z));
    }

    static boolean blocksRay(Level level, BlockPos pos, BlockState state, boolean hitFluids) {
        if (state.isAir()) return false;
        if (!state.getCollisionShape(level, pos).isEmpty()) return true;
        return hitFluids || state.getFluidState().isEmpty();
    }

    private static Direction faceEntered(BlockPos from, BlockPos to, Vec3 delta) {
        if (from.getX() != to.getX()) return to.getX() > from.getX() ? Direction.WEST : Direction.EAST;
        if (from.getY() != to.getY()) return to.getY() > from.getY() ? Direction.DOWN : Direction.UP;
        if (from.getZ() != to.getZ()) return to.getZ() > from.getZ() ? Direction.NORTH : Direction.SOUTH;
        double ax = Math.abs(delta.x), ay = Math.abs(delta.y), az = Math.abs(delta.z);
        if (ay >= ax && ay >= az) return delta.y > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return delta.x > 0 ? Direction.WEST : Direction.EAST;
        return delta.z > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    // ---- box and size ----
    public AABB getBoundingBox() { return bb; }

    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }

    public void refreshDimensions() {
        this.dimensions = getDimensions(Pose.STANDING);
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }

    public float getBbWidth() { return dimensions.width(); }

    public float getBbHeight() { return dimensions.height(); }

    public float getPickRadius() { return 0.0F; }

    public boolean isPickable() { return false; }

    // ---- motion ----
    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); }

    public void push(Vec3 motion) { push(motion.x, motion.y, motion.z); }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean isNoGravity() { return noGravity; }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    protected double getDefaultGravity() { return 0.0; }

    public final double getGravity() { return isNoGravity() ? 0.0 : getDefaultGravity(); }

    protected void applyGravity() {
        double gravity = getGravity();
        if (gravity != 0.0) setDeltaMovement(deltaMovement.add(0.0, -gravity, 0.0));
    }

    /** Adds the motion to the position; a move that does not rise stops on top of a block with a collision shape and sets onGround. */
    public void move(MoverType type, Vec3 motion) {
        double nx = x + motion.x, ny = y + motion.y, nz = z + motion.z;
        boolean landed = false;
        // This stub checks only the single block column under the new position, and only when the
        // motion does not rise; the game's move collides the whole box against blocks in every
        // direction, so walls and ceilings stop it there but not here.
        if (motion.y <= 0.0) {
            int column = (int) Math.floor(nx), row = (int) Math.floor(nz);
            int top = (int) Math.floor(y - 1.0 + 1.0E-7);
            int bottom = (int) Math.ceil(ny - 1.0 - 1.0E-4);
            for (int by = top; by >= bottom; by--) {
                BlockPos pos = new BlockPos(column, by, row);
                if (!level.getBlockState(pos).getCollisionShape(level, pos).isEmpty()) {
                    ny = by + 1.0;
                    landed = true;
                    break;
                }
            }
        }
        setPos(nx, ny, nz);
        this.onGround = landed;
        if (landed && deltaMovement.y < 0.0) setDeltaMovement(deltaMovement.x, 0.0, deltaMovement.z);
    }

    public void moveRelative(float amount, Vec3 input) {
        double lengthSqr = input.lengthSqr();
        if (lengthSqr < 1.0E-7) return;
        Vec3 scaled = (lengthSqr > 1.0 ? input.normalize() : input).scale(amount);
        double sin = Math.sin(Math.toRadians(getYRot())), cos = Math.cos(Math.toRadians(getYRot()));
        setDeltaMovement(deltaMovement.add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
    }

    // ---- state flags ----
    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /**
     * This stub reads crouching straight from the shift flag, whereas the game's isCrouching
     * checks for the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }

    public boolean isSteppingCarefully() { return isCrouching(); }

    public boolean isInvisible() { return invisible; }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }

    public boolean isSpectator() { return false; }

    public boolean isInvulnerable() { return invulnerable; }


    public boolean isInvulnerableToBase(DamageSource source) { return isRemoved() || invulnerable; }

    public boolean isInWater() {
        AABB box = bb.deflate(0.001);
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (level.getFluidState(pos).is(FluidTags.WATER)) return true;
        }
        return false;
    }

    public boolean fireImmune() { return type.fireImmune(); }

    public boolean isOnFire() { return remainingFireTicks > 0 && !fireImmune(); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public void igniteForSeconds(float seconds) { igniteForTicks((int) Math.floor(seconds * 20.0F)); }

    public void igniteForTicks(int ticks) { if (remainingFireTicks < ticks) remainingFireTicks = ticks; }

    public void clearFire() { remainingFireTicks = 0; }

    public boolean isOnPortalCooldown() { return portalCooldown > 0; }

    public void setPortalCooldown() { portalCooldown = getDimensionChangingDelay(); }

    public int getDimensionChangingDelay() { return 300; }

    public void setPortalCooldown(int ticks) { portalCooldown = ticks; }


    // ---- passengers ----
    public boolean isPassenger() { return vehicle != null; }

    /**
     * Nothing in this stub ever adds a passenger or sets a vehicle, so this list is always empty
     * and isPassenger always false; in the game, riding fills both.
     */
    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    // ---- life ----
    public boolean isAlive() { return !isRemoved(); }

    public boolean isRemoved() { return removalReason != null; }

    public @Nullable RemovalReason getRemovalReason() { return removalReason; }

    public void remove(RemovalReason reason) { setRemoved(reason); }

    protected void setRemoved(RemovalReason reason) { if (removalReason == null) removalReason = reason; }

    protected void unsetRemoved() { removalReason = null; }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }

    /** Entities other than living ones take no damage here. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    public void playerTouch(Player player) { }

    public net.minecraft.world.InteractionResult interact(Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) { return spawnAtLocation(level, stack, 0.0F); }

    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    // ---- ticking ----
    public void tick() { baseTick(); }

    /** One tick of the entity's own timers and block hooks (the level counts tickCount before calling tick()). */
    public void baseTick() {
        xo = x;
        yo = y;
        zo = z;
        yRotO = yRot;
        xRotO = xRot;
        if (portalCooldown > 0) portalCooldown--;
        if (remainingFireTicks > 0) {
            if (isInWater()) {
                clearFire();
            } else if (fireImmune()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) hurtServer(serverLevel, damageSources().onFire(), 1.0F);
                remainingFireTicks--;
            }
        }
        if (!isRemoved()) applyEffectsFromBlocks();
    }

    /** Block hooks: entityInside for each block the box overlaps, stepOn for the block below when on the ground. */
    protected void applyEffectsFromBlocks() {
        AABB box = bb.deflate(1.0E-5);
        List<BlockPos> inside = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            inside.add(pos.immutable());
        }
        for (BlockPos pos : inside) {
            if (isRemoved()) return;
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) state.entityInside(level, pos, this, InsideBlockEffectApplier.NOOP, true);
        }
        if (onGround && !isRemoved() && !isSteppingCarefully()) {
            BlockPos below = getOnPos();
            BlockState state = level.getBlockState(below);
            if (!state.isAir()) state.getBlock().stepOn(level, below, state, this);
        }
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + EntityType.getKey(type) + " #" + id + " " + x + ", " + y + ", " + z + "]"; }
}
