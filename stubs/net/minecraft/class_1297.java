// Stand-in for the game's entity: keeps its world, position, angles and vehicle; a rider moves with its vehicle.
package net.minecraft;

public class class_1297 {
	final class_1937 world;
	double x, y, z;
	float yaw, pitch;
	class_1297 vehicle;

	public class_1297(class_1937 world) { this.world = world; }

	public class_1937 method_73183() { return world; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public class_1297 method_5854() { return vehicle; }
	public boolean method_5765() { return vehicle != null; }
	public boolean method_5805() { return true; }

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}

	public double method_5858(class_1297 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Always succeeds and only sets the field; the game's version can refuse and also registers
	 * the rider on the vehicle.
	 */
	public boolean method_5804(class_1297 vehicle) { this.vehicle = vehicle; return true; }

	void tick() {
		if (vehicle != null) method_5808(vehicle.x, vehicle.y, vehicle.z, yaw, pitch);
	}
}
