package lib.editors.gbase.managers.utils

import lib.editors.base.data.Color

/** Packed ARGB of a core colour; no colour is transparent. */
fun Color?.getIntColor(): Int = this?.let { Color.argbToInt(it) } ?: android.graphics.Color.TRANSPARENT

@JvmName("intColorOf")
fun getIntColor(color: Color?): Int = color.getIntColor()

/** A core colour (type 1, RGB) from a packed ARGB int. */
fun Int.getArgbColor(isAuto: Boolean): Color =
    Color(1, 0, -1, isAuto, (this shr 16).toByte(), (this shr 8).toByte(), toByte(), (this ushr 24).toByte(), null)

@JvmName("argbColorOf")
fun getArgbColor(color: Int, isAuto: Boolean): Color = color.getArgbColor(isAuto)
