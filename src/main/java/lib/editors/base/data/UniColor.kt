/*
 * Pairs a preset color and optional modifiers with byte RGBA components.
 */
package lib.editors.base.data

data class UniColor(var color: PrstColor, val colorMods: Array<ColorMod>?, var r: Byte, var g: Byte, var b: Byte, var a: Byte)
