package lib.editors.gbase.mvp.models.settings.text

/** The font style toggles of the text settings. */
enum class FontStyleEnum { BOLD, ITALIC, UNDERLINE, CROSS_OUT }
