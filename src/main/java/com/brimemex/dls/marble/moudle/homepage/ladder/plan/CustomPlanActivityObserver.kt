/*
 * Wraps a one-argument function as a lifecycle Observer; equality and hashing follow the wrapped
 * function, so two separate wrappers of the same function match.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer.
class CustomPlanActivityObserver(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any class that is both an Observer and a FunctionAdapter can match, not only this one.
        return if (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
