/*
 * Pins a note card to the parent's start and links both its top and bottom, so a card shorter than
 * the parent is centred vertically.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object NoteConstraints : (ConstrainScope) -> Unit {

    fun ConstrainScope.constrainNoteCard() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)

    }

    override fun invoke(scope: ConstrainScope) {
        scope.constrainNoteCard()
    }
}
