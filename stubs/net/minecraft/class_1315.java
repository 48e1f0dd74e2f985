// Stand-in for the game's entity data, which the mod only passes on.
package net.minecraft;

public interface class_1315 { }
