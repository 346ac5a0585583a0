package app.adapter

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapterBase
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem

/** Adds or removes a section of a concat adapter, each section held at most once. */
object AdapterHelper {
    @JvmStatic
    fun addAdapter(concatAdapter: ConcatAdapterBase, adapter: GroupItem<*>) {
        if (concatAdapter.indexOfAdapter(adapter) < 0) concatAdapter.addAdapter(adapter)
    }

    @JvmStatic
    fun removeAdapter(concatAdapter: ConcatAdapterBase, adapter: GroupItem<*>) {
        concatAdapter.removeAdapter(adapter)
    }
}
