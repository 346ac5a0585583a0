/*
 * Function object that runs the wrapped callback each time it is invoked.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

class RunCallback(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        runCallback()
    }
        fun runCallback() {
            callback.invoke()
        }
}
