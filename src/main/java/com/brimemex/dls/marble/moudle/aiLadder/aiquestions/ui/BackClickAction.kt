/*
 * Wraps a back callback as a Function0 object; invoking it runs the callback once.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

class BackClickAction(private val backClick: () -> Unit) : Function0<Unit> {
    private fun invokeBackClick() {
        backClick()
    };

    override fun invoke() {
        invokeBackClick()
    }
}
