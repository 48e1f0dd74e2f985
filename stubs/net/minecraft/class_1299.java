// Stand-in for the game's entity types: the horse type only.
package net.minecraft;

public class class_1299 {
	public static final class_1299 field_6139 = new class_1299();
}
