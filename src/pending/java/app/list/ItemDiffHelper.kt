/*
 * Compares SpaceItemDecoration entries for diffing: it matches items by equality and content by
 * getDiffKey, and it never produces a change payload.
 */
package app.list

object ItemDiffHelper {
    fun isSameItem(
        oldItem: SpaceItemDecoration,
        model: SpaceItemDecoration
    ): Boolean {
        return oldItem == model
    }

    fun getChangePayload(
        oldItem: SpaceItemDecoration,
        newItem: SpaceItemDecoration
    ): Any? {
        return null
    }

    fun isContentSame(
        oldItem: SpaceItemDecoration,
        model: SpaceItemDecoration
    ): Boolean {
        return oldItem.getDiffKey() == model.getDiffKey()
    }

}
