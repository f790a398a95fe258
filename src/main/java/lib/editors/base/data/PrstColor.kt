/*
 * Mutable data record pairing an integer type and optional id with four byte fields.
 */
package lib.editors.base.data

data class PrstColor(var type: Int, var id: String? = null, var r: Byte, var g: Byte, var b: Byte, var a: Byte)
