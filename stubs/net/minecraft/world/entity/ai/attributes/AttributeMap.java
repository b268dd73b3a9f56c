// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import org.jspecify.annotations.Nullable;

/** An entity's live attribute instances, created on demand from its type's supplier. */
public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public @Nullable AttributeInstance getInstance(Holder<Attribute> attribute) {
        return attributes.computeIfAbsent(attribute.value(), key -> supplier.createInstance(attribute));
    }

    public boolean hasAttribute(Holder<Attribute> attribute) { return attributes.get(attribute.value()) != null || supplier.hasAttribute(attribute); }

    /** The live value; an attribute the type does not have reads as the attribute's default. */
    public double getValue(Holder<Attribute> attribute) {
        // The game throws for a missing attribute; this returns its default.
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getValue() : attribute.value().getDefaultValue();
    }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getInstance(attribute);
        return instance != null ? instance.getBaseValue() : attribute.value().getDefaultValue();
    }
}
