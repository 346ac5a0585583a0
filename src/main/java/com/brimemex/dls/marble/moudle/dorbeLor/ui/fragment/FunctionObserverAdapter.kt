/*
 * Wraps a Kotlin function as an androidx.lifecycle Observer and forwards each onChanged value to
 * that function. Both equals and hashCode depend only on the wrapped function, so two adapters
 * around the same function count as the same observer.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Kept consistent with equals, so equal adapters hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
