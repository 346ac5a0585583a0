/*
 * Binds a list of TimeAxisItem rows to three layouts, chosen by each item's type field: 0 is a
 * group title, 1 is a content row and 2 is a loading placeholder. getItemViewType passes the type
 * to the base adapter, getLayoutId turns it into a layout, and viewBindData sends the row to the
 * matching bind method. Content and loading rows share one margin rule that depends on the row's
 * position and on the size of mDatas. A payload refresh reapplies only that rule. Binding a
 * loading row hands its position to the presenter, and clicking a content row opens its node list
 * and reports the click.
 */
package dradato

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.homepage.RentaFenHomePageActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import image3.ImageLoader
import image3.*
import knowledge.timeline.TimeAxisTreePresenter
import timeaxis2.TimeAxisItem

/**
 * presenter is used only when a loading row is bound.
 */
class RentaFenHomeAdapter(val presenter: TimeAxisTreePresenter) : SingleLayoutAdapter<TimeAxisItem>() {
    /**
     * Any type other than 0, 1 and 2 yields 0; type 2 is the loading row.
     */
    override fun getLayoutId(viewType: Int): Int {
        //0表示分组标题,1表示条目标题
        return when (viewType) {
            0 -> R.layout.item_knowledge_tree_homepage_group_title
            1 -> R.layout.item_knowledge_tree_homepage_item
            2 -> R.layout.item_knowledge_tree_homepage_item_loading
            else -> 0
        }
    }

