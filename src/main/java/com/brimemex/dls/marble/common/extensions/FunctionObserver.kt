/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it. Equality and hash code
 * follow the wrapped function, so any Observer that is also a FunctionAdapter with the same
 * delegate counts as equal, and LiveData treats two wrappers of one lambda as the same observer.
 */
package com.brimemex.dls.marble.common.extensions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (value: T) -> Unit)
    : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
