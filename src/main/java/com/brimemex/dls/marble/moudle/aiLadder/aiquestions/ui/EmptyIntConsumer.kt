/*
 * No-op Int callback, a single shared object that ignores every value.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

private object EmptyIntConsumer : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
