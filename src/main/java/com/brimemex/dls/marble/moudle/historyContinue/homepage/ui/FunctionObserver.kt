/*
 * Adapts a lambda to a LiveData Observer, with equality and hashing taken from the wrapped lambda,
 * so separate wrappers of one lambda count as the same observer.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?)->Unit):Observer<Any?>,FunctionAdapter
{
    override fun getFunctionDelegate(): Function<*> = function


    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter and exposes the same function
        // delegate, not just to other FunctionObserver instances.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
