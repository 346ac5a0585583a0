/*
 * Provides a check that a string flag equals "1", and wraps a Kotlin lambda as a LiveData Observer
 * that forwards each value to it.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.template

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

object TemplateFlags {
    const val ENABLED_VALUE = "1"

    @JvmStatic
    fun isEnabled(value: String?): Boolean = value == ENABLED_VALUE
}

class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash both follow the wrapped function, so two wrappers around the same lambda
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T?) {
        function(t)
    }
}
