// The example: the host's part, which loads the mod and spawns a pillager for each spawn reason given.
package net.minecraft;

import java.util.Arrays;
import net.fabricmc.loader.ModLoader;

public class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.start();
		for (String arg : args) {
			String[] reason = arg.split(":");
			if (Arrays.stream(class_3730.values()).noneMatch(r -> r.name().equals(reason[0]))) {
				System.out.println("unknown spawn reason " + reason[0] + "; one of " + Arrays.toString(class_3730.values()));
				continue;
			}
			class_3218 world = new class_3218();
			class_1309 target = new class_1309(world);
			world.method_8649(target);
			class_1604 pillager = world.spawnPillager(10, class_3730.valueOf(reason[0]), reason.length > 1, target);
			System.out.println("\n" + arg + ": holds " + pillager.method_6118(class_1304.field_6173).method_7909() + ", goals " + pillager.goals());
			if (pillager.vehicle instanceof class_1498 horse)
				System.out.println("  rides a horse: coat " + horse.coat + ", tame " + horse.tame + ", saddle " + horse.method_6118(class_1304.field_55946).method_7909()
						+ ", speed " + horse.method_5996(class_5134.field_23719).value + ", max health " + horse.method_5996(class_5134.field_23716).value + ", health " + horse.health);
			for (int tick = 1; tick <= 300 && target.method_5805() && !pillager.goals().goals.isEmpty(); tick++) {
				float health = target.health;
				world.tick();
				if (target.health < health || tick % 20 == 0)
					System.out.printf("  tick %3d: distance %5.2f, target health %4.1f%s%n", tick, Math.sqrt(pillager.method_5858(target)), target.health, target.health < health ? "  hit" : "");
			}
		}
	}
}
