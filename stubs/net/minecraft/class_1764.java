// Stand-in for the game's crossbow item.
package net.minecraft;

public class class_1764 extends class_1792 { }
