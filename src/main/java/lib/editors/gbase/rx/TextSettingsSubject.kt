package lib.editors.gbase.rx

import kotlinx.coroutines.channels.BufferOverflow
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction

/**
 * Clicks from the text settings list; not replayed.
 */
class TextSettingsSubject : BaseFlowSubject<TextSettingsAction>(
    replay = 0,
    extraBufferCapacity = 8,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
