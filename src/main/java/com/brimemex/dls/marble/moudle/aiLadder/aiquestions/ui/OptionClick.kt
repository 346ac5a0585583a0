/*
 * A click handler that always reports index 0 to onSelect.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

class OptionClick(private val onSelect: (Int) -> Unit) :() -> Unit{
    override fun invoke() {
        onSelect(0)
    }
}
