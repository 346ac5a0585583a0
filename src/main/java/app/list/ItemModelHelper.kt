/*
 * Holds the hooks BaseItemModel delegates to, and the view type is the item's layout resource id,
 * so items sharing a layout share view holders.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

object ItemModelHelper {
    fun getItemViewType(item: OptionListAdapter<*, *>): Int {
        return item.getLayoutResId()
    }

    fun onViewRecycled(item: OptionListAdapter<*, *>, viewHolder: RecyclerView.ViewHolder) {
    }

    fun onBindPosition(item: OptionListAdapter<*, *>, position: Int) {
    }

    fun onBindItem(item: OptionListAdapter<*, *>, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>){
    }
}
