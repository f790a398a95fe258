/*
 * Holds a color as four signed channel bytes alongside type, value, scheme and modifier fields.
 */
package lib.editors.base.data

data class Color(val type : Int, val value : Int, val schemeId : Int, val isAuto : Boolean,
                 var r : Byte, var g : Byte, var b : Byte, var a : Byte, val colorMods : Array<ColorMod>?) {

    companion object {

        /**
         * Masks each byte with 0xFF, so a byte of -1 becomes 255 before packing into an Android
         * ARGB int.
         */
        fun argbToInt(color: Color): Int =
            android.graphics.Color.argb(
                color.a.toInt() and 0xFF,
                color.r.toInt() and 0xFF,
                color.g.toInt() and 0xFF,
                color.b.toInt() and 0xFF)
    }
}
