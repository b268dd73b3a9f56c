// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier, written from the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import org.jspecify.annotations.Nullable;

/** Default base values per attribute, as built by createAttributes() and registered per entity type. */
public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    AttributeSupplier(Map<Attribute, AttributeInstance> instances) { this.instances = Map.copyOf(instances); }

    public static Builder builder() { return new Builder(); }

    public boolean hasAttribute(Holder<Attribute> attribute) { return instances.containsKey(attribute.value()); }

    public double getBaseValue(Holder<Attribute> attribute) {
        AttributeInstance instance = instances.get(attribute.value());
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.value());
        return instance.getBaseValue();
    }

    public double getValue(Holder<Attribute> attribute) {
        AttributeInstance instance = instances.get(attribute.value());
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.value());
        return instance.getValue();
    }

    /** A fresh instance for an entity, or null when the type has no such attribute. */
    public @Nullable AttributeInstance createInstance(Holder<Attribute> attribute) {
        AttributeInstance template = instances.get(attribute.value());
        // Copies only the base value; the game's version also takes a change callback for the new
        // instance.
        return template == null ? null : new AttributeInstance(template.getAttribute(), template.getBaseValue());
    }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();

        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }

        public Builder add(Holder<Attribute> attribute, double baseValue) {
            builder.put(attribute.value(), new AttributeInstance(attribute, baseValue));
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(builder); }
    }
}
