/*
 * Base for homepage card holders: it inflates the given layout and routes item-view clicks to
 * onClick. It keeps the bound card and the owning GroupItem, both assigned by the adapter.
 */
package app.homepage.list

import app.view.inflateView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.LayoutRes
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard

abstract class HomepageViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {

    /**
     * Translates bindingAdapterPosition through the adapter's getPosition, so adapter must already
     * be set.
     */
    fun getItemPosition() = adapter.getPosition(bindingAdapterPosition)

    lateinit var item: HomeCard

    abstract fun bind(data: HomeCard)

    abstract fun onClick()

    lateinit var adapter: GroupItem<*>

    init {
        this.itemView.setOnClickListener {  onClick() }
    }
}
