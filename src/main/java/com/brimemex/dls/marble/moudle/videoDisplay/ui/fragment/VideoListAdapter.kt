/*
 * Binds each video entry in a list: the cover image, the title colour and playing marker for the
 * selected item, a pay badge chosen from the resolved purchase state, and a duration label.
 * PurchaseStateResolver returns the state as a string that picks one of four badge styles. Any
 * other value leaves the badge as the recycled view last had it. Every holder call is null-safe,
 * so a null holder does nothing. A null item binds as unselected, with a null cover and title.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.album.data.TransVideo
import app.purchase.PurchaseStateResolver
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime

class VideoListAdapter : PreloadingRecyclerAdapter<TransVideo>(R.layout.item_videodisplay_list) {
    override fun viewBindData(holder: RecyclerViewHolder?, item: TransVideo?, position: Int) {
        holder?.setImageUrlVisibleWithPlaceHolder(R.id.riv_video_cover, item?.cover, R.drawable.image_loading_small)
        // Both branches set all three views, because a recycled holder may still show the other
        // state.
        if (item?.selected == true) {
            holder?.setTextColor(R.id.tv_collection_name, R.color.color_f75252)
            holder?.setVisibility(R.id.tv_list_playing, View.VISIBLE)
            holder?.setVisibility(R.id.v_list_play, View.GONE)
        } else {
            holder?.setVisibility(R.id.v_list_play, View.VISIBLE)
            holder?.setVisibility(R.id.tv_list_playing, View.GONE)
            holder?.setTextColor(R.id.tv_collection_name, R.color.color_212937)
        }
        val tvListPayIcon = holder?.getView<TextView>(R.id.tv_list_pay_icon)
        val purchaseState = PurchaseStateResolver.resolveState(
                item?.purchase,
                item?.isLadderVipContent,
                item?.isFree,
                item?.ladderVip
        )

        // Only the free state hides the badge; the paid states share one style and differ only in
        // text.
        when (purchaseState) {
            "STATE_FREE" -> {
                //隐藏付费图标
                holder?.setVisibility(R.id.tv_list_pay_icon, View.GONE)
            }
            "STATE_PURCHASED" -> {
                //显示已支付图标
                holder?.setVisibility(R.id.tv_list_pay_icon, View.VISIBLE)
                tvListPayIcon?.text = ResUtils.getString(R.string.video_payment_purchased)
                tvListPayIcon?.setTextColor(ResUtils.getColor(R.color.white))
                tvListPayIcon?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c)
            }
            "STATE_NOT_PURCHASED" -> {
                //显示支付图标
                holder?.setVisibility(R.id.tv_list_pay_icon, View.VISIBLE)
                tvListPayIcon?.text = ResUtils.getString(R.string.video_payment_tips)
                tvListPayIcon?.setTextColor(ResUtils.getColor(R.color.white))
                tvListPayIcon?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c)
            }
            "STATE_VIP_NOT_PURCHASED", "STATE_VIP_PURCHASED" -> {
                //显示会员图标
                holder?.setVisibility(R.id.tv_list_pay_icon, View.VISIBLE)
                // The member badge takes its text from the item's tier info and stays blank when
                // that is missing.
                tvListPayIcon?.text = item?.ladderVip?.iconTitle ?: ""
                tvListPayIcon?.setTextColor(Color.parseColor("#FFBC570A"))
                tvListPayIcon?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_5_ffe2af)
            }
        }
        holder?.setText(R.id.tv_collection_name, item?.title)
        // The duration is shown only when present and goes through toInt before it is formatted.
        item?.let {
            it.duration?.let { duration ->
                holder?.setVisibility(R.id.tv_video_detail_duration, View.VISIBLE)
                holder?.setText(R.id.tv_video_detail_duration, duration.toInt().formatTime())
            }
        }
        // Hides the duration label when the item or its duration is null, which is the case the
        // block above skips.
        if (holder != null && item?.duration == null) {
            holder.setVisibility(R.id.tv_video_detail_duration, View.GONE)
        }
    }
}
