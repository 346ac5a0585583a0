/*
 * Wraps a lambda as a LiveData Observer; two wrappers holding the same function compare equal and
 * share a hash code.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import androidx.lifecycle.Observer

/**
 * 简化Observer
 */
class BookLiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is BookLiveDataObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
