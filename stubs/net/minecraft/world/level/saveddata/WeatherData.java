// Stand-in for Minecraft's net.minecraft.world.level.saveddata.WeatherData, written from the mod's calls.
package net.minecraft.world.level.saveddata;

public class WeatherData {
    private boolean raining;
    private boolean thundering;
    private int rainTime;

    public boolean isRaining() { return raining; }
    public void setRaining(boolean raining) { this.raining = raining; }
    public boolean isThundering() { return thundering; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
    public void setRainTime(int rainTime) { this.rainTime = rainTime; }

    /** Counts the rain time down; when it runs out the rain stops or starts (no random new weather is rolled). */
    public void tick() {
        if (rainTime > 0 && --rainTime == 0) raining = !raining;
    }
}
