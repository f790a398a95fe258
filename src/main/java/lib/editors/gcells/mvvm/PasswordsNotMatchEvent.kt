package lib.editors.gcells.mvvm

import app.files.UiEvent

/** Singleton event, compared by identity. */
data object PasswordsNotMatchEvent : UiEvent
