/*
 * Adapter base that builds rows from a ViewBinding. Subclasses supply createBinding to inflate a
 * row and viewBindingData to fill it. createViewHolderInternal wraps each binding in a
 * BaseBindingModHolder tagged with the module name from setAnLsModName. On bind, the holder is
 * cast, the item is fetched with getItemOrNull, and the work goes to the full or payload overload
 * of viewBindingData.
 */
package com.brimemex.dls.marble.common.im

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<Binding : ViewBinding, T> : BaseImAdapter<T>() {

    abstract fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Binding

    abstract fun viewBindingData(
        holder: BaseBindingModHolder<Binding>,
        item: T,
        position: Int
    )

    /**
     * Does nothing by default. Subclasses that post payload updates must override it, or those
     * partial updates leave the row unchanged.
     */
    open fun viewBindingData(
        holder: BaseBindingModHolder<Binding>,
        item: T,
        position: Int,
        payloads: List<Any>
    ) {
    }

    /**
     * This module name is stored on every holder. Subclasses override it to report a different
     * name.
     */
    open fun setAnLsModName() = "messageDialogue_show"

    private fun innerViewBindingData(
        holder: BaseBindingModHolder<Binding>?,
        item: T?,
        position: Int
    ) {
        // Binding is skipped silently when the holder is not a BaseBindingModHolder or no item
        // exists at the position.
        holder?.let { vh ->
            item?.let { data ->
                viewBindingData(vh, data, position)
            }
        }
    }

    private fun innerViewBindingData(
        holder: BaseBindingModHolder<Binding>?,
        item: T?,
        position: Int,
        payloads: List<Any>
    ) {
        holder?.let { vh ->
            item?.let { data ->
                viewBindingData(vh, data, position, payloads)
            }
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, type: Int): BaseBindingModHolder<Binding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        // Each holder gets its own new HashMap, so module params are not shared between rows.
        return BaseBindingModHolder(
            binding.root,
            parent.context,
            binding,
            setAnLsModName(),
            HashMap()
        )
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        innerViewBindingData(holder as? BaseBindingModHolder<Binding>, getItemOrNull(position), position)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, so it goes to the two-argument bind instead
        // of the payload overload.
        if (payloads.isEmpty()){
            onBindViewHolder(holder, position)
        }else{
            innerViewBindingData(holder as? BaseBindingModHolder<Binding>, getItemOrNull(position), position, payloads)
        }
    }
}
