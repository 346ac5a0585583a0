/*
 * Holds a function that takes no arguments and does nothing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

object EmptyAction {
    fun doNothing() {}
}
