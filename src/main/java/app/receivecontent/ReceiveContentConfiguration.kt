@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.receivecontent

import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.TransferableContent

/**
 * Wraps the [ReceiveContentListener] listener that handles received content.
 */
internal abstract class ReceiveContentConfiguration {
    /**
     * The inner [ReceiveContentListener] that can handle content.
     */
    abstract val receiveContentListener: ReceiveContentListener

    /**
     * Returns true if [receiveContentListener] consumed any part of [content].
     */
    fun isRejected(content: TransferableContent): Boolean {
        // Compared with !=, so a result equal to the input, even a different instance, counts as
        // nothing consumed.
        return receiveContentListener.onReceive(content) != content
    }

    companion object {
        internal fun create(listener: ReceiveContentListener): ReceiveContentConfiguration =
            ReceiveContentConfigurationImpl(listener)
    }
}
