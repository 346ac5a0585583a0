/*
 * Wraps a callback and runs it each time invokeStored is called.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

class InvokeCallbackAction(private val callback: () -> Unit) {
    fun invokeStored() {
        callback()
    }
}
