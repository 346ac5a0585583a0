/*
 * Binds each recommended album to a premium-content card. viewBindingData fills the image, tags,
 * counts, price and two click handlers from a RecommendItem, and createBinding inflates the card
 * without attaching it. The album id and name go into the holder's module params, and each click
 * reports through AnalysisApi.trackItem.
 */
package app.audiobook.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.PremiumContentBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImageWithError
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import com.brimemex.dls.marble.moudle.videoDisplay.ui.formatCount

class RecommendZoneAdapter : BaseBindingAdapter<PremiumContentBinding, AudioBookResult.RecommendItem>() {

    override fun setAnLsModName(): String {
        return "recommendZone"
    }

    override fun viewBindingData(
        holder: BaseBindingModHolder<PremiumContentBinding>,
        item: AudioBookResult.RecommendItem,
        position: Int
    ) {
        with(PremiumContentBinding.bind(holder.itemView)) {
            // These keys are written on every bind, so a recycled holder's values from its
            // previous item are overwritten.
            holder.modParams.put("recommendAlbumID", item.id)
            holder.modParams.put("recommendAlbumName", item.title)
            premiumContentImage.loadImageWithError(
                item.cover?.let {
                    if (it.isNotEmpty() && !it.startsWith("http")) {
                        "https:$it"
                    } else {
                        it
                    }
                },
                R.drawable.history_icon_pic_holder
            )
            coverTopText.text = item.productIconTitle
            // The tag is hidden when the title is null, empty or the literal 无.
            coverTopText.isVisible =
                !(item.productIconTitle.isNullOrEmpty() || item.productIconTitle == "无")
            premiumTitleText.text = item.title
            premiumTitleText.setBoldText()
            playTimesText.run {
                text = "播放${item.playTimes.formatCount()}次"
                isVisible = true
            }

            totalText.text = "共有${item.totalItems}集"
            // This is recomputed just below, so only the second assignment takes effect.
            premiumFreeText.isVisible = true
            premiumFreeText.run {
                isVisible = !(item.vipFreeListenTitle.isNullOrEmpty())
                text = item.vipFreeListenTitle.orEmpty()
            }

            // salePrice is in fen. 1990 gives yuan 19, tenths 9 and last digit 0, shown as 19.90.
            // 2000 gives 20, and 205 gives 2.05.
            premiumPriceText.text = ("单购价" + "¥" + item.salePrice.let {
                val yuan = it / 100
                val fen = (it % 100) / 10
                if (fen == 0L && (it % 100) % 10 == 0L) {
                    yuan.toString()
                } else {
                    "$yuan.${fen}${(it % 100) % 10}"
                }
            })


            goPlayText.run {
                isVisible = true
                text = "去试听"
                setDrawableStart(R.drawable.icon_premium_play_2, 3f)
            }

            videoPlayImage.isVisible = false
            // Clicks are throttled. The card opens linkUrl and the play button opens listenUrl;
            // each skips navigation when its url is null but still tracks.
            root.setOnClickListener(ThrottleClickListener({ v: View ->
                item.linkUrl?.let {
                    it.handleLink2()
                }
                AnalysisApi.trackItem("", "recommendContent")
            }))
            goPlayText.setOnClickListener(ThrottleClickListener({ v: View ->
                item.listenUrl?.let {
                    it.handleLink2()
                }
                AnalysisApi.trackItem("", "recommendContentListen")
            }))
        }
    }

    /**
     * Inflated with attachToRoot false so RecyclerView can attach the view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PremiumContentBinding = PremiumContentBinding.inflate(
        inflater, parent, false
    )
}
