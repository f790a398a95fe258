package lib.toolkit.base.managers.utils

/** Keyboard and system-clipboard helpers: app.util.ClipboardImeUtils under its toolkit name. */
typealias KeyboardUtils = app.util.ClipboardImeUtils
