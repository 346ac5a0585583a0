/*
 * Card that inflates a fixed layout and binds nothing, accepting any item type including null.
 */
package app.religion.feed

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R

class UnknownItem<T> : CardBase<T?>() {
    override fun getLayoutRes(): Int {
        return R.layout.no_know_item_layout
    }

    override fun bind(
        holder: RecyclerViewHolder,
        item: T?,
        pos: Int
    ) {
    }
}
