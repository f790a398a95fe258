package lib.editors.gbase.rx

import kotlinx.coroutines.channels.BufferOverflow

/**
 * String resource ids of messages to show; not replayed.
 */
class MessageSubject : BaseFlowSubject<Int>(
    replay = 0,
    extraBufferCapacity = 8,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
)
