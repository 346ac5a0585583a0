/*
 * Wraps a nullable-Boolean lambda as a LiveData Observer and passes each change to it.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserverAdapter(
    private val function: (Boolean?) -> Unit
) : Observer<Boolean?>, FunctionAdapter {
    override fun onChanged(value: Boolean?) =
        function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Adapters are equal when they wrap the same function object, so a new adapter around the
        // same lambda matches for removal.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
}
