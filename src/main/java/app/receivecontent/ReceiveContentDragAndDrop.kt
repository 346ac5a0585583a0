/*
 * Turns drag and drop events into received content for a ReceiveContentConfiguration. The node
 * built by dragAndDropTarget accepts every drag and forwards start, enter, exit and end to the
 * configuration's listener. On drop, it converts the event into TransferableContent and hands it
 * to onReceive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.receivecontent

import androidx.compose.foundation.content.TransferableContent
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.platform.toClipEntry
import androidx.compose.ui.platform.toClipMetadata

internal fun dragAndDropTarget(
    configuration: ReceiveContentConfiguration,
    onEvent: (DragAndDropEvent) -> Unit
): DragAndDropModifierNode {
    return DragAndDropModifierNode({ true }, object :
        DragAndDropTarget {
        override fun onDrop(event: DragAndDropEvent): Boolean {
            // onEvent sees the raw event before the listener gets the converted content.
            onEvent(event)
            val content = event.toReceiveContent()
            val remaining = configuration.receiveContentListener.onReceive(content)
            // A drop counts as handled when the listener returns anything other than the content
            // it was given, the same test isRejected uses.
            return remaining != content
        }

        override fun onStarted(event: DragAndDropEvent) {
            configuration.receiveContentListener.onDragStart()
        }

        override fun onEntered(event: DragAndDropEvent) {
            configuration.receiveContentListener.onDragEnter()
        }

        override fun onExited(event: DragAndDropEvent) {
            configuration.receiveContentListener.onDragExit()
        }

        override fun onEnded(event: DragAndDropEvent) {
            configuration.receiveContentListener.onDragEnd()
        }
    })
}

fun DragAndDropEvent.toReceiveContent(): TransferableContent {
    val dragEvent = toAndroidDragEvent()
    // Only the clip data and description are carried over, tagged with the DragAndDrop source.
    return TransferableContent(
        dragEvent.clipData.toClipEntry(),
        dragEvent.clipDescription.toClipMetadata(),
        TransferableContent.Source.DragAndDrop
    )
}
