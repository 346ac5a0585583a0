/*
 * Wraps a one-argument function as a LiveData Observer whose equals and hashCode follow the
 * wrapped function. Two adapters around the same function therefore count as the same observer.
 */
package com.brimemex.dls.marble.moudle.homepage.mine

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(val function: Function1<*, *>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any other type never compares equal, not even a plain Observer.
        return if ((other is Observer<*>) && (other is FunctionAdapter)) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

}
