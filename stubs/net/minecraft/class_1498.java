// Stand-in for the game's horse: its coat (set through a private method) and whether it is tame.
package net.minecraft;

public class class_1498 extends class_1308 {
	public class_5149 coat;
	public boolean tame;

	public class_1498(class_1299 type, class_1937 world) { super(world); }

	private void method_27077(class_5149 coat) { this.coat = coat; }
	public void method_6766(boolean tame) { this.tame = tame; }
}
