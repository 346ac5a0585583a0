/*
 * Adapts a plain Kotlin function to a LiveData Observer, passing each changed value straight
 * through.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function:(Any?)->Unit):Observer<Any?>,FunctionAdapter{
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality and hashing go by the wrapped function. Two wrappers around the same lambda
     * therefore match, which lets a fresh wrapper find an earlier registration.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
