package imagegrid

import android.view.View

/**
 * Feeds an ImageGridView: how many cells it lays out, the layout inflated for each cell, how a
 * cell is filled, and the item behind it.
 */
abstract class ImageGridAdapter<T> {

    abstract fun getItemCount(): Int

    abstract fun getLayoutId(position: Int): Int

    abstract fun bindView(position: Int, itemView: View)

    abstract fun getItem(position: Int): T

    /** The number of cells the grid view lays out. */
    fun getCount(): Int = getItemCount()

    /** The layout the grid view inflates for the cell at position. */
    fun getItemLayout(position: Int): Int = getLayoutId(position)
}
