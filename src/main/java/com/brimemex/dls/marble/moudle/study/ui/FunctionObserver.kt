/*
 * Wraps a lambda as a LiveData Observer whose identity is the wrapped lambda, so two wrappers
 * around the same function compare equal.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * ### 把函数包装成 Observer,equals 和 hashCode 以被包装的函数为准
 */


class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(o: Any?): Boolean = when {
        o !is Observer<*> -> false
        o !is FunctionAdapter -> false
        else -> getFunctionDelegate() == o.getFunctionDelegate()
    }


    /**
     * Hashes the delegate so that equal wrappers share a hash code, matching equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) = function(value)
}
