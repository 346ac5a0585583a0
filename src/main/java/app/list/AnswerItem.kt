package app.list

/**
 * Gives the item at a position, or null when there is none.
 */
interface AnswerItem<VM> {

    fun getItem(index: Int): VM?
}
