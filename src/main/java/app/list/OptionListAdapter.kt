package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One list item: its value, its layout (which is also its view type), and the holder it inflates.
 * VM is the item's own type.
 */
interface OptionListAdapter<M, VM> {

    fun getLayoutResId(): Int

    fun getViewType(): Int

    fun getValue(): M?

    fun setValue(value: M?)

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun onPositionAttached(position: Int)

    fun onBindPayloads(holder: RecyclerView.ViewHolder, payloads: List<Any>)

    fun onViewRecycled(holder: RecyclerView.ViewHolder)

    fun inflateHolder(parent: ViewGroup, layoutInflater: LayoutInflater): RecyclerView.ViewHolder
}
