/*
 * Hooks the end of the mob initialization method, so that every pillager first gets its mount and
 * gear from PillagerKnightMod and then a matching attack goal. The goal is chosen from the
 * main-hand item after onPillagerInitialize has run, so those two steps must stay in this order.
 */
package com.galravan.mixin;

import com.galravan.PillagerKnightMod;
import com.galravan.goal.SpearAttackGoal;

import net.minecraft.class_1266;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1355;
import net.minecraft.class_1366;
import net.minecraft.class_1604;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 通过 Mixin 注入到 MobEntity.initialize 方法
 *
 * 工作原理：
 * 1. 在 initialize 方法执行完毕后被调用
 * 2. 判断实体是否是灾厄掠夺者
 * 3. 是 → 调用 PillagerKnightMod.onPillagerInitialize 处理马匹坐骑和装备
 * 4. 非弩武器时添加对应的攻击 AI
 */
@Mixin(class_1308.class)
public class MobEntityMixin {

	@Shadow
	protected class_1355 field_6201;

	@Inject(method = "method_5943", at = @At("TAIL"))
	private void onInitialize(class_5425 world, class_1266 difficulty,
							  class_3730 spawnReason, class_1315 entityData,
							  CallbackInfoReturnable<class_1315> cir) {
		// 服务端才会执行
		if (world.method_8608()) {
			return;
		}

		if ((Object) this instanceof class_1604 pillager) {
			PillagerKnightMod.onPillagerInitialize(pillager, spawnReason);

			class_1799 mainHand = pillager.method_6118(class_1304.field_6173);
			// Class_1764 items keep the existing goals unchanged. If onPillagerInitialize returned
			// early, whatever the mob already held decides which branch is taken.
			if (mainHand.method_7909() instanceof class_1764) {
				return; // 弩用默认 AI
			}

			// Compared by identity with SPEAR_ITEM, so only that exact item gets SpearAttackGoal;
			// anything else, including an empty hand, gets class_1366.
			if (mainHand.method_7909() == PillagerKnightMod.SPEAR_ITEM) {
				// 长矛 → 添加 SpearAttackGoal
				this.field_6201.method_6277(3, new SpearAttackGoal(pillager));
			} else {
				// 剑或其他 → 添加近战攻击 AI（速度 1.0）
				this.field_6201.method_6277(3, new class_1366(pillager, 1.0, false));
			}
		}
	}
}
