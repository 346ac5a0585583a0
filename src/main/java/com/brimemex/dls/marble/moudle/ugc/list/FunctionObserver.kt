/*
 * Adapts a function to a LiveData Observer whose equality and hash come from that function, so
 * wrappers of one function compare equal.
 */
package com.brimemex.dls.marble.moudle.ugc.list

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?) = other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
