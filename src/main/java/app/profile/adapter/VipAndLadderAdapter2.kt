/*
 * Binds a list of VIP and ladder cards into rows, choosing background, icon, text colours and
 * which views are visible from the bean's type. Each bind also writes "type" and "state" into the
 * BaseModHolder's modParams for analytics. Taps on the buy button and on the whole row go to the
 * two callbacks passed in by the caller. Ladder rows with more than one ladder entry show a "more"
 * view that opens a centred dialog. The dialog reports a click through AnalysisApi and lists the
 * ladder strings with the nested LadderTipsAdapter.
 */
package app.profile.adapter

import app.view.inflateView
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseModHolder
import com.brimemex.dls.marble.common.dialog.GravityDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.user.person.bean.VipAndLadderType
import com.brimemex.dls.marble.moudle.user.person.bean.VipAndLadderViewBean

@StabilityInferred(parameters = 0)
class VipAndLadderAdapter2(
    var onItemClickListener: (bean: VipAndLadderViewBean?) -> Unit,
    var onClickListener: (bean: VipAndLadderViewBean?) -> Unit
) :
    PreloadingRecyclerAdapter<VipAndLadderViewBean>(R.layout.item_mine_vip_and_ladder_land) {

    /**
     * Every holder is a BaseModHolder with module name "ladderAndVip" and an empty LinkedHashMap.
     * viewBindData later fills that map and casts holders back to BaseModHolder.
     */
    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return BaseModHolder(
            parent.inflateView(R.layout.item_mine_vip_and_ladder_land),
            parent.context, "ladderAndVip", LinkedHashMap()
        )
    }

    /**
     * Views are looked up again on each bind. Holders are recycled, so both branches set colours,
     * images, compound drawables and visibility, and nothing from the previous row leaks into the
     * next one.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, bean: VipAndLadderViewBean?, position: Int) {
        val tvVipName = holder?.itemView?.findViewById<TextView>(R.id.tv_vip_name)
        val tvVipInfo = holder?.itemView?.findViewById<TextView>(R.id.tv_vip_info)
        val tvVipBuy = holder?.itemView?.findViewById<TextView>(R.id.tv_vip_buy)
        val tvVipPrice = holder?.itemView?.findViewById<TextView>(R.id.tv_vip_price)
        val ivBg = holder?.itemView?.findViewById<ImageView>(R.id.iv_bg)
        val ivVipLeft = holder?.itemView?.findViewById<ImageView>(R.id.iv_vip_left)
        val ivMoreLadder = holder?.itemView?.findViewById<TextView>(R.id.iv_more_ladder)
        val itemViewParams = (holder?.itemView?.layoutParams as RecyclerView.LayoutParams)
        tvVipName?.text = bean?.title ?: ""
        tvVipInfo?.text = bean?.subTitle ?: ""
        tvVipBuy?.text = bean?.butText ?: ""
        (holder as BaseModHolder).apply {
            if (bean?.type == VipAndLadderType.VIP) {
                //vip的数据
                ivBg?.setImageResource(R.drawable.profile_vip_background_land)
                ivVipLeft?.setImageResource(R.drawable.icon_vip_crown_middle_land)
                ivMoreLadder?.visibility = View.GONE
                tvVipName?.setTextColor(Color.parseColor("#FCE9C4"))
                tvVipInfo?.setTextColor(Color.parseColor("#99FFFFFF"))
                // A new VIP gets no right arrow and shows the price. For example, newVip true
                // gives drawable 0 and a visible price, while false or null gives the gold arrow
                // and hides the price.
                val rightVipDrawable =
                    if (bean.newVip == true) 0 else R.drawable.icon_profile_vip_arrow_gold
                tvVipName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightVipDrawable, 0)
                tvVipPrice?.visibility = if (bean.newVip == true) View.VISIBLE else View.GONE
                tvVipPrice?.text = bean.price ?: ""
                tvVipBuy?.visibility = View.VISIBLE
                modParams["type"] = "Vip"
                // The state is "1" only when bean.vip?.vip is true. A missing vip object counts as
                // "0".
                modParams["state"] = if (bean.vip?.vip == true) "1" else "0"

            } else {
                //天梯的数据
                modParams["type"] = "ladder"
                // The state is "1" only when hasLadder is true. A null bean falls into this ladder
                // branch and reports "0".
                modParams["state"] = if (bean?.hasLadder == true) "1" else "0"
                tvVipName?.setTextColor(Color.parseColor("#8F3E00"))
                tvVipName?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvVipInfo?.setTextColor(Color.parseColor("#998F3E00"))
                ivBg?.setImageResource(R.drawable.bg_mine_ladder_land)
                ivVipLeft?.setImageResource(R.drawable.icon_mine_ladder_land)
                tvVipPrice?.visibility = View.GONE
                // A list of 2 ladders shows the more view. An empty list, a single entry or a null
                // list hides it.
                ivMoreLadder?.visibility = if ((bean?.ladders?.size ?: 0) > 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The buy button is shown only while the user has no ladder.
                tvVipBuy?.visibility = if (bean?.hasLadder == true) View.GONE else View.VISIBLE
                // This listener is set only in the ladder branch. A recycled row bound as VIP
                // keeps it, but the view is hidden there.
                ivMoreLadder?.setOnClickListener {
                    showLadderTipsDialog(holder.context, holder, bean)
                }
            }
            // Both click listeners are reassigned on every bind. Each captures the current bean,
            // so a recycled row reports its own item.
            tvVipBuy?.setOnClickListener {
                onClickListener(bean)
            }
            itemView.setOnClickListener {
                onItemClickListener(bean)
            }
        }
    }

    companion object {
        /**
         * The dialog content is filled inside the GravityDialog callback, which receives the
         * dialog's window and the dialog itself.
         */
        private fun showLadderTipsDialog(
            context: Context,
            holder: RecyclerViewHolder,
            bean: VipAndLadderViewBean?
        ) {
            GravityDialog(
                context,
                R.layout.dialog_ladder_tips_land,
                Gravity.CENTER
            ) { contentView, dialog ->
                setupLadderTipsDialog(contentView, dialog, holder, bean)
            }.show()
        }

        private fun setupLadderTipsDialog(
            contentView: Window,
            dialog: GravityDialog,
            holder: RecyclerViewHolder,
            bean: VipAndLadderViewBean?
        ) {
            //赋值上报参数
            val name = "ladderCardModule"
            val areaType = "validityPeriod"
            // The module click is reported only when AnalysisApi has a top owner.
            AnalysisApi.getTopOwner()?.let { AnalysisApi.clickModItem(it, name, areaType) }
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager((holder as BaseModHolder).context)
            val adapter = LadderTipsAdapter()
            recyclerView.adapter = adapter
            adapter.updateAll(bean?.ladders)
            val cancel = contentView.findViewById<View>(R.id.iv_close)
            // Tapping the close view dismisses the dialog through a ThrottleClickListener.
            cancel.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                //点击之后消失
                dialog.dismiss()
            }))

        }
    }

    /**
     * Renders each ladder string into tv_tips. A null string sets the text to null.
     */
    class LadderTipsAdapter : PreloadingRecyclerAdapter<String>(R.layout.item_ladder_tips) {
        override fun viewBindData(holder: RecyclerViewHolder?, bean: String?, position: Int) {
            holder?.let {
                it.itemView?.findViewById<TextView>(R.id.tv_tips)?.text = bean
            }
        }
    }
}
