/*
 * Binds each video of an album to a row in a horizontal episode strip, showing cover, title,
 * duration, a playing marker for the selected item and a purchase tag. The tag comes from a state
 * string that PurchaseStateResolver derives from the detail's purchase info and the item's free
 * and VIP flags. Holders are created as ModuleItemHolder so that binding can fill module tracking
 * parameters. A tap on a row passes its item to onItemClick.
 */
package app.videodisplay.album

import app.view.inflateView
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.album.data.ContentDetail
import app.album.data.VideoItem2
import app.purchase.PurchaseStateResolver
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.moudle.videoDisplay.ext.formatTime

/**
 * 选集适配器
 */
class VideoCollectionAdapter(
    val lifecycleOwner: LifecycleOwner,
    val albumName: String? = "",  //专辑名称
    private val detailData: ContentDetail? = null,  //视频详情数据
    val onItemClick: (item: VideoItem2) -> Unit,
) : PreloadingRecyclerAdapter<VideoItem2>(
    R.layout.item_videodisplay_collection
) {

    /**
     * A null holder skips every step, while a null item still binds and passes nulls for cover,
     * title and duration.
     */
    override fun viewBindData(holder: RecyclerViewHolder?, item: VideoItem2?, position: Int) {

        holder?.setImageUrlVisibleWithPlaceHolder(
            R.id.riv_video_cover,
            item?.cover,
            R.drawable.default_video_loading
        )

        holder?.setText(
            R.id.tv_collection_name,
            item?.title
        )

        // Both branches set the title color and both play markers, so a recycled row never keeps
        // the look of the item bound to it before.
        if (item?.isSelected == true) {
            holder?.setTextColor(
                R.id.tv_collection_name,
                R.color.color_f75252
            )
            holder?.setVisibility(
                R.id.tv_playing,
                View.VISIBLE
            )
            holder?.setVisibility(
                R.id.v_play,
                View.GONE
            )
        } else {
            holder?.setVisibility(
                R.id.v_play,
                View.VISIBLE
            )
            holder?.setVisibility(
                R.id.tv_playing,
                View.GONE
            )
            holder?.setTextColor(
                R.id.tv_collection_name,
                R.color.color_212937
            )
        }


        // The duration is converted to Int before formatting, and a null duration sets null text.
        holder?.setText(
            R.id.tv_video_detail_duration,
            item?.duration?.let { formatTime(it.toInt()) }
        )


        // The state joins album-level purchase info with the item's VIP and free flags and is
        // matched below as a plain string.
        val payView = holder?.getView(R.id.tv_pay_icon) as TextView?
        val state = PurchaseStateResolver.resolveState(
            detailData?.purchase,
            item?.isLadderVipContent,
            item?.isFree,
            item?.ladderVip
        )

        // A state outside these five strings matches no branch and leaves the pay tag as it was.
        when (state) {
            "STATE_FREE" -> {
                holder?.setVisibility(
                    R.id.tv_pay_icon,
                    View.GONE
                )
            }

            "STATE_PURCHASED" -> {
                holder?.setVisibility(
                    R.id.tv_pay_icon,
                    View.VISIBLE
                )
                payView?.text = ResUtils.getString(R.string.video_payment_purchased)
                payView?.setTextColor(ResUtils.getColor(R.color.white))
                payView?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c)

            }

            "STATE_NOT_PURCHASED" -> {
                holder?.setVisibility(
                    R.id.tv_pay_icon,
                    View.VISIBLE
                )
                payView?.text = ResUtils.getString(R.string.video_payment_tips)
                payView?.setTextColor(ResUtils.getColor(R.color.white))
                payView?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c)
            }

            "STATE_VIP_PURCHASED", "STATE_VIP_NOT_PURCHASED" -> {
                // Both VIP states share one look: the item's VIP icon title, or empty text when
                // there is none, with a fixed text color and VIP background.
                holder?.setVisibility(
                    R.id.tv_pay_icon,
                    View.VISIBLE
                )
                payView?.text = item?.ladderVip?.iconTitle ?: ""
                payView?.setTextColor(Color.parseColor("#FFBC570A"))
                payView?.background = ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_5_ffe2af)
            }
        }

        // Holders built by onCreateViewHolder below are ModuleItemHolders, so this block runs for
        // them, and missing ids or names go in as empty strings.
        if (holder is ModuleItemHolder) {
            holder.modParams.put("albumID", item?.albumId ?: "")
            holder.modParams.put("albumName", albumName ?: "")
            holder.modParams.put("mediaID", detailData?.id ?: "")
            holder.modParams.put("mediaName", detailData?.title ?: "")
        }

        // The listener is replaced on each bind and ignores taps when the item is null.
        holder?.setOnClickListener {
            item?.let {
                onItemClick(it)
            }
        }

    }

    /**
     * Inflates the same row layout the superclass is given and tags it with module name
     * albumModule and an empty parameter map that binding fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return ModuleItemHolder(
            parent.inflateView(
                R.layout.item_videodisplay_collection,
                false
            ),
            parent.context,
            "albumModule", HashMap()
        )
    }
}
