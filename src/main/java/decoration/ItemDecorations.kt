package decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Makes decoration the list's only item decoration, so binding the same list again does not stack
 * the spacing.
 */
fun RecyclerView.applyItemDecoration(decoration: RecyclerView.ItemDecoration) {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(decoration)
}
