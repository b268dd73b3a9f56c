/*
 * Exposes WoodType's register method as a static Mixin invoker; Mixin supplies the real body, so
 * the AssertionError never runs once applied.
 */
package alroria.mixin;

import net.minecraft.world.level.block.state.properties.WoodType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = WoodType.class, remap = false)
public interface WoodTypeAccessor {
    @Invoker("register")
    static WoodType greenTiberium$register(WoodType woodType) {
        throw new AssertionError();
    }
}
