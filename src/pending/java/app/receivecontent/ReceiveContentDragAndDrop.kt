package app.receivecontent

import androidx.compose.foundation.content.g_2
import androidx.compose.ui.draganddrop.DragAndDropNodeKt
import androidx.compose.ui.draganddrop.b_2
import androidx.compose.ui.draganddrop.d_2
import androidx.compose.ui.draganddrop.f_2
import androidx.compose.ui.draganddrop.h_2

internal fun dragAndDropTarget(
    configuration: ReceiveContentConfiguration,
    onEvent: (b_2) -> Unit
): d_2 {
    return DragAndDropNodeKt.b({ true }, object :
        f_2 {
        // onEvent runs before the content is offered. The drop reports true only when the listener
        // returns something different from what it was given.
        override fun J0(event: b_2): Boolean {
            onEvent(event)
            val content = event.toReceiveContent()
            val remaining = configuration.receiveContentListener.c(content)
            return remaining != content
        }

        override fun S1(event: b_2) {
            configuration.receiveContentListener.a()
        }

        override fun n0(event: b_2) {
            configuration.receiveContentListener.b()
        }

        override fun r0(event: b_2) {
            configuration.receiveContentListener.e()
        }

        override fun y1(event: b_2) {
            configuration.receiveContentListener.d()
        }
    })
}

/**
 * Builds the content from the platform drag event's clip data and clip description.
 */
fun b_2.toReceiveContent(): g_2 {
    val dragEvent = h_2.c(this)
    return g_2(
        androidx.compose.ui.platform.f_2.c(dragEvent.clipData),
        androidx.compose.ui.platform.f_2.d(dragEvent.clipDescription),
        g_2.a_2.b.b()
    )
}
