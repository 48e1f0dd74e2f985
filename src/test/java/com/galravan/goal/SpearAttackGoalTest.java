/*
 * Tests SpearAttackGoal against a target at the origin with 20 health, each stub hit taking 4;
 * entities sit on the x axis, so x is the distance. The first two tests let world ticks drive the
 * goal through the stub selector; the rest place entities by hand and tick the goal directly to
 * pin its distance and timing thresholds.
 */
package com.galravan.goal;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SpearAttackGoalTest {
	final class_3218 world = new class_3218();
	final class_1309 target = new class_1309(world);

	static void at(class_1297 entity, double x) { entity.method_5808(x, 0, 0, 0, 0); }

	/** Ticks the world until the target is hit; returns the farthest the mover got meanwhile. */
	double untilHit(class_1297 mover, int ticks) {
		double farthest = 0;
		// The loop ends on any health change or when ticks run out; running out leaves ticks at
		// -1, which the assertion reports as no hit.
		for (float health = target.health; target.health == health && ticks-- > 0; world.tick())
			farthest = Math.max(farthest, Math.sqrt(mover.method_5858(target)));
		assertTrue(ticks >= 0, "no hit");
		return farthest;
	}

	/**
	 * Checks that the goal agrees to start before starting it, so later ticks drive a running goal
	 * with no selector involved.
	 */
	SpearAttackGoal started(class_1604 pillager) {
		SpearAttackGoal goal = new SpearAttackGoal(pillager);
		pillager.target = target;
		assertTrue(goal.method_6264());
		goal.method_6269();
		return goal;
	}

	void tick(SpearAttackGoal goal, int ticks) { while (ticks-- > 0) goal.method_6268(); }

	@Test
	void onFootChargesHitsRetreatsAndChargesAgain() {
		class_1604 pillager = new class_1604(world);
		at(pillager, 8);
		pillager.target = target;
		pillager.goals().method_6277(3, new SpearAttackGoal(pillager));
		world.method_8649(pillager);
		untilHit(pillager, 40);
		// The first call waits out the opening hit; the second needs the pillager to back off at
		// least 3 blocks before hitting again.
		assertTrue(untilHit(pillager, 40) >= 3);
	}

	@Test
	void mountedHitsPullsBackAndComesAgain() {
		class_1604 pillager = world.spawnPillager(10, class_3730.field_16474, true, target);
		untilHit(pillager, 60);
		assertTrue(untilHit(pillager.method_5854(), 120) >= 5);
	}

	@Test
	void onFootChargesUnder6HitsEvery10TicksRetreatsUnder2AndChargesFrom3() {
		class_1604 pillager = new class_1604(world);
		SpearAttackGoal goal = started(pillager);
		at(pillager, 6.01);
		tick(goal, 1);
		assertNull(pillager.raisedHand);
		at(pillager, 5.99);
		tick(goal, 1);
		assertEquals(class_1268.field_5808, pillager.raisedHand);
		at(pillager, 2.5);
		tick(goal, 1);
		assertEquals(16, target.health);
		// Nine more ticks keep 16 health and the tenth brings it to 12, so hits land 10 ticks
		// apart.
		tick(goal, 9);
		assertEquals(16, target.health);
		tick(goal, 1);
		assertEquals(12, target.health);
		at(pillager, 1.99);
		tick(goal, 1);
		at(pillager, 2.99);
		tick(goal, 1);
		assertNull(pillager.raisedHand);
		at(pillager, 3);
		tick(goal, 1);
		assertEquals(class_1268.field_5808, pillager.raisedHand);
	}

	@Test
	void mountedHitsWithin2point5OfTheHorseThenPullsBackFor40TicksAnd5Blocks() {
		class_1604 pillager = new class_1604(world);
		class_1498 horse = new class_1498(class_1299.field_6139, world);
		pillager.method_5804(horse);
		SpearAttackGoal goal = started(pillager);
		at(horse, 2.51);
		tick(goal, 12);
		assertEquals(20, target.health);
		at(horse, 2.49);
		tick(goal, 1);
		assertEquals(16, target.health);
		at(horse, 5.5);
		tick(goal, 40);
		assertNull(pillager.raisedHand);
		tick(goal, 1);
		assertEquals(class_1268.field_5808, pillager.raisedHand);
		at(horse, 2.49);
		tick(goal, 1);
		at(horse, 4.99);
		// Sixty ticks at 4.99 still bring no charge, so the pull-back needs 5 blocks as well as
		// the 40 ticks seen above.
		tick(goal, 60);
		assertNull(pillager.raisedHand);
	}

	@Test
	void stopsWhenTheTargetIs12BlocksAwayOrDies() {
		class_1604 pillager = new class_1604(world);
		SpearAttackGoal goal = started(pillager);
		at(pillager, 11.99);
		assertTrue(goal.method_6266());
		at(pillager, 12);
		assertFalse(goal.method_6266());
		at(pillager, 1);
		target.method_6033(0);
		assertFalse(goal.method_6266());
	}
}
