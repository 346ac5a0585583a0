package app.territory.binder

import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 疆域演变事件列表中的时代标题行。
 */
class PeriodEventHolder : ItemDelegate<PeriodEventInfoBean>() {

    override fun getLayoutRes(): Int = R.layout.index_territory_evolve_list_period_item

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: PeriodEventInfoBean,
        position: Int,
        totalItems: List<Any>?
    ) {
        holder.getView<TextView>(R.id.tv_period_name).text = item.periodName
    }
}
