/*
 * Recycler adapter for video list cells. It binds the cover, title and duration, highlights the
 * selected video, and labels each cell by the purchase state string from PurchaseStateResolver.
 * Views that differ between states are set in both directions, because holders are reused.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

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

class VideoListCellAdapter : PreloadingRecyclerAdapter<TransVideo>(R.layout.item_videodisplay_list) {

    override fun viewBindData(holder: RecyclerViewHolder?, item: TransVideo?, position: Int) {
        holder?.setImageUrlVisibleWithPlaceHolder(R.id.riv_video_cover,
                item?.cover, R.drawable.image_loading_small)

        // A selected cell shows the playing label and a red title in place of the play icon. Each
        // branch sets all three views, so a reused holder keeps no stale state.
        if (item?.selected == true) {
            holder?.setTextColor(R.id.tv_collection_name, R.color.color_f75252)
            holder?.setVisibility(R.id.tv_list_playing, View.VISIBLE)
            holder?.setVisibility(R.id.v_list_play, View.GONE)
        } else {
            holder?.setVisibility(R.id.v_list_play, View.VISIBLE)
            holder?.setVisibility(R.id.tv_list_playing, View.GONE)
            holder?.setTextColor(R.id.tv_collection_name, R.color.color_212937)
        }


        val payIcon = holder?.getView<TextView>(R.id.tv_list_pay_icon)

        // A state string other than the four below leaves the pay label as the previous binding
        // left it.
        when (PurchaseStateResolver.resolveState ( item?.purchase , item?.isLadderVipContent ,item?.isFree ,item?.ladderVip)) {
            "STATE_VIP_NOT_PURCHASED", "STATE_VIP_PURCHASED" -> {
                holder?.setVisibility(R.id.tv_list_pay_icon, View.VISIBLE)
                payIcon?.text = item?.ladderVip?.iconTitle ?: ""
                payIcon?.setTextColor(Color.parseColor("#FFBC570A"))
                payIcon?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_5_ffe2af)
            }
            "STATE_FREE" -> {
                holder?.setVisibility(R.id.tv_list_pay_icon, View.GONE)
            }
            "STATE_PURCHASED" -> {
                holder?.setVisibility(R.id.tv_list_pay_icon, View.VISIBLE)
                payIcon?.text = ResUtils.getString(R.string.video_payment_purchased)
                payIcon?.setTextColor(ResUtils.getColor(R.color.white))
                payIcon?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c)
            }
            "STATE_NOT_PURCHASED" -> {
                holder?.setVisibility(R.id.tv_list_pay_icon, View.VISIBLE)
                payIcon?.text = ResUtils.getString(R.string.video_payment_tips)
                payIcon?.setTextColor(ResUtils.getColor(R.color.white))
                payIcon?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c)
            }

        }

        holder?.setText(R.id.tv_collection_name, item?.title)

        // The duration is truncated to Int before it is formatted.
        item?.duration?.let {
            val durationStr = it.toInt().formatTime()
            holder?.setText(R.id.tv_video_detail_duration, durationStr)
            holder?.setVisibility(R.id.tv_video_detail_duration, View.VISIBLE)
        }

        // Hides the duration when it is null, so a reused cell doesn't keep an earlier item's
        // duration.
        item?.duration ?: holder?.setVisibility(R.id.tv_video_detail_duration, View.GONE)

    }
}
