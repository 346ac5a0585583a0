/*
 * Click action that always reports index 2 to onClick.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

private class ClickSecondAction constructor(
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(2)
    }
}
