// Stand-in for the game's goal selector: starts, ticks and stops its goals.
package net.minecraft;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_1355 {
	final Map<class_1352, Integer> goals = new LinkedHashMap<>();
	final Set<class_1352> running = new HashSet<>();

	public void method_6277(int priority, class_1352 goal) { goals.put(goal, priority); }

	/**
	 * Priorities and controls are ignored here; the game's selector weighs both.
	 */
	void tick() {
		for (class_1352 goal : goals.keySet()) {
			if (!running.contains(goal) && goal.method_6264()) { running.add(goal); goal.method_6269(); }
			else if (running.contains(goal) && !goal.method_6266()) { running.remove(goal); goal.method_6270(); }
			if (running.contains(goal)) goal.method_6268();
		}
	}

	@Override
	public String toString() { return goals.toString(); }
}
