// Stand-in for Minecraft's net.minecraft.world.inventory.DataSlot, written from the mod's calls.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    private int prevValue;

    public abstract int get();
    public abstract void set(int value);

    public static DataSlot standalone() {
        return new DataSlot() {
            private int value;
            @Override public int get() { return value; }
            @Override public void set(int value) { this.value = value; }
        };
    }

    /** True when the value differs from the one last synced, which then becomes the synced value. */
    public boolean checkAndClearUpdateFlag() {
        int current = get();
        boolean changed = current != prevValue;
        prevValue = current;
        return changed;
    }
}
