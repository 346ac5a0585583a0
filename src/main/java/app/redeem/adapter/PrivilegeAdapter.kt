/*
 * Binds each privilege entry of a redeem card to one item_redeem_privilege row, showing its text,
 * subText and icon.
 */
package app.redeem.adapter

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

/**
 * 兑换详情页-多权益
 */
class PrivilegeAdapter :
    PreloadingRecyclerAdapter<RedeemCodeListResult.RedeemResult.Cards.PrivilegeInfos>(R.layout.item_redeem_privilege) {
    /**
     * Position is unused, so each row depends only on its entry.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder,
        t: RedeemCodeListResult.RedeemResult.Cards.PrivilegeInfos,
        position: Int
    ) {
        holder.setText(R.id.tv_title, t.text)
        holder.setText(R.id.tv_sub_title, t.subText)
        holder.setImageUrl(R.id.iv_icon, t.icon)
    }
}
