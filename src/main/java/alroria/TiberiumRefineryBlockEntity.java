/*
 * Runs a three-slot refining machine that is not a Minecraft BlockEntity: getOrCreate registers
 * one instance per level and position in the static ACTIVE registry, and tickAll steps every
 * machine registered for a level. Each tick fills the water tank from a bucket, picks a recipe
 * from the top and bottom slots, writes the block's ACTIVE and COLOR properties, and advances
 * progress until finish moves items. The same object is the Container and MenuProvider behind the
 * menu, so slot edits made through the menu land directly in items.
 */
package alroria;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public final class TiberiumRefineryBlockEntity implements Container, MenuProvider {
    /**
     * Indices into items; the menu uses the same numbers for its first three slots, so changing
     * them changes both.
     */
    public static final int TOP_SLOT = 0;
    public static final int BOTTOM_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;

    /**
     * Number of tick calls each kind of recipe needs before finish runs; recipe() attaches one of
     * these to every Recipe it builds.
     */
    private static final int COOK_TIME_BOTTLE = 200;
    private static final int COOK_TIME_BLOCK = 400;
    private static final int COOK_TIME_CURE = 300;
    private static final int COOK_TIME_GAS_CAPSULE = 500;
    /**
     * Charges one water bucket gives. The tank is refilled only at 0, so the count runs from 10
     * down to 0 across ten block recipes.
     */
    public static final int WATER_TANK_CAPACITY = 10;

    /**
     * Top input, bottom input and output, indexed by the slot constants; empty slots hold
     * ItemStack.EMPTY, never null.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(3, ItemStack.EMPTY);
    private final BlockPos worldPosition;
    /**
     * Held weakly, like ACTIVE's keys, so a machine does not keep its own unloaded level alive.
     */
    private final WeakReference<Level> level;
    /**
     * Live machines per level and position. Entries are added only by getOrCreate and nothing in
     * this class removes them; stillValid also checks that a machine is still the one registered
     * here.
     */
    private static final Map<ServerLevel, Map<BlockPos, TiberiumRefineryBlockEntity>> ACTIVE = new WeakHashMap<>();

    /**
     * Steps spent on the current recipe; reset to 0 when the recipe finishes or when no recipe can
     * run.
     */
    private int progress;
    /**
     * Length of the running recipe, 0 while idle; re-read from the recipe on every step rather
     * than fixed when work starts.
     */
    private int totalTime;
    /**
     * Block recipes left from the last bucket, between 0 and WATER_TANK_CAPACITY.
     */
    private int waterCharges;

    public TiberiumRefineryBlockEntity(ServerLevel level, BlockPos pos) {
        this.level = new WeakReference<>(level);
        this.worldPosition = pos.immutable();
    }

    /**
     * Returns the single machine for this level and position, creating and registering it on first
     * use. The position is made immutable before it becomes a key, so a mutable BlockPos moved
     * later by the caller cannot alter the key.
     */
    public static TiberiumRefineryBlockEntity getOrCreate(ServerLevel level, BlockPos pos) {
        return ACTIVE.computeIfAbsent(level, ignored -> new HashMap<>())
                .computeIfAbsent(pos.immutable(), key -> new TiberiumRefineryBlockEntity(level, key));
    }

    /**
     * Ticks every machine registered for the level, passing each machine's own position and a null
     * block state; a level with no machines returns at once.
     */
    public static void tickAll(ServerLevel level) {
        var machines = ACTIVE.get(level);
        if (machines != null) {
            machines.values().forEach(machine -> tick(level, machine.worldPosition, null, machine));
        }
    }

    /**
     * Advances one machine by one step. The tank fills first, so a water bucket placed this step
     * can already enable a block recipe. If no recipe matches or the output slot cannot take the
     * result, both counters drop to 0, so removing an input midway loses the work done. Otherwise
     * progress climbs to the recipe's time: a bottle recipe finishes on the 200th consecutive
     * call, and the counters then reset for the next item.
     */
    public static void tick(ServerLevel level, BlockPos pos, BlockState state, TiberiumRefineryBlockEntity refinery) {
        refinery.fillWaterTankFromBucket();
        var recipe = refinery.recipe();
        boolean canProcess = recipe != null && refinery.outputCanAccept(recipe.output());
        // Runs before the early return, so an idle machine is also switched to inactive.
        refinery.updateVisualState(canProcess ? recipe : null);
        if (!canProcess) {
            refinery.progress = 0;
            refinery.totalTime = 0;
            return;
        }
        // The recipe is rebuilt every step, so if the top item changes to a recipe of another
        // length, the new time applies and progress carries over.
        if (refinery.totalTime != recipe.time()) {
            refinery.totalTime = recipe.time();
        }
        refinery.progress++;
        // Using >= also finishes at once when progress already passes a shorter new total, e.g.
        // 250 steps spent, then a switch to a 200-step recipe finishes on the next call at 251.
        if (refinery.progress >= refinery.totalTime) {
            refinery.finish(recipe);
            refinery.progress = 0;
            refinery.totalTime = 0;
        }
        refinery.setChanged();
    }

    /**
     * Adds the output, then takes inputs: one top item always, and a cure hands back a bowl when
     * that stack runs out.
     */
    private void finish(Recipe recipe) {
        var output = items.get(OUTPUT_SLOT);
        // Copies the output into an empty slot so the slot does not hold the recipe's own stack;
        // otherwise it grows by the output count, which outputCanAccept has already checked fits.
        if (output.isEmpty()) {
            items.set(OUTPUT_SLOT, recipe.output().copy());
        } else {
            output.grow(recipe.output().getCount());
        }
        if (recipe.output().is(GreenTiberiumWastelands.TIBERIUM_CURE)
                || recipe.output().is(GreenTiberiumWastelands.ICHOR_TIBERIUM_CURE)
                || recipe.output().is(GreenTiberiumWastelands.PERMANENT_TIBERIUM_CURE)
                || recipe.output().is(GreenTiberiumWastelands.PERMANENT_ICHOR_TIBERIUM_CURE)) {
            shrink(TOP_SLOT);
            // The bowl is placed only when the top slot empties, so a stack of three slurries
            // returns one bowl, not three.
            if (items.get(TOP_SLOT).isEmpty()) {
                items.set(TOP_SLOT, new ItemStack(Items.BOWL));
            }
        } else {
            shrink(TOP_SLOT);
        }
        // Block recipes spend one water charge instead of a bottom item; recipes that set
        // consumeBottom take one bottom item.
        if (recipe.waterBucket()) {
            // Clamped so waterCharges never goes negative; recipe() offers a block recipe only
            // while charges are above 0.
            waterCharges = Math.max(0, waterCharges - 1);
        } else if (recipe.consumeBottom()) {
            shrink(BOTTOM_SLOT);
        }
    }

    /**
     * Takes one item from a slot and stores ItemStack.EMPTY in place of a stack that reached zero.
     */
    private void shrink(int slot) {
        var stack = items.get(slot);
        stack.shrink(1);
        if (stack.isEmpty()) {
            items.set(slot, ItemStack.EMPTY);
        }
    }

    /**
     * True when the output slot is empty, or holds the same item with the same components and the
     * sum stays within both the container's and the item's stack limit (&& binds before ||). With
     * a smaller limit of 64, 63 plus 1 fits and 64 plus 1 does not.
     */
    private boolean outputCanAccept(ItemStack output) {
        var current = items.get(OUTPUT_SLOT);
        return current.isEmpty()
                || ItemStack.isSameItemSameComponents(current, output)
                && current.getCount() + output.getCount() <= Math.min(getMaxStackSize(), output.getMaxStackSize());
    }

    /**
     * Returns the first matching recipe in a fixed order, or null: raw bottle refining,
     * glass-bottle recipes, gunpowder with a cure, an empty capsule with a gas pouch, then block
     * refining. A raw bottle on top refines whatever is in the bottom slot, because that check
     * comes before any bottom-slot test.
     */
    private @Nullable Recipe recipe() {
        var top = items.get(TOP_SLOT);
        var bottom = items.get(BOTTOM_SLOT);
        var rawBottleOutput = refinedBottle(top.getItem());
        if (rawBottleOutput != null) {
            // Raw bottle refining spends no water and takes no bottom item.
            return new Recipe(new ItemStack(rawBottleOutput), COOK_TIME_BOTTLE, false, false);
        }
        if (bottom.is(Items.GLASS_BOTTLE)) {
            var liquidOutput = liquidBottle(top.getItem());
            if (liquidOutput != null) {
                return new Recipe(new ItemStack(liquidOutput), COOK_TIME_BOTTLE, false, true);
            }
            // The ALL slurries give the permanent cures, the other two the ordinary ones; all four
            // take the glass bottle from the bottom slot.
            if (top.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)
                    || top.is(GreenTiberiumWastelands.ALL_TIBERIUM_SLURRY)) {
                var cure = top.is(GreenTiberiumWastelands.ALL_TIBERIUM_SLURRY)
                        ? GreenTiberiumWastelands.PERMANENT_TIBERIUM_CURE
                        : GreenTiberiumWastelands.TIBERIUM_CURE;
                return new Recipe(new ItemStack(cure), COOK_TIME_CURE, false, true);
            }
            if (top.is(GreenTiberiumWastelands.ICHOR_TIBERIUM_SLURRY)
                    || top.is(GreenTiberiumWastelands.ICHOR_ALL_TIBERIUM_SLURRY)) {
                var cure = top.is(GreenTiberiumWastelands.ICHOR_ALL_TIBERIUM_SLURRY)
                        ? GreenTiberiumWastelands.PERMANENT_ICHOR_TIBERIUM_CURE
                        : GreenTiberiumWastelands.ICHOR_TIBERIUM_CURE;
                return new Recipe(new ItemStack(cure), COOK_TIME_CURE, false, true);
            }
        }
        if (bottom.is(Items.GUNPOWDER) && top.is(GreenTiberiumWastelands.TIBERIUM_CURE)) {
            return new Recipe(new ItemStack(GreenTiberiumWastelands.SPLASH_TIBERIUM_CURE), COOK_TIME_CURE, false, true);
        }
        var capsuleOutput = refilledGasCapsule(top.getItem());
        if (bottom.is(GreenTiberiumWastelands.EMPTY_TIBERIUM_GAS_CAPSULE) && capsuleOutput != null) {
            return new Recipe(new ItemStack(capsuleOutput), COOK_TIME_GAS_CAPSULE, false, true);
        }
        // Block refining needs at least one charge; with an empty tank a crystal block on top
        // matches nothing and the machine idles.
        if (waterCharges > 0) {
            var blockOutput = refinedBlock(top.getItem());
            if (blockOutput != null) {
                return new Recipe(new ItemStack(blockOutput), COOK_TIME_BLOCK, true, false);
            }
        }
        return null;
    }

    private void fillWaterTankFromBucket() {
        // Empties a water bucket in the bottom slot into the tank and leaves an empty bucket, only
        // when the tank is at 0, so charges are never topped up partway and a second bucket waits
        // until all ten are spent.
        if (waterCharges == 0 && items.get(BOTTOM_SLOT).is(Items.WATER_BUCKET)) {
            items.set(BOTTOM_SLOT, new ItemStack(Items.BUCKET));
            waterCharges = WATER_TANK_CAPACITY;
            setChanged();
        }
    }

    /**
     * Returns at once if the block at this position is no longer a refinery. Otherwise it writes
     * ACTIVE and COLOR only when one of them differs, so a steady machine causes no block update
     * each step, and asks the light engine to recheck the position after each write.
     */
    private void updateVisualState(@Nullable Recipe recipe) {
        Level level = this.level.get();
        if (!(level.getBlockState(worldPosition).getBlock() instanceof TiberiumRefineryBlock)) {
            return;
        }
        BlockState current = level.getBlockState(worldPosition);
        boolean active = recipe != null;
        int color = refineryColor(items.get(TOP_SLOT), recipe);
        if (current.getValue(TiberiumRefineryBlock.ACTIVE) != active
                || current.getValue(TiberiumRefineryBlock.COLOR) != color) {
            level.setBlock(worldPosition,
                    current.setValue(TiberiumRefineryBlock.ACTIVE, active)
                            .setValue(TiberiumRefineryBlock.COLOR, color),
                    11);
            level.getLightEngine().checkBlock(worldPosition);
        }
    }

    /**
     * Picks the COLOR index: a cure result decides first, then the kind of top item, then 0. The
     * input counts even while idle, so an idle machine holding a blue shard still gets 1.
     */
    private static int refineryColor(ItemStack input, @Nullable Recipe recipe) {
        if (recipe != null) {
            Item result = recipe.output().getItem();
            if (result == GreenTiberiumWastelands.PERMANENT_TIBERIUM_CURE) return 8;
            if (result == GreenTiberiumWastelands.PERMANENT_ICHOR_TIBERIUM_CURE) return 9;
            if (result == GreenTiberiumWastelands.TIBERIUM_CURE
                    || result == GreenTiberiumWastelands.SPLASH_TIBERIUM_CURE) return 5;
            if (result == GreenTiberiumWastelands.ICHOR_TIBERIUM_CURE) return 7;
        }
        if (input.is(GreenTiberiumWastelands.RAW_BLUE_LIQUID_TIBERIUM_BOTTLE)
                || input.is(GreenTiberiumWastelands.BLUE_LIQUID_TIBERIUM_BOTTLE)) return 1;
        if (input.is(GreenTiberiumWastelands.RAW_RED_LIQUID_TIBERIUM_BOTTLE)
                || input.is(GreenTiberiumWastelands.RED_LIQUID_TIBERIUM_BOTTLE)) return 2;
        if (input.is(GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD)
                || input.is(GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_BLOCK.asItem())) return 1;
        if (input.is(GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD)
                || input.is(GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_BLOCK.asItem())) return 2;
        if (input.is(GreenTiberiumWastelands.ICHOR_CRYSTAL_SHARD)) return 6;
        if (input.is(GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_SHARD)
                || input.is(GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK.asItem())) return 3;
        if (input.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_SHARD)
                || input.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_BLOCK.asItem())) return 4;
        if (input.is(GreenTiberiumWastelands.RED_TIBERIUM_GAS_POUCH)) return 2;
        if (input.is(GreenTiberiumWastelands.BLUE_TIBERIUM_GAS_POUCH)) return 1;
        if (input.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_GAS_POUCH)) return 4;
        if (input.is(GreenTiberiumWastelands.TIBERIUM_GAS_POUCH)) return 0;
        if (input.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)) return 5;
        if (input.is(GreenTiberiumWastelands.ICHOR_TIBERIUM_SLURRY)) return 7;
        if (input.is(GreenTiberiumWastelands.ICHOR_LIQUID_BOTTLE)) return 6;
        return 0;
    }

    /**
     * Maps each gas pouch to its cartridge; null means the top item is no pouch.
     */
    private static @Nullable Item refilledGasCapsule(Item pouch) {
        if (pouch == GreenTiberiumWastelands.TIBERIUM_GAS_POUCH) return GreenTiberiumWastelands.GREEN_TIBERIUM_GAS_CARTRIDGE;
        if (pouch == GreenTiberiumWastelands.RED_TIBERIUM_GAS_POUCH) return GreenTiberiumWastelands.RED_TIBERIUM_GAS_CARTRIDGE;
        if (pouch == GreenTiberiumWastelands.BLUE_TIBERIUM_GAS_POUCH) return GreenTiberiumWastelands.BLUE_TIBERIUM_GAS_CARTRIDGE;
        if (pouch == GreenTiberiumWastelands.SULFURIC_TIBERIUM_GAS_POUCH) return GreenTiberiumWastelands.SULFURIC_TIBERIUM_GAS_CARTRIDGE;
        return null;
    }

    /**
     * Also consulted by canPlaceItem, so a shard added here both gains a recipe and becomes
     * allowed in the top slot.
     */
    private static @Nullable Item liquidBottle(Item item) {
        if (item == GreenTiberiumWastelands.TIBERIUM_CRYSTAL_SHARD) return GreenTiberiumWastelands.GREEN_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_SHARD) return GreenTiberiumWastelands.BLUE_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_SHARD) return GreenTiberiumWastelands.RED_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_SHARD) return GreenTiberiumWastelands.ENDER_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_SHARD) return GreenTiberiumWastelands.SULFURIC_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.ICHOR_CRYSTAL_SHARD) return GreenTiberiumWastelands.ICHOR_LIQUID_BOTTLE;
        return null;
    }

    /**
     * Raw bottles that refine into finished bottles; canPlaceItem uses this too.
     */
    private static @Nullable Item refinedBottle(Item item) {
        if (item == GreenTiberiumWastelands.RAW_GREEN_LIQUID_TIBERIUM_BOTTLE) return GreenTiberiumWastelands.GREEN_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.RAW_BLUE_LIQUID_TIBERIUM_BOTTLE) return GreenTiberiumWastelands.BLUE_LIQUID_TIBERIUM_BOTTLE;
        if (item == GreenTiberiumWastelands.RAW_RED_LIQUID_TIBERIUM_BOTTLE) return GreenTiberiumWastelands.RED_LIQUID_TIBERIUM_BOTTLE;
        return null;
    }

    /**
     * Crystal blocks that refine with water into refined blocks; canPlaceItem uses this too.
     */
    private static @Nullable Item refinedBlock(Item item) {
        if (item == GreenTiberiumWastelands.GREEN_TIBERIUM_CRYSTAL_BLOCK.asItem()) return GreenTiberiumWastelands.REFINED_GREEN_TIBERIUM_BLOCK.asItem();
        if (item == GreenTiberiumWastelands.BLUE_TIBERIUM_CRYSTAL_BLOCK.asItem()) return GreenTiberiumWastelands.REFINED_BLUE_TIBERIUM_BLOCK.asItem();
        if (item == GreenTiberiumWastelands.RED_TIBERIUM_CRYSTAL_BLOCK.asItem()) return GreenTiberiumWastelands.REFINED_RED_TIBERIUM_BLOCK.asItem();
        if (item == GreenTiberiumWastelands.ENDER_TIBERIUM_CRYSTAL_BLOCK.asItem()) return GreenTiberiumWastelands.REFINED_ENDER_TIBERIUM_BLOCK.asItem();
        if (item == GreenTiberiumWastelands.SULFURIC_TIBERIUM_CRYSTAL_BLOCK.asItem()) return GreenTiberiumWastelands.REFINED_SULFURIC_TIBERIUM_BLOCK.asItem();
        return null;
    }

    /**
     * These three counters are what the menu copies into its data slots in broadcastChanges.
     */
    public int progress() {
        return progress;
    }

    public int totalTime() {
        return totalTime;
    }

    public int waterCharges() {
        return waterCharges;
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Marks the container changed only when something was actually taken.
        var result = ContainerHelper.removeItem(items, slot, amount);
        if (!result.isEmpty()) {
            setChanged();
        }
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes the whole stack out of the slot without calling setChanged.
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Valid only while this object is still the registered machine for its level and position
        // and the player is within 8 blocks of the block's centre; 64 is the squared distance.
        return ACTIVE.getOrDefault(level.get(), Map.of()).get(worldPosition) == this
                && player.distanceToSqr(worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5) <= 64.0;
    }

    @Override
    public void setChanged() {
    }

    @Override
    public void clearContent() {
        items.clear();
        setChanged();
    }

    /**
     * Used by the menu's input slots. Nothing goes into the output; the top slot takes only items
     * some recipe uses on top, through the same lookup helpers as recipe(); any other slot takes
     * bottles, gunpowder, water or empty buckets and empty capsules.
     */
    public boolean canPlaceItem(int slot, ItemStack stack) {
        if (slot == OUTPUT_SLOT) {
            return false;
        }
        if (slot == TOP_SLOT) {
            return liquidBottle(stack.getItem()) != null
                    || refinedBottle(stack.getItem()) != null
                    || refinedBlock(stack.getItem()) != null
                    || stack.is(GreenTiberiumWastelands.RGB_LIQUID_TIBERIUM_SLURRY)
                    || stack.is(GreenTiberiumWastelands.ALL_TIBERIUM_SLURRY)
                    || stack.is(GreenTiberiumWastelands.ICHOR_TIBERIUM_SLURRY)
                    || stack.is(GreenTiberiumWastelands.ICHOR_ALL_TIBERIUM_SLURRY)
                    || stack.is(GreenTiberiumWastelands.TIBERIUM_CURE)
                    || stack.is(GreenTiberiumWastelands.TIBERIUM_GAS_POUCH)
                    || stack.is(GreenTiberiumWastelands.RED_TIBERIUM_GAS_POUCH)
                    || stack.is(GreenTiberiumWastelands.BLUE_TIBERIUM_GAS_POUCH)
                    || stack.is(GreenTiberiumWastelands.SULFURIC_TIBERIUM_GAS_POUCH);
        }
        return stack.is(Items.GLASS_BOTTLE)
                || stack.is(Items.GUNPOWDER)
                || stack.is(Items.WATER_BUCKET)
                || stack.is(Items.BUCKET)
                || stack.is(GreenTiberiumWastelands.EMPTY_TIBERIUM_GAS_CAPSULE);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.green-tiberium-wastelands-o6nab5xv.portable_tiberium_refinery");
    }

    @Override
    public @Nullable AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // Passes this object itself, so the menu's first three slots read and write items
        // directly.
        return new TiberiumRefineryMenu(id, inventory, this);
    }

    /**
     * waterBucket means one water charge is spent instead of a bottom item; consumeBottom controls
     * taking the bottom item as used in finish.
     */
    private record Recipe(ItemStack output, int time, boolean waterBucket, boolean consumeBottom) {
    }
}
