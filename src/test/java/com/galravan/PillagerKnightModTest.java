/*
 * Checks the mod through the stub host: its entrypoint starts from the descriptor and logs a load
 * message, and spawned pillagers are equipped case by case. A patrol leader rides a tamed, saddled
 * horse and gets the spear goal. Other pillagers hold an iron sword with a melee goal or a
 * crossbow with no goal. Dead, riding or client-side ones get nothing.
 */
package com.galravan;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class PillagerKnightModTest {
	final class_3218 world = new class_3218();

	/**
	 * Null when the slot is empty, since the stub's empty stack holds a null item.
	 */
	static class_1792 mainHand(class_1309 entity) { return entity.method_6118(class_1304.field_6173).method_7909(); }

	@Test
	void modLoadsFromItsDescriptor() throws Exception {
		// Standard error is captured because the load message is checked there; the finally
		// restores it even if the instance check fails.
		var log = new java.io.ByteArrayOutputStream();
		var stderr = System.err;
		System.setErr(new java.io.PrintStream(log, true, "UTF-8"));
		try {
			assertInstanceOf(PillagerKnightMod.class, ModLoader.start().get(0));
		} finally {
			System.setErr(stderr);
		}
		assertTrue(log.toString("UTF-8").contains("[PillagerKnight] 模组已加载"));
		assertEquals("minecraft:iron_spear", String.valueOf(PillagerKnightMod.SPEAR_ITEM));
	}

	@Test
	void patrolLeaderRidesATamedSaddledHorseWithTheSpear() {
		class_1604 pillager = world.spawnPillager(7, class_3730.field_16474, true, null);
		class_1498 horse = (class_1498) pillager.method_5854();
		assertEquals(PillagerKnightMod.SPEAR_ITEM, mainHand(pillager));
		// Goals print as a map of goal class to priority, so this expects the spear goal alone, at
		// priority 3.
		assertEquals("{SpearAttackGoal=3}", pillager.goals().toString());
		assertEquals(class_5149.field_23821, horse.coat);
		assertTrue(horse.tame && world.entities.contains(horse));
		assertEquals(class_1802.field_8175, horse.method_6118(class_1304.field_55946).method_7909());
		// The defaults are 0.25 speed and 20 max health, so these values show the mod set both,
		// and health follows the new maximum.
		assertEquals(0.3, horse.method_5996(class_5134.field_23719).value);
		assertEquals(22.5, horse.method_5996(class_5134.field_23716).value);
		assertEquals(22.5f, horse.health);
		assertEquals(0, horse.method_5858(pillager));
		assertEquals(90, horse.method_36454());
	}

	@Test
	void walkersHoldSwordWithMeleeGoalOrCrossbowWithNone() {
		var seen = new java.util.HashSet<class_1792>();
		for (int i = 0; i < 40; i++) {
			class_1604 pillager = world.spawnPillager(7, class_3730.field_16474, false, null);
			assertNull(pillager.method_5854());
			seen.add(mainHand(pillager));
			assertEquals(mainHand(pillager) == class_1802.field_8371 ? "{class_1366=3}" : "{}", pillager.goals().toString());
		}
		assertEquals(java.util.Set.of(class_1802.field_8371, class_1802.field_8399), seen);
	}

	@Test
	void leadersOfOtherReasonsAlwaysRide() {
		for (class_3730 reason : new class_3730[] {class_3730.field_16527, class_3730.OTHER})
			assertInstanceOf(class_1498.class, world.spawnPillager(7, reason, true, null).method_5854());
	}

	@Test
	void deadRidingOrClientSidePillagersAreLeftAlone() {
		class_1604 dead = new class_1604(world), riding = new class_1604(world), client = new class_1604(new class_1937());
		class_1498 horse = new class_1498(class_1299.field_6139, world);
		dead.method_6033(0);
		riding.method_5804(horse);
		for (class_1604 pillager : new class_1604[] {dead, riding, client}) {
			pillager.leader = true;
			// Initialization is called directly because spawnPillager cannot kill or mount a
			// pillager first; the client one lives in a plain world, which reports itself as a
			// client world.
			pillager.method_5943(pillager.method_73183(), null, class_3730.field_16474, null);
			assertNull(mainHand(pillager));
		}
		assertNull(dead.method_5854());
		assertSame(horse, riding.method_5854());
		assertNull(client.method_5854());
		assertEquals("{}", client.goals().toString());
	}
}
