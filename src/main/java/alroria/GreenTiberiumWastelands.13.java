package alroria;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import terrablender.api.TerraBlenderApi;

public class GreenTiberiumWastelands implements ModInitializer, TerraBlenderApi {
	public static final ResourceKey<DamageType> GREEN_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("green_tiberium_sickness")
	);
	public static final ResourceKey<DamageType> BLUE_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("blue_tiberium_sickness")
	);
	public static final ResourceKey<DamageType> RED_TIBERIUM_SICKNESS_DAMAGE = ResourceKey.create(
			Registries.DAMAGE_TYPE,
			id("red_tiberium_sickness")
	);
	/**
	 * These static fields register their entries when the class initializes, so each name must be
	 * unique within its registry.
	 */
	public static final EntityType<GreenTiberiumInfectedFish> GREEN_TIBERIUM_INFECTED_FISH = registerEntity(
			"green_tiberium_infected_fish",
			EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(1.45F, 1.75F)
	);
	public static final EntityType<GreenTiberiumInfectedFish> BLUE_TIBERIUM_FISH = registerEntity(
			"blue_tiberium_fish",
			EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(1.5F, 1.8F)
	);
	public static final EntityType<GreenTiberiumInfectedFish> RED_TIBERIUM_FISH = registerEntity(
			"red_tiberium_fish",
			EntityType.Builder.of(GreenTiberiumInfectedFish::new, MobCategory.WATER_CREATURE).sized(0.95F, 0.65F)
	);

	/**
	 * The same id(name) is used both for the key passed to build and for the registration name, so
	 * the two cannot differ.
	 */
	private static <T extends Entity> EntityType<T> registerEntity(String name, EntityType.Builder<T> builder) {
		ResourceKey<EntityType<?>> entityKey = ResourceKey.create(Registries.ENTITY_TYPE, id(name));
		return Registry.register(
				BuiltInRegistries.ENTITY_TYPE,
				id(name),
				builder.build(entityKey)
		);
	}

	private static EntityType<TiberiumFishVariantEntity> variantFish(String name, float width, float height) {
		return registerEntity(
				name,
				EntityType.Builder.of(TiberiumFishVariantEntity::new, MobCategory.WATER_CREATURE).sized(width, height)
		);
	}

	public static List<EntityType<TiberiumFishVariantEntity>> variantFishTypes() {
		// Returns an empty list, so the loop in matchingFishStrain never finds a match.
		return List.of();
	}

	/**
	 * Returns the fish type that matches the source's strain, and falls back to the green infected
	 * fish when nothing matches.
	 */
	public static EntityType<GreenTiberiumInfectedFish> matchingFishStrain(GreenTiberiumInfectedFish source) {
		// Variant fish are checked first and matched by registry path alone, so a variant whose
		// path is not in variantFishTypes() resolves to the green fish rather than to its own
		// type.
		if (source instanceof TiberiumFishVariantEntity) {
			// Variant fish are matched to their registered type by registry path.
			String path = EntityType.getKey(source.getType()).getPath();

			for (EntityType<TiberiumFishVariantEntity> type : variantFishTypes()) {
				if (EntityType.getKey((EntityType<?>) type).getPath().equals(path)) {
					// The double cast is unchecked. It relies on TiberiumFishVariantEntity being
					// usable where a GreenTiberiumInfectedFish is expected, which the instanceof
					// check above implies.
					return (EntityType<GreenTiberiumInfectedFish>) (EntityType<?>) type;
				}
			}

			return GREEN_TIBERIUM_INFECTED_FISH;
		}

		// The blue and red strains share the GreenTiberiumInfectedFish class, so they can only be
		// told apart by comparing entity types.
		if (source.getType() == BLUE_TIBERIUM_FISH) {
			return BLUE_TIBERIUM_FISH;
		}
		if (source.getType() == RED_TIBERIUM_FISH) {
			return RED_TIBERIUM_FISH;
		}

		return GREEN_TIBERIUM_INFECTED_FISH;
	}

	/**
	 * The item key is set on the properties and also used to register the item, so the item's id
	 * always equals its registry key.
	 */
	private static Item spawnEgg(String name, EntityType<?> type) {
		ResourceKey<Item> key = itemKey(name);
		return Registry.register(
				BuiltInRegistries.ITEM,
				key,
				new SpawnEggItem(new Item.Properties().setId(key).spawnEgg(type))
		);
	}

	public static final MobEffect TIBERIUM_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness"),
			new TiberiumSicknessEffect(1)
	);
	public static final MobEffect TIBERIUM_SICKNESS_II = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_ii"),
			new TiberiumSicknessEffect(2)
	);
	public static final MobEffect TIBERIUM_SICKNESS_III = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_iii"),
			new TiberiumSicknessEffect(3)
	);
	public static final MobEffect TIBERIUM_SICKNESS_IV = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_sickness_iv"),
			new TiberiumSicknessEffect(4)
	);
	public static final MobEffect TIBERIUM_ACIDITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_acidity"),
			new TiberiumAcidityEffect()
	);
	/**
	 * These effects have no tick behaviour of their own; they act only as markers checked
	 * elsewhere.
	 */
	public static final MobEffect TIBERIUM_IMMUNITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x7DE7A2) {
			}
	);
	public static final MobEffect ICHOR_TIBERIUM_IMMUNITY = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("ichor_tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x59DDE8) {
			}
	);
	public static final MobEffect PERMANENT_TIBERIUM_CURE_EFFECT = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("permanent_tiberium_cure"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x73E9A7) {
			}
	);
	public static final MobEffect PERMANENT_ICHOR_TIBERIUM_IMMUNITY_EFFECT = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("permanent_ichor_tiberium_immunity"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0x64DDEB) {
			}
	);
	public static final MobEffect TIBERIUM_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("tiberium_gas_sickness"),
			new TiberiumGasSicknessEffect()
	);
	public static final MobEffect ICHOR_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("ichor_sickness"),
			new IchorSicknessEffect()
	);
	/**
	 * The second argument gives each gas a different strength: green 1.0F, blue 2.0F, sulfuric
	 * 2.5F and red 3.0F.
	 */
	public static final MobEffect GREEN_WEAPONIZED_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("green_weaponized_gas_sickness"),
			new WeaponizedGasSicknessEffect(0x39FF55, 1.0F)
	);
	public static final MobEffect RED_WEAPONIZED_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("red_weaponized_gas_sickness"),
			new WeaponizedGasSicknessEffect(0xFF3B3B, 3.0F)
	);
	public static final MobEffect BLUE_WEAPONIZED_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("blue_weaponized_gas_sickness"),
			new WeaponizedGasSicknessEffect(0x35B9FF, 2.0F)
	);
	public static final MobEffect SULFURIC_WEAPONIZED_GAS_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("sulfuric_weaponized_gas_sickness"),
			new WeaponizedGasSicknessEffect(0xE3C52D, 2.5F)
	);
	public static final MobEffect BLUE_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("blue_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0x2B8CFF) {
			}
	);
	public static final MobEffect RED_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("red_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0xF02E3A) {
			}
	);
	public static final MobEffect SULFURIC_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("sulfuric_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0xFFB21C) {
			}
	);
	public static final MobEffect ENDER_ARMOR_COOLDOWN = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("ender_armor_ability_cooldown"),
			new MobEffect(MobEffectCategory.NEUTRAL, 0xB35BFF) {
			}
	);
	public static final MobEffect SPONTANEOUS_COMBUSTION = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("spontaneous_combustion"),
			new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF8C18) {
			}
	);
	public static final MobEffect WEAPON_INDUCED_TIBERIUM_SICKNESS = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("weapon_induced_tiberium_sickness"),
			new WeaponInducedTiberiumSicknessEffect(1, GREEN_TIBERIUM_SICKNESS_DAMAGE, 0x39FF55)
	);
	public static final MobEffect WEAPON_INDUCED_TIBERIUM_SICKNESS_II = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("weapon_induced_tiberium_sickness_ii"),
			new WeaponInducedTiberiumSicknessEffect(2, BLUE_TIBERIUM_SICKNESS_DAMAGE, 0x35B9FF)
	);
	public static final MobEffect WEAPON_INDUCED_TIBERIUM_SICKNESS_III = Registry.register(
			BuiltInRegistries.MOB_EFFECT,
			id("weapon_induced_tiberium_sickness_iii"),
			new WeaponInducedTiberiumSicknessEffect(3, RED_TIBERIUM_SICKNESS_DAMAGE, 0xFF3B3B)
	);

	private static final class TiberiumGasSicknessEffect extends MobEffect {
		private TiberiumGasSicknessEffect() {
			super(MobEffectCategory.HARMFUL, 0x49DD55);
		}

		@Override
		public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
			// Tiberium lifeforms take no gas damage, and the conversion step is skipped for them
			// as well.
			if (GreenTiberiumWastelands.isTiberiumLifeform(entity)) {
				return false;
			}

			DamageSource source = level.damageSources().source(VICEROID_GAS_SICKNESS_DAMAGE);
			// Clears the sword sickness tag, so an entity hurt by gas is no longer marked as
			// sword-sick.
			entity.entityTags().remove("green_tiberium_wastelands_sword_sickness");
			GreenTiberiumWastelands.hurtWithoutKnockback(level, entity, source, 2.0F);

			// Conversion runs only when this tick's 2.0F of damage left the entity dead or dying,
			// and it is passed the same gas damage source.
			if (entity.isDeadOrDying()) {
				Viceroid.convertVictim(level, entity, source);
			}

			return true;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			// Deals damage once every 20 ticks of remaining duration. A duration of 100 fires at
			// 100, 80, 60, 40 and 20.
			return duration % 20 == 0;
		}
	}

	public static Holder<MobEffect> tiberiumSicknessHolder() {
		// Note that this returns the holder for the level IV sickness effect, not for the base
		// TIBERIUM_SICKNESS.
		return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(TIBERIUM_SICKNESS_IV);
	}

	private static final class WeaponInducedTiberiumSicknessEffect extends MobEffect {
		private final int heartsPerTick;
		private final ResourceKey<DamageType> damageType;

		private WeaponInducedTiberiumSicknessEffect(
				int heartsPerTick,
				ResourceKey<DamageType> damageType,
				int color
		) {
			super(MobEffectCategory.HARMFUL, color);
			this.heartsPerTick = heartsPerTick;
			this.damageType = damageType;
		}

		@Override
		public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
			// Returning false when the entity is not vulnerable ends the tick without dealing
			// damage.
			if (!isTiberiumSicknessVulnerable(entity)) {
				return false;
			}

			DamageSource source = level.damageSources().source(damageType);
			// The damage is 2.0F per heart, so heartsPerTick of 3 gives 6.0F on each applied tick.
			hurtWithoutKnockback(level, entity, source, 2.0F * heartsPerTick);
			return true;
		}

		@Override
		public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
			// Ticks on every game tick, unlike gas sickness, which acts once every 20 ticks.
			return true;
		}
	}

	public static void applyWeaponInducedTiberiumSickness(
			ItemStack stack,
			LivingEntity victim,
			LivingEntity attacker
	) {
		if (victim.level().isClientSide()
				|| isTiberiumLifeform(victim)
				|| hasTiberiumImmunity(victim)) {
			// Runs only on the server, and never for Tiberium lifeforms or entities with Tiberium
			// immunity, so those take no sword sickness at all.
			return;
		}

		MobEffect effect;
		// Only the three crystal swords inflict sickness; any other stack returns without touching
		// tags or effects. Green maps to one heart per tick, blue to two, red to three.
		if (stack.is(GREEN_TIBERIUM_CRYSTAL_SWORD)) {
			effect = WEAPON_INDUCED_TIBERIUM_SICKNESS;
		} else if (stack.is(BLUE_TIBERIUM_CRYSTAL_SWORD)) {
			effect = WEAPON_INDUCED_TIBERIUM_SICKNESS_II;
		} else if (stack.is(RED_TIBERIUM_CRYSTAL_SWORD)) {
			effect = WEAPON_INDUCED_TIBERIUM_SICKNESS_III;
		} else {
			return;
		}

		// The sword tag is set and the crystal exposure tag cleared before the effect is added, so
		// the victim is marked as sword-sick rather than crystal-exposed. Gas sickness clears this
		// same tag on each of its damage ticks.
		victim.entityTags().add("green_tiberium_wastelands_sword_sickness");
		victim.entityTags().remove("green_tiberium_wastelands_crystal_exposure");
		// Lasts 200 ticks at amplifier 0. Because the effect ticks every tick, the damage is 2.0F
		// times the hearts per tick on each tick, so red deals 6.0F per tick for up to 200 ticks.
		victim.addEffect(new MobEffectInstance(
				BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect),
				200,
				0
		), attacker);
	}
}
