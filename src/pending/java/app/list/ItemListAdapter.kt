/*
 * Backs the RecyclerView with a mutable list of item models and pairs each list change with the
 * matching notify call, so the positions RecyclerView sees follow the list. On lifecycle events it
 * forwards to the items that observe lifecycles, then lets the base class detach and run the keyed
 * observers.
 */
package app.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 其中[items]与真实的adapter的数据之间对应
 *
 */
class ItemListAdapter :
    LifecycleItemAdapter<OptionListAdapter<*, *>>() {

    private var items: MutableList<OptionListAdapter<*, *>> = mutableListOf()

    /**
     * Hands out the live list, so changing it directly sends no notification.
     */
    fun getItems() = items

    override fun getItem(index: Int): OptionListAdapter<*, *> {
        return items[index]
    }

    fun setItems(items: MutableList<OptionListAdapter<*, *>>) {
        this.items = items
    }

    fun addItem(vm: OptionListAdapter<*, *>): Boolean {
        val result = this.items.add(vm)
        // After add the count already includes the new item, so getItemCount() - 1 is its index: 3
        // items grow to 4 and position 3 is announced.
        notifyItemRangeInserted(getItemCount() - 1, 1)
        return result
    }

    fun updateItem(position: Int, vm: OptionListAdapter<*, *>?) {
        if (vm != null) {
            this.items[position] = vm
            notifyItemChanged(position)
        }
    }

    fun removeItem(vm: OptionListAdapter<*, *>): Boolean {
        val position = this.items.indexOf(vm)
        return if (position >= 0) {
            removeAt(position)
            true
        } else {
            false
        }
    }

    fun removeAt(position: Int) {
        this.items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun insertItem(index: Int, element: OptionListAdapter<*, *>) {
        this.items.add(index, element)
        notifyItemRangeInserted(index, 1)
    }

    fun insertItems(position: Int, elements: Collection<OptionListAdapter<*, *>>): Boolean {
        val changed = this.items.addAll(position, elements)
        if (changed) {
            notifyItemRangeInserted(position, elements.size)
        }
        return changed
    }

    fun addAllItems(elements: Collection<OptionListAdapter<*, *>>): Boolean {
        // Read before adding: with 2 items and 3 added, the range announced starts at 2 with count
        // 5 - 2 = 3.
        val startPosition = getItemCount()

        val result = this.items.addAll(elements)
        if (result) {
            notifyItemRangeInserted(startPosition, getItemCount() - startPosition)
        }
        return result
    }

    fun rebindItem(position: Int, vm: OptionListAdapter<*, *>) {
        this.items[position] = vm
        // The model's value is sent as the payload and reaches the payloads list in
        // onBindViewHolder, while a null value counts as a full rebind.
        notifyItemChanged(position, vm.getValue())
    }

    fun replaceItems(list: List<OptionListAdapter<*, *>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        items.forEach {
            if (it is LifecycleEventObserver) {
                it.onStateChanged(source, event)
            }
        }

        // Items are dropped after they receive ON_DESTROY and before the base class detaches the
        // adapter from the RecyclerView.
        if (event == Lifecycle.Event.ON_DESTROY) {
            items.clear()
        }

        super.onStateChanged(source, event)
    }

    fun clear() {
        val count = getItemCount()
        items.clear()
        if (count != 0) {
            notifyItemRangeRemoved(0, count)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
