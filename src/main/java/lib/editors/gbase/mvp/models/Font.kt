package lib.editors.gbase.mvp.models

import c3.i_2

/** Model for font */

data class Font(val id: Int, val name: String, val isSystem: Boolean, val fontFamily: i_2? = null)
