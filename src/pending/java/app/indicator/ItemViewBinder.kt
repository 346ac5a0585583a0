package app.indicator

import android.view.View

/**
 * An adapter whose rows fall in groups: tells which positions are group headers and binds a
 * row's view for the sticky header shown above the list.
 */
interface ItemViewBinder {
    fun isGroupHeader(position: Int): Boolean

    fun bindItemView(itemView: View, position: Int)
}
