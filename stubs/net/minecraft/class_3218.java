// Stand-in for the game's server world, and the host's spawning of a pillager in it.
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_1604 spawnPillager(double x, class_3730 reason, boolean leader, class_1309 target) {
		class_1604 pillager = new class_1604(this);
		pillager.method_5808(x, 0, 0, 90, 0);
		pillager.leader = leader;
		pillager.target = target;
		pillager.method_5943(this, null, reason, null);
		method_8649(pillager);
		return pillager;
	}
}
