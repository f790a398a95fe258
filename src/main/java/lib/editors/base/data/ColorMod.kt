package lib.editors.base.data

/** A colour modifier (such as lumMod or tint) by name and value. */
data class ColorMod(val name: String?, val value: Int)
