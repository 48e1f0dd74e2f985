/*
 * Decides, when a pillager finishes spawn initialization, whether it rides a horse with a spear or
 * stays on foot with one of two other items. The mixin calls onPillagerInitialize, which picks a
 * branch from the spawn reason and the patrol-leader flag. It then either builds and mounts a
 * horse and puts SPEAR_ITEM in the main hand, or calls equipRandomWeapon. The horse coat setter is
 * looked up once, in the static block, and one shared Random drives every roll.
 */
package com.galravan;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1324;
import net.minecraft.class_1498;
import net.minecraft.class_1604;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5149;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PillagerKnightMod implements ModInitializer {
	public static final String MOD_ID = "pillager-knight";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	private static final Random RANDOM = new Random();

	// minecraft:iron_spear 长矛物品
	public static final class_1792 SPEAR_ITEM = class_7923.field_41178.method_63535(class_2960.method_60655("minecraft", "iron_spear"));

	/**
	 * Filled once by the static block and then invoked by spawnAndMountHorse on each new horse.
	 */
	private static final Method SET_HORSE_COLOR;

	static {
		try {
			// At runtime the private setter has an intermediary name, so it is found by its one coat parameter.
			Method m = Arrays.stream(class_1498.class.getDeclaredMethods())
					.filter(d -> Arrays.equals(d.getParameterTypes(), new Class<?>[] {class_5149.class}))
					.findFirst().orElseThrow();
			m.setAccessible(true);
			SET_HORSE_COLOR = m;
		} catch (Exception e) {
			// A static final field must be assigned, so a failed lookup is rethrown unchecked and
			// aborts class initialization instead of leaving the field unset.
			throw new RuntimeException("反射获取 HorseEntity.setHorseColor 失败", e);
		}
	}

	@Override
	public void onInitialize() {
		LOGGER.info("[PillagerKnight] 模组已加载");
	}

	/**
	 * Mixin回调入口：灾厄掠夺者生成时调用
	 *
	 * 行为规则：
	 * - 按生成原因决定是否骑马（巡逻队长和/或10%概率）
	 * - 骑乘时：主手持长矛
	 * - 不骑乘时：50%弩，50%剑
	 */
	public static void onPillagerInitialize(class_1604 pillager, class_3730 spawnReason) {
		// When method_5805 is false or method_5765 is true, nothing is added: no horse and no
		// item.
		if (!pillager.method_5805()) {
			return;
		}
		if (pillager.method_5765()) {
			return;
		}

		boolean isPatrolLeader = pillager.method_16219();
		boolean shouldRideHorse;

		// Each branch rolls at most once, and nextDouble() < 0.1 mounts about one in ten
		// non-leaders. The second reason mounts leaders only, the third ignores leadership, and
		// every other reason behaves like the first.
		if (spawnReason == class_3730.field_16527) {
			shouldRideHorse = isPatrolLeader || RANDOM.nextDouble() < 0.1;
		} else if (spawnReason == class_3730.field_16474) {
			shouldRideHorse = isPatrolLeader;
		} else if (spawnReason == class_3730.field_16467) {
			shouldRideHorse = RANDOM.nextDouble() < 0.1;
		} else {
			shouldRideHorse = isPatrolLeader || RANDOM.nextDouble() < 0.1;
		}

		if (shouldRideHorse) {
			spawnAndMountHorse(pillager);
			// The spear is set after mounting and replaces whatever the main hand held.
			pillager.method_5673(class_1304.field_6173, new class_1799(SPEAR_ITEM));
		} else {
			equipRandomWeapon(pillager);
		}
	}

	/**
	 * 生成马并把掠夺者骑上去
	 */
	private static void spawnAndMountHorse(class_1604 pillager) {
		class_1937 world = pillager.method_73183();
		class_1498 horse = new class_1498(class_1299.field_6139, world);

		// Copies the pillager's three coordinates and both rotation values, so the horse appears
		// in the same spot facing the same way.
		horse.method_5808(
				pillager.method_23317(), pillager.method_23318(), pillager.method_23321(),
				pillager.method_36454(), pillager.method_36455()
		);

		// 通过反射设置马毛色
		try {
			// A reflection failure is rethrown, so the error leaves the spawn call rather than
			// being ignored.
			SET_HORSE_COLOR.invoke(horse, class_5149.field_23821);
		} catch (Exception e) {
			throw new RuntimeException("设置马颜色失败", e);
		}
		horse.method_6766(true);

		// 鞍
		horse.method_5673(class_1304.field_55946, new class_1799(class_1802.field_8175));

		// 速度
		class_1324 speedAttr = horse.method_5996(class_5134.field_23719);
		// Each attribute lookup may return null, so a base value is set only when the attribute
		// exists.
		if (speedAttr != null) {
			speedAttr.method_6192(0.3);
		}
		class_1324 healthAttr = horse.method_5996(class_5134.field_23716);
		if (healthAttr != null) {
			// Raising the health cap alone leaves current health unchanged, so the call after this block
			// fills it to the same 22.5.
			healthAttr.method_6192(22.5);
		}
		horse.method_6033(22.5f);

		// The horse is added to the world before method_5804 links the pillager to it.
		world.method_8649(horse);
		pillager.method_5804(horse);
	}

	/**
	 * 不骑乘时随机装备弩或剑
	 */
	private static void equipRandomWeapon(class_1604 pillager) {
		class_1799 weapon;
		// Even split: rolls below 0.5 give the first item and the rest give the second.
		if (RANDOM.nextDouble() < 0.5) {
			weapon = new class_1799(class_1802.field_8371);
		} else {
			weapon = new class_1799(class_1802.field_8399);
		}

		pillager.method_5673(class_1304.field_6173, weapon);
	}
}
