package app.list

/**
 * Item types of the tree lists (wars, big events) besides the content rows: rows standing in while
 * a level loads, fails or is empty, and the placeholder rows shown before data arrives.
 */
object ItemType {
    const val TYPE_CONTENT = 0
    const val TYPE_LOADING = 1
    const val TYPE_EMPTY = 2
    const val TYPE_ERROR = 3
    const val TYPE_PLACE_HOLDER = 4
    const val TYPE_WAITING = 5
}
