package chapterentity

import question.QuestionItem

/**
 * One row of the question pick list: a chapter together with the book it belongs to. All books'
 * chapters are flattened into one list, so each row carries whether it is the first or last
 * chapter of its book (isInnerFirst / isInnerLast) and whether its book is the last one
 * (isOutterLast). isChecked is the row's selection state.
 */
class ChapterItem(
    val chapter: QuestionItem.Chapter,
    val bookName: String?,
    val bookId: Long,
    val index: Int,
    val book: QuestionItem,
    val isInnerFirst: Boolean,
    val isInnerLast: Boolean,
    val isOutterLast: Boolean
) {
    var isChecked: Boolean = false

    /** The same chapter of the same book, whatever the selection state. */
    fun equalsItem(other: ChapterItem): Boolean =
        bookId == other.bookId && chapter.id == other.chapter.id
}
