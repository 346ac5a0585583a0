/*
 * Item model backed by one layout resource, which serves both as its view type and as the view it
 * inflates.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class LayoutItem<M : Any?>(
    private val layoutResId: Int
) : BaseItemModel<M>() {

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun inflateView(parent: ViewGroup, layoutInflater: LayoutInflater): View {
        // attachToRoot stays false because RecyclerView adds item views itself.
        return layoutInflater.inflate(getLayoutResId(), parent, false)
    }
}
