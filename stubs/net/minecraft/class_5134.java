// Stand-in for the game's attributes, with their default values: movement speed (blocks a tick) and max health.
package net.minecraft;

public enum class_5134 {
	field_23719(0.25), field_23716(20);

	final double base;

	class_5134(double base) { this.base = base; }
}
