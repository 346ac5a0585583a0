/*
 * Serves as a callback that deliberately does nothing when invoked.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

object NoOpAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
