/*
 * Offers an element only while the producer is active; trySend's result is discarded.
 */
package com.brimemex.dls.marble.common.extensions

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

inline fun <E : Any> ProducerScope<E>.sendIfOpen(element: E) {
    if (isActive) {
        trySend(element)
    }
}
