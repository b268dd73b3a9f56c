// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

/** A ranged attribute: default value, clamped to [min, max]. */
public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private final double minValue;
    private final double maxValue;

    protected Attribute(String descriptionId, double defaultValue, double minValue, double maxValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public String getDescriptionId() { return descriptionId; }

    public double getDefaultValue() { return defaultValue; }

    public double sanitizeValue(double value) { return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value)); }

    @Override
    public String toString() { return descriptionId; }
}
