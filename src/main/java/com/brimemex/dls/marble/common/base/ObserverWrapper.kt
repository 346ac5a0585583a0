/*
 * Observer that passes only non-null values to its block and swallows any exception the block
 * throws.
 */
package com.brimemex.dls.marble.common.base

import androidx.lifecycle.Observer

class ObserverWrapper<T: Any>(private val block: (T) -> Unit): Observer<T?> {
    override fun onChanged(t: T?) {
        if (t != null) {
            try {
                block(t)
            } catch (_: Throwable) {
                // Errors thrown by the block are ignored.
            }
        }
    }
}
