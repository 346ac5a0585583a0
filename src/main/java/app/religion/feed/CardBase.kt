package app.religion.feed

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder

/**
 * Renders one cell type of a card list: the layout its rows are inflated from and how an item is
 * bound into a row. One instance serves every row of its type.
 */
abstract class CardBase<T> {

    abstract fun getLayoutRes(): Int

    val layoutId: Int
        get() = getLayoutRes()

    abstract fun bind(holder: RecyclerViewHolder, item: T, pos: Int)

    fun bindView(holder: RecyclerViewHolder, item: T, pos: Int) = bind(holder, item, pos)
}
