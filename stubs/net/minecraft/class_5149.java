// Stand-in for the game's horse coats: the one the mod sets.
package net.minecraft;

public enum class_5149 { field_23821 }
