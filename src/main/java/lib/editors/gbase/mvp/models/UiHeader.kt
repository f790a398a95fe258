package lib.editors.gbase.mvp.models

/** A section title row in a settings list. */
data class UiHeader(val text: String)
