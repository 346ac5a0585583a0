/*
 * Adapts a Kotlin function into a LiveData Observer that calls it with each value.
 */
package com.brimemex.dls.marble.moudle.religion

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (t: T) -> Unit) :
    Observer<T> {
    /**
     * Forwards every emitted value unchanged to the wrapped function.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
