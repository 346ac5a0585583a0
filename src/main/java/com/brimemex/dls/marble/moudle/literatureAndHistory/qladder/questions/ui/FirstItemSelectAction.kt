/*
 * Wraps a selection callback as a no-argument action that always selects index 0.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

class FirstItemSelectAction(private val onSelect: (index: Int) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onSelect(0)
    }
}
