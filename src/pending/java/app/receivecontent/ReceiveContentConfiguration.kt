package app.receivecontent

import androidx.compose.foundation.content.e_2
import androidx.compose.foundation.content.g_2

/**
 * Wraps the [e_2] listener that handles received content.
 */
internal abstract class ReceiveContentConfiguration {
    /**
     * The inner [e_2] that can handle content.
     */
    abstract val receiveContentListener: e_2

    /**
     * Returns true if [receiveContentListener] consumed any part of [content].
     */
    fun isRejected(content: g_2): Boolean {
        // Compared with !=, so a result equal to the input, even a different instance, counts as
        // nothing consumed.
        return receiveContentListener.c(content) != content
    }

    companion object {
        internal fun create(listener: e_2): ReceiveContentConfiguration =
            ReceiveContentConfigurationImpl(listener)
    }
}
