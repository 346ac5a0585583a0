/*
 * Binds one exchange order into a list row: the product name, creation time, formatted price and
 * cover image. It then builds a status area whose shape depends on deliverType, deliverStatus and
 * whether delivery info was submitted. Both the confirm button and the info label hand the order
 * to action, so the caller decides what a tap means from the order's state.
 */
package alletor.adapter

import android.view.View
import android.widget.TextView

import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import com.brimemex.dls.marble.moudle.alleTor.formatOrderItemValue

class ExchangeOrderHolder(var action: ((OrderListItem) -> Unit)? = null) : PreloadingRecyclerAdapter<OrderListItem>(R.layout.item_my_star_exchange){

    override fun viewBindData(holder: RecyclerViewHolder?, item: OrderListItem?, position: Int) {
        if (holder == null) return
        if (item == null) return
        holder.setText(R.id.tv_name, item.productName)
        holder.setText(R.id.tv_time, item.createTime)
        holder.setText(R.id.tv_price, item.formatOrderItemValue())
        holder.setImageUrl(R.id.iv_cover, item.productImage)
        val tvStatus: TextView? = holder.getView(R.id.tv_status) as TextView?
        val tvInfo: TextView? = holder.getView(R.id.tv_info) as TextView?
        val status = item.deliverStatus
        // The label is picked here but shown only in the delivery branch below. Any status other
        // than 1, 2 or 3 falls to the else label.
        val statusText = when(status){
            1 -> "待发货"
            2 -> "发货中"
            3 -> "已发货"
            else -> "已完成"
        }
        // Checked first. An order of deliverType 2 or 3 with no submitted delivery info shows only
        // the button, with text chosen by type, and hides both status views whatever deliverStatus
        // says.
        if (!item.hasSubmitDeliverInfo && (item.deliverType == 2 || item.deliverType == 3)){
            // 待提交发货信息
            holder.setVisible(R.id.btn_confirm, true)
            holder.setText(R.id.btn_confirm, if (item.deliverType == 2) "填写地址" else "填写信息")
            holder.setVisible(R.id.tv_status, false)
            holder.setVisible(R.id.tv_info, false)
        }else{
            // deliverType 1 has no delivery step, so it always shows the same text as the else
            // label, in grey, with no info label.
            if (item.deliverType == 1){
                // 无配送
                holder.setVisible(R.id.btn_confirm, false)
                tvStatus!!.visibility = View.VISIBLE
                tvStatus.text = "已完成"
                holder.setVisible(R.id.tv_info, false)
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_99121212))
            }else{
                holder.setVisible(R.id.btn_confirm, false)
                tvInfo!!.visibility = View.VISIBLE
                tvStatus!!.visibility = View.VISIBLE

                // Background and colour are reset on every bind because rows are reused, and only
                // status 4 overrides them, removing the background. For example, deliverType 2,
                // status 3 and info submitted gives a hidden button, a blue status label and the
                // status-3 info text.
                tvInfo.setBackgroundResource(R.drawable.bg_60121212_4dp_stroke)
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_2890f1))
                when(item.deliverStatus){
                    1, 2 -> {
                        tvInfo.text = if (item.deliverType == 2) "我的地址" else "我的信息"
                    }
                    3 -> {
                        tvInfo.text = "快递单号"
                    }
                    4 -> {
                        tvStatus.setTextColor(ResUtils.getColor(R.color.color_99121212))
                        tvInfo.text = "快递已签收"
                        tvInfo.setBackgroundResource(0)
                    }
                }
                tvStatus.text = statusText
            }
        }
        // Both listeners are set on every bind, even when their views are hidden.
        holder.setOnClickListener(R.id.btn_confirm){
            action?.invoke(item)
        }
        holder.setOnClickListener(R.id.tv_info){
            action?.invoke(item)
        }
    }
}
