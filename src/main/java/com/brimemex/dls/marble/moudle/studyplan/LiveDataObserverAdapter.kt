/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each value to it. Equality and hash
 * come from that lambda, so two wrappers of the same function are equal.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.Observer

class LiveDataObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return !(other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
