/*
 * Immutable record of an encoding's index, numeric code and optional names.
 */
package lib.editors.base.data

class Encoding(val index: Int, val code: Int, val name : String?, val displayName : String?)
