/*
 * Binds a list of orders into one card layout per order, showing the cover, title, first item
 * description, creation time, status text and a summary line built from the order's display type.
 * The numeric order status picks the amount label and decides whether the cancel and pay buttons
 * show. A separate status value shows the fill-address button. Taps are not handled here: each
 * button passes the bound order to the matching constructor callback.
 */
package app.order.ui

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.order2.OrderDetail
import app.home.AppConfig
import app.prefs.config.AppInitManager
import app.util.ResUtils
import app.videodisplay.album.PriceFormatter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import time.TimeUtils2

class OrderDetailAdapter(val onCancelClick: (orderData: OrderDetail) -> Unit,
                         val onPayClick: (orderData: OrderDetail) -> Unit,
                         val onAddressClick: (orderData: OrderDetail) -> Unit) : BaseImAdapter<OrderDetail>() {

    companion object {
        const val ORDER_STATUS_CODE_1 = 1
        const val ORDER_STATUS_CODE_2 = 2
        const val ORDER_STATUS_CODE_3 = 3
        const val STATUS_FILL_ADDRESS = 10/*补充地址*/
        const val ORDER_STATUS_CODE_11 = 11
        const val ORDER_STATUS_CODE_12 = 12
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = parent.inflateView(R.layout.item_order_list_detail)
        return ModuleItemHolder(itemView, parent.context,"", HashMap())
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // A null entry returns before any view is touched, so the holder keeps whatever it showed
        // last.
        val itemData = mDatas[position] ?: return

        holder.setImageUrlVisibleWithPlaceHolder(R.id.riv_cover, itemData.productImage, R.drawable.default_video_loading)
        holder.getView<TextView>(com.folioreader.R.id.tv_title).text = itemData.productName
        holder.getView<TextView>(R.id.tv_sub_title).text =itemData.items?.firstOrNull()?.productDescription

        val amountDesc: String
        // Each branch assigns amountDesc and yields the visibility for both the cancel and pay
        // buttons; only status 1 shows them, statuses 1 and 3 get the payable label, and 2 and
        // every other status get the paid label.
        val statusTips: Int = when (itemData.orderStatus) {
            ORDER_STATUS_CODE_1 -> {
                amountDesc = ResUtils.getString(R.string.amount_payable)
                View.VISIBLE
            }
            ORDER_STATUS_CODE_2 -> {
                amountDesc = ResUtils.getString(R.string.amount_paid)
                View.GONE
            }
            ORDER_STATUS_CODE_3 -> {
                amountDesc = ResUtils.getString(R.string.amount_payable)
                View.GONE
            }
            else -> {
                amountDesc = ResUtils.getString(R.string.amount_paid)
                View.GONE
            }
        }

        // A null createTime leaves the time text empty; otherwise the value is turned into a Long
        // and formatted to minute precision.
        holder.getView<TextView>(R.id.tv_time).text = itemData.createTime?.toLong()?.let { TimeUtils2.formatWithPattern(it, "yyyy-MM-dd HH:mm") }

        // Delivery status text wins whenever deliverInfo and its text are both present, falling
        // back to the order's own status text.
        holder.getView<TextView>(R.id.tv_order_status).text =
            itemData.deliverInfo?.deliverStatusText ?: itemData.orderStatusText

        holder.getView<TextView>(R.id.tv_fill_address).apply {
            // The listener is set on every bind, but a GONE view takes no taps, so the address
            // callback fires only for orders in the fill-address status.
            visibility = if (itemData.orderStatus == STATUS_FILL_ADDRESS) View.VISIBLE else View.GONE
            setOnClickListener {
                onAddressClick(itemData)
            }
        }

        // The summary depends on orderDisplayType: cash types put " ¥ " and the formatted
        // orderAmount after the label, coin types append the formatted coinAmount directly
        // followed by the coin name, and star types append starNum and fixed star-coin redemption
        // text.
        val extraDesc: String?

        when (itemData.orderDisplayType) {
            "COMMON" -> {
                extraDesc = "$amountDesc ¥ ${PriceFormatter.formatPrice(itemData.orderAmount)}"
            }
            "COIN" -> {
                val price = PriceFormatter.formatPrice(itemData.coinAmount)
                // The coin name comes from the app config in configLiveData once it is loaded,
                // else from a string resource; the cast expects the live value to be an AppConfig
                // or null.
                val coinName: String = (AppInitManager.configLiveData.value as AppConfig?)?.coinName ?: ResUtils.getString(R.string.coin_name)
                extraDesc = "$amountDesc$price$coinName"
            }
            /*仅包含星星币数量：星星币数量（星星币兑换）*/
            "STAR" -> {
                extraDesc = "$amountDesc${itemData.starNum}星星币（星星币兑换）"
            }
            /*同时包含实付金额和星星币数量：实付金额+数量星星币（星星币兑换）
            例如：支付金额 ¥ 0.00+70星星币（星星币兑换）*/
            "COMMON_AND_STAR" -> {

                extraDesc = "$amountDesc ¥ ${PriceFormatter.formatPrice(itemData.orderAmount)}+${itemData.starNum}星星币（星星币兑换）"
            }
            /*	同时包含币数量和星星币数量：币数量+数量星星币（星星币兑换）*/
            "COIN_AND_STAR" -> {
                val price = PriceFormatter.formatPrice(itemData.coinAmount)
                val coinName: String = (AppInitManager.configLiveData.value as AppConfig?)?.coinName ?: ResUtils.getString(R.string.coin_name)
                extraDesc = "$amountDesc$price$coinName+${itemData.starNum}星星币（星星币兑换）"
            }
            /*仅包含兑换码：支付金额 ¥ 0.00（兑换码）*/
            "REDEEM_CODE" -> {
                // Redeem-code and gift orders always show a fixed zero amount, ignoring
                // orderAmount and coinAmount.
                extraDesc = "$amountDesc ¥ 0.00（兑换码）"
            }
            /*仅包含赠品：赠品：支付金额 ¥ 0.00（赠品）*/
            "GIFT" -> {
                extraDesc = "$amountDesc ¥ 0.00（赠品）"
            }
            else -> {
                // Unknown or null display types clear the summary text.
                extraDesc = null
            }
        }



        holder.getView<TextView>(R.id.tv_order_sum).text = extraDesc

        holder.getView<TextView>(R.id.tv_cancel_order).visibility = statusTips
        holder.getView<TextView>(R.id.tv_pay_now).visibility = statusTips

        holder.getView<TextView>(R.id.tv_cancel_order).setOnClickListener {
            onCancelClick(itemData)
        }

        holder.getView<TextView>(R.id.tv_pay_now).setOnClickListener {
            onPayClick(itemData)
        }

    }


}
