/*
 * Reads back the view tags LifecycleItemAdapter sets: the adapter and RecyclerView at creation and
 * bind, the item model at bind. All three are cleared on recycle.
 */
package app.list

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R

inline fun <reified VM : OptionListAdapter<*, *>> RecyclerView.ViewHolder.getViewModel(): VM? {
    return itemView.getTag(R.id.adapter_item) as? VM
}

inline fun <M> RecyclerView.ViewHolder.getItemModel(): M {
    val item = itemView.getTag(R.id.adapter_item) as? OptionListAdapter<*, *>
    // M is not reified, so nothing checks this cast here, and a wrong M fails only where the
    // caller uses the result.
    return item?.getValue() as M
}

inline fun <reified Adapter> RecyclerView.ViewHolder.getAdapter(): Adapter? {
    return itemView.getTag(R.id.adapter) as? Adapter
}

inline fun <reified T : View> RecyclerView.ViewHolder.findViewById(@IdRes id: Int): T {
    return itemView.findViewById(id)
}

fun RecyclerView.ViewHolder.getRecyclerView(): RecyclerView? {
    return itemView.getTag(R.id.adapter_recyclerView) as? RecyclerView
}
