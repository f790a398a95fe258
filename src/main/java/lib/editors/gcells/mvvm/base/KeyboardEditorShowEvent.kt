package lib.editors.gcells.mvvm.base

import app.files.UiEvent

/** Singleton event, compared by identity. */
data object KeyboardEditorShowEvent : UiEvent
