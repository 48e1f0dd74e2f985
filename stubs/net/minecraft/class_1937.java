// Stand-in for the game's world: keeps and ticks what is spawned in it; a plain one is a client world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 implements class_5425 {
	public final List<class_1297> entities = new ArrayList<>();

	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	public boolean method_8608() { return !(this instanceof class_3218); }

	public void tick() {
		for (class_1297 entity : List.copyOf(entities)) if (entity.method_5805()) entity.tick();
	}
}
