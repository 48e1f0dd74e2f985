// Stand-in for the game's equipment slots: main hand and saddle.
package net.minecraft;

public enum class_1304 { field_6173, field_55946 }
