// Stand-in for the game's mob: runs its goals, walks straight to its navigation's destination, hits in reach.
package net.minecraft;

public class class_1308 extends class_1309 {
	protected class_1355 field_6201 = new class_1355();
	final Navigation navigation = new Navigation();
	public class_1309 target;

	public class_1308(class_1937 world) { super(world); }

	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return data; }
	public class_1309 method_5968() { return target; }
	public Navigation method_5942() { return navigation; }
	public LookControl method_5988() { return new LookControl(); }
	public boolean method_42150(class_1309 other) { return method_5858(other) < 9.0; }
	public class_1355 goals() { return field_6201; }

	/**
	 * Always takes a fixed 4 health and succeeds; the game's version works damage out from
	 * attributes and can fail.
	 */
	public boolean method_6121(class_3218 world, class_1297 other) { ((class_1309) other).health -= 4; return true; }

	@Override
	void tick() {
		field_6201.tick();
		Navigation n = navigation;
		double dx = n.x - x, dy = n.y - y, dz = n.z - z, d = Math.sqrt(dx * dx + dy * dy + dz * dz);
		double f = d == 0 ? 0 : Math.min(1, n.speed * method_5996(class_5134.field_23719).value / d);
		method_5808(x + dx * f, y + dy * f, z + dz * f, yaw, pitch);
		super.tick();
	}

	public class Navigation {
		double x, y, z, speed;

		public void method_6337(double x, double y, double z, double speed) {
			this.x = x; this.y = y; this.z = z; this.speed = speed;
		}

		public void method_6340() { speed = 0; }
	}

	public class LookControl {
		public void method_6226(class_1297 entity, float yawSpeed, float pitchSpeed) { }
	}
}
