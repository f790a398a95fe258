/*
 * Groups an optional name with an optional array of Color values; either may be null.
 */
package lib.editors.base.data

class SColorScheme(val name: String?, val colors: Array<Color>?)
