// Stand-in for the game's spawn reasons: the three the mod names, and OTHER for every other reason.
package net.minecraft;

public enum class_3730 { field_16527, field_16474, field_16467, OTHER }
