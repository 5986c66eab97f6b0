/*
 * Process-wide chat event flow; one buffer slot with DROP_OLDEST means emitters never suspend,
 * dropping the oldest pending value instead.
 */
package app.experts

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object ExpertsChatEvents {

    val events: MutableSharedFlow<Any> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventsFlow: MutableSharedFlow<Any> = events
}
