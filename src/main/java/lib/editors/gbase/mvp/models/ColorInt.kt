package lib.editors.gbase.mvp.models

/** A palette entry holding a packed ARGB colour. */
data class ColorInt(val color: Int) : ColorEntity
