package lib.editors.gslides.mvvm.base

import app.files.UiEvent

/** The slide fragment is ready: the settings dialog may open. */
data object FragmentReadyEvent : UiEvent

/** The slide show reached its end (native 8090). */
data object PromptEvent : UiEvent

/** The thumbnails must be measured again. */
data object RefreshEvent : UiEvent
