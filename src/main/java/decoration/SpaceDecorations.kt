package decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets [decoration] as this list's item spacing: a spacing decoration of the same class added
 * before is removed first, so setting the spacing again does not add the gaps twice.
 */
fun RecyclerView.addSpaceDecoration(decoration: RecyclerView.ItemDecoration) {
    for (index in itemDecorationCount - 1 downTo 0) {
        if (getItemDecorationAt(index).javaClass == decoration.javaClass) {
            removeItemDecorationAt(index)
        }
    }
    addItemDecoration(decoration)
}