    /**
     * A type outside 0 to 2 binds nothing and leaves the holder as it was.
     */
    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<TimeAxisItem>, position: Int) {
        val data = datas[position]
        when (data.type) {
            0 -> {
                bindGroupTitle(holder, data, position)
            }
            1 -> {
                bindItem(holder, data, position)
            }
            2 -> {
                bindLoadingItem(holder, position)
            }
        }
    }

    /**
     * Returning the type unchanged keeps the view type, the layout from getLayoutId and the bind
     * branch in step with each other.
     */
    override fun getItemViewType(position: Int, item: TimeAxisItem): Int {
        return item.type
    }

    /**
     * With payloads, only type-1 rows change, and only their margins; the title, cover, icon and
     * click listener keep their earlier values. Group and loading rows ignore payloads.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position)
        } else {
            //局部刷新
            if (mDatas[position].type == 1) {
                //普通的条目
                val cl_item = holder.getView(R.id.layout_item) as ConstraintLayout
                val layoutParamsItem = cl_item.layoutParams as ConstraintLayout.LayoutParams
                // Same rule as bindItem. With 5 rows, position 0 gets 10dp on top, position 4 gets
                // 10dp at the bottom and the others get 4dp; a single row gets 10dp on both sides.
                layoutParamsItem.topMargin = if (position == 0) ResUtils.dpToPxInt(10f) else ResUtils.dpToPxInt(4f)
                layoutParamsItem.bottomMargin = if (position == mDatas.size - 1) ResUtils.dpToPxInt(10f) else ResUtils.dpToPxInt(4f)
                // Setting layoutParams again makes the view request a new layout; editing the
                // object alone does not.
                cl_item.layoutParams = layoutParamsItem
            }
        }
    }

    private fun bindItem(holder: RecyclerViewHolder, item: TimeAxisItem, position: Int) {
        val cl_item = holder.getView(R.id.layout_item) as ConstraintLayout
        val layoutParamsItem = cl_item.layoutParams as ConstraintLayout.LayoutParams
        // This must match the payload branch in onBindViewHolder, or a payload refresh would shift
        // the row.
        layoutParamsItem.topMargin = if (position == 0) {
            ResUtils.dpToPxInt(10f)
        } else ResUtils.dpToPxInt(4f)
        layoutParamsItem.bottomMargin = if (position == mDatas.size - 1) {
            ResUtils.dpToPxInt(10f)
        } else ResUtils.dpToPxInt(4f)
        cl_item.layoutParams = layoutParamsItem

        //设置标题
        val txt_rentaFen_itemTitle = holder.getView(R.id.txt_rentaFen_itemTitle) as TextView
        txt_rentaFen_itemTitle.text = item.title

        //设置简介
        val txt_rentaFen_itemDesc = holder.getView(R.id.txt_rentaFen_itemDesc) as TextView
        txt_rentaFen_itemDesc.text = item.timeAxisDes

        //设置图片
        val img_rentaFen_itemCover = holder.getView(R.id.img_rentaFen_itemCover) as ImageView
        // A solid color placeholder shows until the cover image loads.
        ImageLoader.newRequest(holder.context)
                .url(item.coverImageUrl)
                .placeholder(ColorDrawable(Color.parseColor("#e6e6e6")))
                .into(img_rentaFen_itemCover).start()

        //设置重要性
        val img_rentaFen_itemImportance = holder.getView(R.id.img_rentaFen_itemImportance) as ImageView
        // Resource 0 clears the icon, so a recycled holder does not keep the previous row's
        // importance.
        when (item.importance) {
            1 -> img_rentaFen_itemImportance.setImageResource(R.drawable.icon_importance_1)
            2 -> img_rentaFen_itemImportance.setImageResource(R.drawable.icon_importance_2)
            3 -> img_rentaFen_itemImportance.setImageResource(R.drawable.icon_importance_3)
            else -> img_rentaFen_itemImportance.setImageResource(0)
        }
        // The listener is set on every bind, so a click uses the item now shown in this row.
        holder.setOnClickListener(View.OnClickListener {
            openNodeListAndTrack(holder, item, it)
        })
    }

    /**
     * Starts the node list for the item's timeAxisId first, then reports the click.
     */
    private fun openNodeListAndTrack(holder: RecyclerViewHolder, item: TimeAxisItem, view: View) {
        RentaFenNodeListActivity.actionStart(holder.context, item.timeAxisId)
        // The context must be a RentaFenHomePageActivity, or this cast throws. A null
        // timeAxisId is reported as an empty string.
        AnalysisApi.clickModItem(holder.context as RentaFenHomePageActivity, "list", "result", "treeID", item.timeAxisId
                ?: "")
    }

    /**
     * Uses the content-row margin rule, then queues this position with the presenter on every
     * bind. The same position can therefore be queued again when the row is bound again.
     */
    private fun bindLoadingItem(holder: RecyclerViewHolder, position: Int) {
        val cl_item = holder.getView(R.id.layout_item) as ConstraintLayout
        val layoutParamsItem = cl_item.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsItem.topMargin = if (position == 0) {
            ResUtils.dpToPxInt(10f)
        } else ResUtils.dpToPxInt(4f)
        layoutParamsItem.bottomMargin = if (position == mDatas.size - 1) {
            ResUtils.dpToPxInt(10f)
        } else ResUtils.dpToPxInt(4f)
        cl_item.layoutParams = layoutParamsItem

        //处理加载的逻辑
        presenter.queuePosition(position)
    }

    /**
     * The RecyclerView.LayoutParams cast needs layout_item to be the row root in this layout,
     * while the other two layouts need it inside a ConstraintLayout. Changing the nesting of
     * either layout breaks its matching cast.
     */
    private fun bindGroupTitle(holder: RecyclerViewHolder, item: TimeAxisItem, position: Int) {
        val cl_item = holder.getView(R.id.layout_item) as ConstraintLayout
        val layoutParamsItem = cl_item.layoutParams as RecyclerView.LayoutParams
        // The first title has no top margin and later titles get 6dp. Every title gets 6dp at the
        // bottom, with no special case for the last row.
        layoutParamsItem.topMargin = if (position == 0) {
            0
        } else ResUtils.dpToPxInt(6f)
        layoutParamsItem.bottomMargin = ResUtils.dpToPxInt(6f)
        cl_item.layoutParams = layoutParamsItem

        val txt_rentaFen_groupTitle = holder.getView(R.id.txt_rentaFen_groupTitle) as TextView
        txt_rentaFen_groupTitle.text = item.title
    }
}
