/*
 * Base for each row type of the favorites list. The constructor inflates the row layout into the
 * parent, and a click on the whole row runs the subclass's onItemClicked before the optional
 * clickListener.
 */
package app.favorite

import app.view.inflateView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes
import app.favorite.item.FavoriteItem

/**
 * 收藏列表为异构列表，此为异构列表的基类
 */
abstract class BaseItemViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
    : RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {

    /**
     * adapter and item are lateinit, so both must be set before the first click or getItemPosition
     * call, or access throws.
     */
    lateinit var adapter: FavoriteGroupAdapter
    lateinit var item: FavoriteItem
    var clickListener: ItemClickListener? = null

    init {
        itemView.setOnClickListener {
            onItemClicked(getItemPosition())
            clickListener?.onClick()
        }
    }

    /**
     * 子类实现的业务填充逻辑
     */
    abstract fun bindItem(item: FavoriteItem)

    /**
     * 子类实现的业务 点击响应逻辑
     */
    abstract fun onItemClicked(position: Int)

    /**
     * 获取item的index
     */
    fun getItemPosition() = adapter.getPosition(adapterPosition)

    interface ItemClickListener {
        fun onClick()
    }
}
