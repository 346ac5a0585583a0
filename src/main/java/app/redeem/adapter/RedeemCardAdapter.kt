/*
 * Binds each redeem card to an item_redeem_detail_card row and picks the background and text
 * colors from the constructor's style. It shows the card's privileges in a nested vertical list,
 * driven by a new PrivilegeAdapter on every bind.
 */
package app.redeem.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

/**
 * style 1 picks bg_r8_ffefe0 and color_A24F00; every other value picks bg_r8_ffeaeb and
 * color_811c04.
 */
class RedeemCardAdapter(private val style: Int) :
    PreloadingRecyclerAdapter<RedeemCodeListResult.RedeemResult.Cards>(R.layout.item_redeem_detail_card) {
    override fun viewBindData(holder: RecyclerViewHolder, t: RedeemCodeListResult.RedeemResult.Cards, position: Int) {
        if (style == 1) {
            holder.itemView.setBackgroundResource(R.drawable.bg_r8_ffefe0)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_r8_ffeaeb)
        }

        // The same color is applied to both title and subtitle.
        val titleColor =
            if (style == 1) R.color.color_A24F00 else R.color.color_811c04
        holder.setTextColor(R.id.tv_title, titleColor)
        holder.setText(R.id.tv_title, t.title)

        holder.setTextColor(R.id.tv_sub_title, titleColor)
        holder.setText(R.id.tv_sub_title, t.tips)
        //  多权益
        val privilegeAdapter = PrivilegeAdapter()
        val mPrivilegeRv = holder.getView<RecyclerView>(R.id.rv_privilege_list)
        mPrivilegeRv.layoutManager = LinearLayoutManager(holder.context, RecyclerView.VERTICAL, false)
        val linearSpacePadding = ResUtils.dpToPxInt(4f)
        // a rebound holder already carries the decoration
        if (mPrivilegeRv.itemDecorationCount == 0) {
            // Index 0 inserts the 4dp spacing ahead of any other decoration.
            mPrivilegeRv.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    0,
                    linearSpacePadding,
                ),
                0
            )
        }
        // A new adapter on each bind means a recycled row never shows the previous card's
        // privileges; updateAll then supplies this card's list.
        mPrivilegeRv.adapter = privilegeAdapter
        privilegeAdapter.updateAll(t.privilegeInfos)
    }
}
