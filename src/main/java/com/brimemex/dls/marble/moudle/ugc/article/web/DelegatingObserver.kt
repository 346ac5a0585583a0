/*
 * Wraps a Kotlin function as a LiveData Observer. Any two observers that expose the same function
 * delegate count as equal, so collections that compare observers with equals treat separate
 * wrappers of one function as one entry.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a plain function; equality follows the wrapped function.
class DelegatingObserver(private val function: (Any?) -> Unit) : FunctionAdapter, Observer<Any?>{
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, even one of another class, when
        // both hold the same delegate.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Derived from the same delegate as equals, so equal observers always hash alike.
        return getFunctionDelegate().hashCode()
    }
}
