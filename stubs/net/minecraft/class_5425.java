// Stand-in for the game's server world access: says whether the world is a client one.
package net.minecraft;

public interface class_5425 {
	boolean method_8608();
}
