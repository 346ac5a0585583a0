/*
 * Renders one premium content card with a cover image, title, play count, and episode or chapter
 * total, adapting the layout to the product type fixed at construction. The init block inflates
 * the binding into this layout and sets the cover width from tabType. bindData then fills the
 * fields for one item and installs a throttled click listener that reports the item together with
 * its three positions.
 */
package com.brimemex.dls.marble.moudle.premium.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import app.binding.PremiumCardContentBinding

class CardPremiumContentView(
    context: Context,
    attrs: AttributeSet? = null,
    val tabType: Int = PremiumContentProductType.AUDIO.type
) : ConstraintLayout(context,attrs) {
    /**
     * Assigned once in init, inflated and attached to this view as its child.
     */
    var binding: PremiumCardContentBinding
    init {
        setWillNotDraw(false) // 允许绘制自身
        binding = PremiumCardContentBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The dp value is converted to pixels using the system display metrics rather than the
        // context's: 94dp for AUDIO and any unmatched type, 123dp for VIDEO_ALBUM, and 46dp for
        // EBOOK. At density 2.0, for example, a VIDEO_ALBUM cover is 246px wide.
        val width = when {
            tabType == PremiumContentProductType.AUDIO.type -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94f, Resources.getSystem().displayMetrics)
            tabType == PremiumContentProductType.VIDEO_ALBUM.type -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 123f, Resources.getSystem().displayMetrics)
            tabType == PremiumContentProductType.EBOOK.type -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f, Resources.getSystem().displayMetrics)
            else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94f, Resources.getSystem().displayMetrics)
        }.toInt()
        // The cast requires the cover's layout params to be ConstraintLayout params; reassigning
        // them applies the new width.
        val params = binding.ivPremiumContent.layoutParams as LayoutParams
        params.width = width
        binding.ivPremiumContent.layoutParams = params
    }

    fun bindData(item: PremiumContentItem, position: Int,groupPosition: Int,childPosition:Int, invokeItemClick: ((PremiumContentItem, Int, Int, Int) -> Unit)? = null) {
        // 缺少协议头的封面地址补全为 https
        val cover = item.cover?.let { if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it }
        binding.ivPremiumContent.loadImage(cover)
        binding.tvPremiumTitle.text = item.title
        // A missing or non-numeric playTimes counts as 0; formatCount is given 10000 and "万" along
        // with the count.
        binding.tvPlayTimes.text = "播放" + TextFormatUtils.formatCount(item.playTimes?.toIntOrNull() ?: 0,10000,"万") + "次"
        // EBOOK totals are labelled with 章; every other type uses 集.
        binding.tvTotal.text = "共有${item.total}${if(tabType == PremiumContentProductType.EBOOK.type) "章" else "集"}"
        // Visibility follows tabType: the play icon shows only for VIDEO_ALBUM, the audio icon
        // only for AUDIO, and the play count and separator are hidden only for EBOOK.
        binding.ivVideoPlay.visibility = if(tabType == PremiumContentProductType.VIDEO_ALBUM.type) VISIBLE else GONE
        binding.tvPlayTimes.visibility = if(tabType == PremiumContentProductType.EBOOK.type) GONE else VISIBLE
        binding.viewSpaceLine.visibility = if(tabType == PremiumContentProductType.EBOOK.type) GONE else VISIBLE
        binding.ivPremiumAudioIcon.visibility = if(tabType == PremiumContentProductType.AUDIO.type) VISIBLE else GONE
        // Each bind replaces the previous listener, so a reused card reports its latest item and
        // positions; with no callback, clicks do nothing.
        binding.root.setOnClickListener (
            ThrottleClickListener {
                invokeItemClick?.invoke(item,position,groupPosition,childPosition)
            }
        )
    }
}
