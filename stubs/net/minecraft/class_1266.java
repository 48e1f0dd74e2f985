// Stand-in for the game's local difficulty, which the mod only passes on.
package net.minecraft;

public class class_1266 { }
