/*
 * Wraps a one-argument function as a LiveData Observer that hands each changed value straight to
 * it.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?,Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.function

    /**
     * Equality and hashCode follow the wrapped function, so two wrappers of the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>||other !is FunctionAdapter
        )return false
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
