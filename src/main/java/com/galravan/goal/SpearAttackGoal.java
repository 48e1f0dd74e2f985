/*
 * Drives spear combat as a per-tick state machine, choosing a branch each tick from whether the
 * pillager's vehicle is a class_1498. method_6264 caches the target, method_6269 resets to
 * APPROACH, and method_6268 counts the cooldown down and hands off to tickOnFoot or tickMounted.
 * While mounted, movement and distance go through the horse's navigation and position rather than
 * the pillager's. Both tick methods share the state field, so the current state survives a change
 * of mode: mounted code turns RETREAT into APPROACH, and foot code resets PULL_BACK or RETURN to
 * APPROACH.
 */
package com.galravan.goal;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1498;
import net.minecraft.class_1604;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * 长矛突刺 AI
 *
 * 两种模式自动切换：
 *
 * 【下马模式】APPROACH → CHARGE ↔ RETREAT
 * 【骑马模式】APPROACH → CHARGE → PULL_BACK(保持) → 绕侧 → RETURN → 循环
 */
public class SpearAttackGoal extends class_1352 {

	private final class_1604 pillager;
	private class_1309 target;

	/**
	 * Counted in calls to method_6268, so hits come at most once every 10 ticks.
	 */
	private static final int ATTACK_COOLDOWN = 10;
	private static final int PULL_BACK_MIN_TICKS = 40;
	/**
	 * Distances are compared squared: 36, 6.25, 4, 9 and 25 stand for 6, 2.5, 2, 3 and 5 units.
	 */
	private static final double CHARGE_START_DIST_SQ = 36.0;
	private static final double ATTACK_DIST_SQ = 6.25;
	private static final double TOO_CLOSE_SQ = 4.0;
	private static final double FOOT_RETREAT_DIST_SQ = 9.0;
	private static final double HORSE_PULL_BACK_DIST_SQ = 25.0;

	private int attackCooldown = 0;
	/**
	 * Set to PULL_BACK_MIN_TICKS on entering PULL_BACK and decremented only while in that state.
	 */
	private int pullBackTimer = 0;
	private State state = State.APPROACH;

	private enum State { APPROACH, CHARGE, RETREAT, PULL_BACK, RETURN }

	public SpearAttackGoal(class_1604 pillager) {
		this.pillager = pillager;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		this.target = pillager.method_5968();
		return target != null && target.method_5805();
	}

	@Override
	public boolean method_6266() {
		if (target == null || !target.method_5805()) return false;
		// The goal keeps running only while the target is within 12 units (144 squared), measured
		// from the horse when mounted.
		return getSquaredDistance() < 144.0;
	}

	@Override
	public void method_6269() {
		// Every start returns to APPROACH with a zero cooldown, so the first hit can land as soon
		// as the target is in reach.
		state = State.APPROACH;
		attackCooldown = 0;
		pullBackTimer = 0;
	}

	@Override
	public void method_6270() {
		stopMoving();
		stopUsingSpear();
		target = null;
	}

	private boolean isRiding() {
		return pillager.method_5854() instanceof class_1498;
	}

	private class_1498 getHorse() {
		// Callers must check isRiding first, otherwise the cast fails.
		return (class_1498) pillager.method_5854();
	}

	private void moveTo(double x, double y, double z) {
		if (isRiding()) {
			getHorse().method_5942().method_6337(x, y, z, 1.0);
		} else {
			pillager.method_5942().method_6337(x, y, z, 1.0);
		}
	}

