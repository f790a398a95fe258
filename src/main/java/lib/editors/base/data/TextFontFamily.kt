package lib.editors.base.data

import java.io.Serializable

/** A font by name and its index in the core's font list. */
class TextFontFamily(var name: String?, var index: Int?) : Serializable
