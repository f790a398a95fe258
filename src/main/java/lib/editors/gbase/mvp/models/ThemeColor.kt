package lib.editors.gbase.mvp.models

import kotlinx.serialization.Serializable

/** The theme palette the core sends as JSON: hex colours without '#'. */
@Serializable
data class ThemeColor(val themeColors: Array<String>? = null)
