/*
 * Click action that always reports index 0 to onClick.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

class ClickFirstAction constructor(
    private val onClick: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(0)
    }
}
