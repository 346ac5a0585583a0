/*
 * Holds only the listener; as a data class, two configurations with equal listeners are equal.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.receivecontent

import androidx.compose.foundation.content.ReceiveContentListener

internal data class ReceiveContentConfigurationImpl(
    override val receiveContentListener: ReceiveContentListener
) : ReceiveContentConfiguration()
