// Stand-in for the game's pillager, with its patrol-leader mark.
package net.minecraft;

public class class_1604 extends class_1308 {
	public boolean leader;

	public class_1604(class_1937 world) { super(world); }

	public boolean method_16219() { return leader; }
}
