package app.receivecontent

import androidx.compose.foundation.content.e_2

/**
 * This is a data class, so two configurations wrapping the same listener are equal.
 */
internal data class ReceiveContentConfigurationImpl(
    override val receiveContentListener: e_2
) : ReceiveContentConfiguration()
