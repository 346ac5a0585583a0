package app.timeline.model

/**
 * A row of the psychology timeline with its place in the list, by which rows are sorted.
 */
interface IndexedItem {
    var index: Long
}
