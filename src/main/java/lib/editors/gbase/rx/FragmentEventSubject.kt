package lib.editors.gbase.rx

import kotlinx.coroutines.channels.BufferOverflow

/**
 * Events are not replayed: a late subscriber must not reopen a screen.
 */
class FragmentEventSubject : BaseFlowSubject<FragmentEvent>(
    replay = 0,
    extraBufferCapacity = 16,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
