package lib.editors.gbase.mvp.models

import androidx.compose.ui.text.font.FontFamily

/** Model for font */

data class Font(val id: Int, val name: String, val isSystem: Boolean, val fontFamily: FontFamily? = null)
