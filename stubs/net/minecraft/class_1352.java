// Stand-in for the game's AI goal, named by its class when printed.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
	public enum class_4134 { field_18405, field_18406 }

	public void method_6265(EnumSet<class_4134> controls) { }
	public abstract boolean method_6264();
	public boolean method_6266() { return method_6264(); }
	public void method_6269() { }
	public void method_6270() { }
	public void method_6268() { }

	@Override
	public String toString() { return getClass().getSimpleName(); }
}
