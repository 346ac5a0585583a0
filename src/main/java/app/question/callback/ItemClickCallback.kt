package app.question.callback

/**
 * Told when a row of a pick list is tapped: the row's item and the list it belongs to.
 */
fun interface ItemClickCallback<T> {
    fun onItemClick(item: T, items: List<T>)
}
