package lib.toolkit.base.managers.tools

/** The editors' own clipboard (JSON kept in preferences): app.files.ClipboardStore under its toolkit name. */
typealias ClipboardPreferences = app.files.ClipboardStore
