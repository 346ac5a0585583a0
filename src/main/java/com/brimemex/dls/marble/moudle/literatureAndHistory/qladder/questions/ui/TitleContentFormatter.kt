package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import app.learning.NoteItem

/**
 * Holds no state, so the single instance can be shared as a mapper.
 */
object TitleContentFormatter : (NoteItem) -> CharSequence {
    // Joins the title with the content, dropping its '^' markers.
    override fun invoke(it: NoteItem): CharSequence {
        return it.title + it.content?.replace("^", "")
    }
}
