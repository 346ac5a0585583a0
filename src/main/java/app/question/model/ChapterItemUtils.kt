package app.question.model

import chapterentity.ChapterItem

object ChapterItemUtils {
    /** Two rows of chapters match when they hold the same chapters of the same books, in order. */
    fun equalsItems(a: List<ChapterItem>, b: List<ChapterItem>): Boolean =
        a.size == b.size && a.indices.all { a[it].equalsItem(b[it]) }
}