	private void moveToTarget() {
		if (target == null) return;
		if (isRiding()) {
			getHorse().method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
		} else {
			pillager.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), 1.0);
		}
	}

	private void stopMoving() {
		if (isRiding()) {
			getHorse().method_5942().method_6340();
		} else {
			pillager.method_5942().method_6340();
		}
	}

	private double getSquaredDistance() {
		if (isRiding()) return getHorse().method_5858(target);
		return pillager.method_5858(target);
	}

	private boolean canAttack() {
		if (isRiding()) {
			// Mounted reach is a fixed 2.5-unit radius around the horse; on foot, method_42150
			// decides.
			return getHorse().method_5858(target) < ATTACK_DIST_SQ;
		}
		return pillager.method_42150(target);
	}

	private void startUsingSpear() {
		pillager.method_6019(class_1268.field_5808);
	}

	private void stopUsingSpear() {
		pillager.method_6021();
	}

	@Override
	public void method_6268() {
		if (target == null) return;
		pillager.method_5988().method_6226(target, 30.0F, 30.0F);
		if (attackCooldown > 0) attackCooldown--;

		if (isRiding()) {
			tickMounted();
		} else {
			tickOnFoot();
		}
	}

	private void tickOnFoot() {
		double distSq = pillager.method_5858(target);

		switch (state) {
			case APPROACH -> {
				// Entering CHARGE returns at once, so the first strike check happens on the next
				// tick.
				if (distSq < CHARGE_START_DIST_SQ) { startCharge(); return; }
				moveToTarget();
			}
			case CHARGE -> {
				startUsingSpear();
				// A strike needs reach and a spent cooldown. Damage is applied only on a
				// class_3218 world, but the cooldown is reset either way.
				if (canAttack() && attackCooldown <= 0) {
					if (pillager.method_73183() instanceof class_3218 sw) {
						pillager.method_6121(sw, target);
					}
					attackCooldown = ATTACK_COOLDOWN;
				}
				// Getting closer than 2 units switches to RETREAT, even right after a hit.
				if (distSq < TOO_CLOSE_SQ) { startRetreat(); return; }
				moveToTarget();
			}
			case RETREAT -> {
				stopUsingSpear();
				// 远离到3格后重新冲刺
				if (distSq >= FOOT_RETREAT_DIST_SQ) { startCharge(); return; }
				retreat();
			}
			default -> { state = State.APPROACH; }
		}
	}

	private void tickMounted() {
		double distSq = getHorse().method_5858(target);

		switch (state) {
			case APPROACH -> {
				if (distSq < CHARGE_START_DIST_SQ) { startCharge(); return; }
				moveToTarget();
			}
			case CHARGE -> {
				startUsingSpear();
				if (canAttack() && attackCooldown <= 0) {
					if (pillager.method_73183() instanceof class_3218 sw) {
						pillager.method_6121(sw, target);
					}
					attackCooldown = ATTACK_COOLDOWN;
					// Each landed mounted hit breaks off at once into PULL_BACK instead of staying
					// in contact.
					startPullBack();
					return;
				}
				moveToTarget();
			}
			case RETREAT -> {
				// RETREAT belongs to the foot cycle and can still be set after mounting, so it is
				// turned into APPROACH here.
				state = State.APPROACH;
			}
			case PULL_BACK -> {
				stopUsingSpear();
				pullBackTimer--;
				// Leaving PULL_BACK needs both the 40-tick timer to run out and a distance of at
				// least 5 units. For example, after 40 ticks at distance 4, the horse keeps
				// pulling back.
				if (pullBackTimer <= 0 && distSq >= HORSE_PULL_BACK_DIST_SQ) {
					state = State.RETURN;
				} else {
					pullBack();
				}
			}
			case RETURN -> {
				// Uses the same 6-unit threshold as APPROACH, which closes the loop back into
				// CHARGE.
				if (distSq < CHARGE_START_DIST_SQ) { startCharge(); return; }
				moveToTarget();
			}
			default -> { }
		}
	}

	private void startCharge() {
		state = State.CHARGE;
		startUsingSpear();
	}

	private void startRetreat() {
		state = State.RETREAT;
		stopUsingSpear();
	}

	private void startPullBack() {
		state = State.PULL_BACK;
		pullBackTimer = PULL_BACK_MIN_TICKS;
		stopUsingSpear();
	}

	private void retreat() {
		double myX = pillager.method_23317(), myY = pillager.method_23318(), myZ = pillager.method_23321();
		// The offset points from the target to the pillager. It is passed through method_1029,
		// then method_1021 with 4.0, and added to the pillager's position, so the destination
		// block lies on the side away from the target.
		class_243 away = new class_243(myX - target.method_23317(), myY - target.method_23318(), myZ - target.method_23321())
				.method_1029().method_1021(4.0);
		class_2338 pos = class_2338.method_49637(myX + away.field_1352, myY + away.field_1351, myZ + away.field_1350);
		moveTo(pos.method_10263(), pos.method_10264(), pos.method_10260());
	}

	private void pullBack() {
		class_1498 horse = getHorse();

		double horseX = horse.method_23317(), horseY = horse.method_23318(), horseZ = horse.method_23321();
		class_243 away = new class_243(horseX - target.method_23317(), horseY - target.method_23318(), horseZ - target.method_23321()).method_1029();
		// The vector (-z, 0, x) is perpendicular to away in the horizontal plane. For example,
		// away (1,0,0) gives a side vector along z, so finalDir is 6 units out and 3 units across,
		// always veering to the same side relative to away.
		class_243 side = new class_243(-away.field_1350, 0.0, away.field_1352).method_1029().method_1021(3.0);
		class_243 finalDir = away.method_1021(6.0).method_1019(side);
		class_2338 pos = class_2338.method_49637(horseX + finalDir.field_1352, horseY + finalDir.field_1351, horseZ + finalDir.field_1350);
		moveTo(pos.method_10263(), pos.method_10264(), pos.method_10260());
	}
}
