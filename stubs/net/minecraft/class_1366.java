// Stand-in for the game's melee attack goal: chases the target and hits it in reach every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
	final class_1308 mob;
	final double speed;
	int cooldown;

	public class_1366(class_1308 mob, double speed, boolean pauseWhenIdle) { this.mob = mob; this.speed = speed; }

	public boolean method_6264() { return mob.target != null && mob.target.method_5805(); }

	public void method_6268() {
		class_1309 t = mob.target;
		mob.method_5942().method_6337(t.x, t.y, t.z, speed);
		if (--cooldown <= 0 && mob.method_42150(t)) { mob.method_6121((class_3218) mob.world, t); cooldown = 20; }
	}
}
