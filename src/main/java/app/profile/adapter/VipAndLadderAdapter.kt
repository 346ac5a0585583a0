/*
 * Renders VipAndLadderViewBean cards, picking a VIP or ladder look for each item from its type and
 * sending taps to the two constructor callbacks. createViewHolderInternal wraps each row in a
 * BaseModHolder tagged "ladderAndVip", and viewBindData writes the card's type and state into that
 * holder's modParams. A ladder card with two or more ladder entries shows an icon that opens a
 * centered dialog listing them through the nested LadderTipsAdapter. Because holders are reused,
 * each bind sets margins, colors, visibility and the button and card listeners again.
 */
package app.profile.adapter

import app.view.inflateView
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.dialog.GravityDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.user.person.bean.VipAndLadderType
import com.brimemex.dls.marble.moudle.user.person.bean.VipAndLadderViewBean

/**
 * 梯形和VIP Adapter
 * @property onClickListener 点击回调
 */
@StabilityInferred(parameters = 0)
class VipAndLadderAdapter(
    var onItemClickListener: (VipAndLadderViewBean?) -> Unit,
    var onClickListener: (VipAndLadderViewBean?) -> Unit
) : PreloadingRecyclerAdapter<VipAndLadderViewBean>(R.layout.item_mine_vip_and_ladder) {
    /**
     * Each holder gets its own new mutable map, so the type and state written during binding stay
     * with that holder alone.
     */
    override fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        return BaseModHolder(
            parent.inflateView(
                R.layout.item_mine_vip_and_ladder
            ), parent.context, "ladderAndVip", mutableMapOf()
        )
    }

    /**
     * Styles one card, records its analytics params and attaches its click handlers; the VIP and
     * ladder branches each set the views the other one changes.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        dataBean: VipAndLadderViewBean?,
        position: Int
    ) {
        val title: TextView? = holder?.itemView?.findViewById(R.id.tv_vip_name)
        val subTite: TextView? = holder?.itemView?.findViewById(R.id.tv_vip_info)
        val button: TextView? = holder?.itemView?.findViewById(R.id.tv_vip_buy)
        val price: TextView? = holder?.itemView?.findViewById(R.id.tv_vip_price)
        val iv_bg: ImageView? = holder?.itemView?.findViewById(R.id.iv_bg)
        val iv_vip_left: ImageView? = holder?.itemView?.findViewById(R.id.iv_vip_left)
        val iv_more_ladder: ImageView? = holder?.itemView?.findViewById(R.id.iv_more_ladder)
        // Both margins are reset to 4dp first because a recycled view may still carry a 16dp edge
        // from an earlier position.
        val layoutParams: RecyclerView.LayoutParams =
            holder?.itemView?.layoutParams as RecyclerView.LayoutParams
        layoutParams.run {
            leftMargin = ResUtils.roundDpToPx(4f)
            rightMargin = ResUtils.roundDpToPx(4f)
        }
        // With three items, position 0 gets 16/4, position 1 gets 4/4 and position 2 gets 4/16.
        // With one item, position 0 is also the last, so the later block wins and the result is
        // 4/16.
        if (position == 0) {
            layoutParams.run {
                leftMargin = ResUtils.roundDpToPx(16f)
                rightMargin = ResUtils.roundDpToPx(4f)
            }
        }
        if (position == itemCount - 1) {
            layoutParams.run {
                leftMargin = ResUtils.roundDpToPx(4f)
                rightMargin = ResUtils.roundDpToPx(16f)
            }
        }
        // A null bean or null field shows empty text rather than leftover text from a recycled
        // card.
        title?.text = dataBean?.title ?: ""
        subTite?.text = dataBean?.subTitle ?: ""
        button?.text = dataBean?.butText ?: ""
        (holder as BaseModHolder).run {
            // Any non-VIP type, including a null bean, falls into the ladder styling.
            if (dataBean?.type == VipAndLadderType.VIP) {
                iv_bg?.setImageResource(R.drawable.profile_vip_background)
                iv_vip_left?.setImageResource(R.drawable.icon_vip_crown_middle)
                iv_more_ladder?.visibility = View.GONE
                title?.setTextColor(Color.WHITE)
                subTite?.setTextColor(Color.parseColor("#99FFFFFF"))
                // For a new VIP the gold end arrow is dropped and the price is shown instead.
                title?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (dataBean?.newVip == true) 0 else R.drawable.icon_profile_vip_arrow_gold,
                    0
                )
                price?.visibility = if (dataBean?.newVip == true) View.VISIBLE else View.GONE
                price?.text = dataBean?.price ?: ""
                button?.visibility = View.VISIBLE
                modParams.put("type", "Vip")
                // State is "1" only when the nested vip flag is true.
                modParams.put("state", if (dataBean?.vip?.vip == true) "1" else "0")
            } else {
                modParams.put("type", "ladder")
                // State is "1" only when hasLadder is true; a null bean gives "0".
                modParams.put("state", if (dataBean?.hasLadder == true) "1" else "0")
                title?.setTextColor(Color.parseColor("#FF6A4000"))
                // Clears the end drawable, which a recycled view may still hold from VIP styling.
                title?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                subTite?.setTextColor(Color.parseColor("#FF6A4000"))
                iv_bg?.setImageResource(R.drawable.bg_mine_ladder)
                iv_vip_left?.setImageResource(R.drawable.icon_mine_ladder)
                price?.visibility = View.GONE
                // The icon appears only for two or more entries: one entry, an empty list or a
                // null list all hide it.
                if (dataBean?.ladders?.isNotEmpty() == true && dataBean?.ladders?.size!! > 1) {
                    iv_more_ladder?.visibility = View.VISIBLE
                } else {
                    iv_more_ladder?.visibility = View.GONE
                }
                // Once the user has a ladder, the buy button is hidden.
                if (dataBean?.hasLadder == true) {
                    button?.visibility = View.GONE
                } else {
                    button?.visibility = View.VISIBLE
                }
                iv_more_ladder?.setOnClickListener {
                    // The builder callback gets the dialog's window and the dialog. It logs a
                    // click only when topOwner is non-null, then fills the list with this card's
                    // ladders.
                    GravityDialog(holder.context, R.layout.dialog_ladder_tips, Gravity.CENTER) { window, dialog ->
                        with(AnalysisApi) {
                            topOwner?.let { clickModItem(it, "ladderCardModule", "validityPeriod") }
                        }
                        val rcv = window.findViewById<RecyclerView>(R.id.recyclerView)
                        rcv.layoutManager = LinearLayoutManager(holder.context)
                        val adapter = LadderTipsAdapter()
                        rcv.adapter = adapter
                        adapter.updateAll(dataBean?.ladders)
                        // The close icon goes through ThrottleClickListener, so repeated fast taps
                        // are throttled before the dismiss.
                        window.findViewById<View>(R.id.iv_close).setOnClickListener(
                            ThrottleClickListener(View.OnClickListener {
                                dialog.dismiss()
                            })
                        )
                    }.show()
                }
            }
            // The button and the whole card pass the same bean to separate callbacks.
            button?.setOnClickListener {
                onClickListener(dataBean)
            }
            itemView.setOnClickListener {
                onItemClickListener(dataBean)
            }
        }
    }

    /**
     * Shows each ladder string in its own row's tv_tips text view.
     */
    class LadderTipsAdapter : PreloadingRecyclerAdapter<String>(R.layout.item_ladder_tips) {
        override fun viewBindData(holder: RecyclerViewHolder?, dataBean: String?, position: Int) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_tips)?.text = dataBean
        }

    }

}
