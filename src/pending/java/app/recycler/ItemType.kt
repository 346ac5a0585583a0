package app.recycler

/**
 * Row kinds shared by the tree and timeline lists: content rows (the default 0) and the rows that
 * stand for loading, empty, failed, placeholder and waiting states. Lists add their own kinds
 * from 90 up.
 */
object ItemType {
    const val TYPE_CONTENT = 0
    const val TYPE_LOADING = 1
    const val TYPE_EMPTY = 2
    const val TYPE_ERROR = 3
    const val TYPE_PLACE_HOLDER = 4
    const val TYPE_WAITING = 5
}
