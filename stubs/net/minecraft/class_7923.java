// Stand-in for the game's registries: the item registry, filled by class_1802.
package net.minecraft;

public class class_7923 {
	public static final class_7923 field_41178 = new class_7923();

	/**
	 * An unknown id gives null here, whereas the game's item registry gives air.
	 */
	public class_1792 method_63535(class_2960 id) { return class_1802.REGISTRY.get(id); }
}
