/*
 * Wraps a callback as a function object, so invoking the object just calls the callback.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

class InvokeOnClick(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
