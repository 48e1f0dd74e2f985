// Stand-in for the game's living entity: keeps equipment, attributes, health and a raised hand.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	final Map<class_5134, class_1324> attributes = new EnumMap<>(class_5134.class);
	public float health = 20;
	public class_1268 raisedHand;

	public class_1309(class_1937 world) { super(world); }

	public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
	/**
	 * An empty slot yields a null item here; in the game it yields air.
	 */
	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, new class_1799(null)); }
	public class_1324 method_5996(class_5134 attribute) { return attributes.computeIfAbsent(attribute, a -> new class_1324(a.base)); }
	public void method_6033(float health) { this.health = health; }
	public void method_6019(class_1268 hand) { raisedHand = hand; }
	public void method_6021() { raisedHand = null; }

	@Override
	public boolean method_5805() { return health > 0; }
}
