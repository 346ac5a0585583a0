package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserverAdapter(
    private val function: (Boolean?) -> Unit
) : Observer<Boolean?>, FunctionAdapter {
    override fun onChanged(p0: Boolean?) =
        function.invoke(p0)
    override val functionDelegate: Function<*>
        get() = function
    /**
     * Equality follows the wrapped function, so two adapters around one lambda match as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }
    /**
     * Kept in line with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
