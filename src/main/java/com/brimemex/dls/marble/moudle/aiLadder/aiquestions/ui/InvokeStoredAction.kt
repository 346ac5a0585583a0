/*
 * Wraps a callback and runs it each time invokeCallback is called.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

class InvokeStoredAction(private val callback: () -> Unit) {
    fun invokeCallback() {
        callback()
    }
}
