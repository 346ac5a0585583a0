/*
 * Binds OrderListItem rows with product name, time, formatted value and cover, plus either a
 * confirm button or status and info labels. When delivery info is not yet submitted for
 * deliverType 2 or 3, the button replaces both labels. deliverType 1 shows only a completed
 * status. Other cases show the deliverStatus text and an info label whose text depends on that
 * status. Tapping the button or the info label passes the item to action.
 */
package app.ladder.explanation

import android.view.View
import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import com.brimemex.dls.marble.moudle.alleTor.formatOrderItemValue

class MyAlleTorAdapter(var action: ((OrderListItem) -> Unit)? = null) :
    BaseRecyclerAdapter<OrderListItem>(R.layout.item_ws_my_star_exchange) {

    override fun viewBindData(holder: RecyclerViewHolder?, item: OrderListItem?, position: Int) {
        if (holder == null || item == null) {
            return
        }
        holder.setText(R.id.tv_name, item.productName)
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_price, item.formatOrderItemValue())
        holder.setImageUrl(R.id.iv_cover, item.productImage)


        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvInfo = holder.getView<TextView>(R.id.tv_info)

        // Any deliverStatus other than 1, 2 or 3, including 4, maps to the completed text.
        val statusText = when (item.deliverStatus) {//任务状态：1-待发货、2-发货中、3-已发货、4已完成
            1 -> "待发货"
            2 -> "发货中"
            3 -> "已发货"
            else -> "已完成"
        }
        // For example, deliverType 2 without submitted info gets the address text on the button,
        // and type 3 gets the information text.
        if ((!item.hasSubmitDeliverInfo) && (item.deliverType == 2 || item.deliverType == 3)) {
            holder.setVisible(R.id.btn_confirm, true)
            holder.setText(com.folioreader.R.id.tv_confirm, if (item.deliverType == 2) "填写地址" else "填写信息")
            holder.setVisible(R.id.tv_status, false)
            holder.setVisible(R.id.tv_info, false)
        } else {
            if (item.deliverType == 1) {
                holder.setVisible(R.id.btn_confirm, false)
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = "已完成"
                holder.setVisible(R.id.tv_info, false)
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_99121212))
            } else {
                // Reached for deliverType 2 or 3 once delivery info is submitted, and for any type
                // other than 1, 2 or 3.
                holder.setVisible(R.id.btn_confirm, false)
                tvInfo.visibility = View.VISIBLE
                tvStatus.visibility = View.VISIBLE
                tvInfo.setBackgroundResource(R.drawable.bg_60121212_4dp_stroke)
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_549868))
                // Status 4 uses the muted text color and removes the info background. A status
                // outside 1 to 4 sets no info text, so the label keeps whatever text an earlier
                // bind left.
                when (item.deliverStatus) {//任务状态：1-待发货、2-发货中、3-已发货、4已完成
                    1, 2 -> {
                        tvInfo.text = if (item.deliverType == 2) "我的地址" else "我的信息"
                    }

                    3 -> {
                        tvInfo.text = "快递单号"
                    }

                    4 -> {
                        tvStatus.setTextColor(ResUtils.getColor(R.color.color_99121212))
                        tvInfo.text = "快递已签收"
                        tvInfo.background = null
                    }
                }
                tvStatus.text = statusText
            }
        }
        holder.setOnClickListener(R.id.btn_confirm) {
            action?.invoke(item)
        }
        holder.setOnClickListener(R.id.tv_info) { action?.invoke(item) }

    }
}
