/*
 * Adapts a plain function to a LiveData Observer by passing each value to it.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import androidx.lifecycle.Observer

class FunctionObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
