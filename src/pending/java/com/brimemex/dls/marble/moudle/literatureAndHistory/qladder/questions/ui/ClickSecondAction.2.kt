package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

/**
 * Reusable callback that always reports step 2 to onClick.
 */
class ClickSecondAction(private val onClick: (Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick(2)
    }
}
