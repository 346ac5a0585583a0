/*
 * Builds list items and adapters: layoutItem makes a LayoutItem holding a value, whose init lambda
 * runs on each holder it creates, and itemListAdapter configures a new ItemListAdapter inside a
 * receiver block.
 */
package app.list

object ItemFactory {

    fun <M : Any?> layoutItem(
        layoutResId: Int,
        newItem: M,
        init: Function1<CallbackViewHolder, Unit>
    ): LayoutItem<M> {
        val item = LayoutItem<M>(layoutResId)
        item.setValue(newItem)
        item.setCreateCallback {
            init(it)
        }
        return item
    }

    //<editor-fold desc="itemListAdapter 列表">
    inline fun itemListAdapter(block: ItemListAdapter.() -> Unit): ItemListAdapter {
        val adapter = ItemListAdapter()
        block(adapter)
        return adapter
    }
    //</editor-fold>
}
