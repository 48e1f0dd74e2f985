// Stand-in for the game's items: registers the saddle, iron sword, crossbow and iron spear.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1802 {
	static final Map<class_2960, class_1792> REGISTRY = new HashMap<>();
	public static final class_1792 field_8175 = register("saddle", new class_1792());
	public static final class_1792 field_8371 = register("iron_sword", new class_1792());
	public static final class_1792 field_8399 = register("crossbow", new class_1764());

	static { register("iron_spear", new class_1792()); }

	static class_1792 register(String path, class_1792 item) {
		item.id = class_2960.method_60655("minecraft", path);
		REGISTRY.put(item.id, item);
		return item;
	}
}
