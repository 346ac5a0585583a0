/*
 * Binds one premium content item into a card whose layout depends on productType: AUDIO,
 * VIDEO_ALBUM or EBOOK, with any other value getting the AUDIO width. createBinding sizes the
 * cover image when a holder is inflated. viewBindingData sizes it again on each bind, fills the
 * texts, shows or hides views by type, writes analytics parameters into the holder's modParams and
 * sets a throttled click handler. A click first reports the module click through AnalysisApi using
 * anLsModPair and the same four key/value pairs, then passes the item and its bind position to the
 * listener set by setOnItemClickEvent.
 */
package app.premium.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.PremiumContentBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.setBoldText
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType

/**
 * productType and tabName are mutable and read on every bind, so a change takes effect the next
 * time each holder is bound; owner is passed to AnalysisApi with each click.
 */
class PremiumContentItemAdapter(
    var productType: Int = PremiumContentProductType.AUDIO.type,
    var tabName: String? = null,
    val owner: LifecycleOwner
) : BaseBindingAdapter<PremiumContentBinding, PremiumContentItem>() {

    /**
     * Null until setOnItemClickEvent is called; a click before that is still reported to analytics
     * but reaches no listener.
     */
    private var itemClickEvent: ItemClickEvent<PremiumContentItem>? = null

    /**
     * A new Pair is built on each read; first is the module name returned by setAnLsModName, and
     * both parts are sent with every click.
     */
    val anLsModPair: Pair<String, String>
        get() = Pair("categoryContentModule", "categoryContent")

    fun setOnItemClickEvent(onItemClickEvent: ItemClickEvent<PremiumContentItem>) {
        itemClickEvent = onItemClickEvent
    }

    override fun viewBindingData(
        holder: BaseBindingModHolder<PremiumContentBinding>,
        item: PremiumContentItem,
        i: Int
    ) {
        // Cover width in pixels, converted from dp with the system display metrics; at density 3.0
        // the VIDEO_ALBUM 136dp gives 408px. It is computed again here because productType can
        // change after the holder was created.
        val needWidth = when {
            productType == PremiumContentProductType.AUDIO.type ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    103f,
                    Resources.getSystem().displayMetrics
                ).toInt()

            productType == PremiumContentProductType.VIDEO_ALBUM.type ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    136f,
                    Resources.getSystem().displayMetrics
                ).toInt()

            productType == PremiumContentProductType.EBOOK.type ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    51f,
                    Resources.getSystem().displayMetrics
                ).toInt()

            else ->
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    103f,
                    Resources.getSystem().displayMetrics
                ).toInt()
        }
        holder.binding.premiumContentImage.run {
            // The cast requires the image's parent to be a ConstraintLayout; reassigning
            // layoutParams makes the view lay out again at the new width.
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = needWidth
            this.layoutParams = layoutParams
        }
        // Keys and values match those sent on click, so the holder's parameters and the click
        // event describe the item the same way; a null tabName or title becomes an empty string.
        holder.modParams.run {
            put("tabName", tabName ?: "")
            put("contentType", productType.toString())
            put("contentID", item.itemId.toString())
            put("contentName", item.title ?: "")
        }
        with(holder.binding) {
            premiumContentImage.loadImage(
                item.cover?.let { if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it }
            )
            coverTopText.run {
                text = item.iconTitle
                // The badge is hidden for a null or empty iconTitle or for the one literal
                // placeholder value, and shown otherwise.
                visibility =
                    if (item.iconTitle.isNullOrEmpty() || item.iconTitle == "无") View.GONE else View.VISIBLE
            }
            premiumTitleText.run {
                text = item.title
                setBoldText()
            }
            playTimesText.run {
                // playTimes is a string; a null or non-numeric value such as "1.2k" counts as 0
                // before it is passed to formatCount with 10000 and the unit suffix.
                text = "播放${TextFormatUtils.formatCount(item.playTimes?.toIntOrNull() ?: 0, 10000, "万")}次"
                visibility = if (productType == PremiumContentProductType.EBOOK.type)
                    View.GONE
                else
                    View.VISIBLE
            }
            // EBOOK gets the chapter wording and every other type the episode wording, with total
            // inserted as is.
            totalText.text = if (productType == PremiumContentProductType.EBOOK.type)
                "共有${item.total}章" else "共有${item.total}集"
            // Always made visible on bind, so a view reused from any type shows this label.
            premiumFreeText.run {
                visibility = View.VISIBLE
                // The price text set after this block comes from salePrice in cents: 1200 gives
                // "12", 1250 gives "12.50" and 1205 gives "12.05". Decimals are dropped only when
                // both digits are zero, and a null salePrice prints "0".
                text = if (productType == PremiumContentProductType.AUDIO.type)
                    "会员免费听" else "会员免费看"
            }
            // salePrice is in cents; trailing zero decimals are dropped
            premiumPriceText.text =
                "单购价¥${item.salePrice?.let { priceCent ->
                    val priceSmall = priceCent % 100
                    val priceTenth = priceSmall / 10
                    if (priceTenth == 0L && priceSmall % 10 == 0L) "${priceCent / 100}"
                    else "${priceCent / 100}." + priceTenth + priceSmall % 10
                } ?: "0"}"
            // VIDEO_ALBUM hides this button and shows videoPlayImage instead. Only AUDIO gets the
            // play icon.
            goPlayText.run {
                // Only VIDEO_ALBUM hides the button; EBOOK gets its own label, and all other types
                // share the other label.
                visibility = if (productType == PremiumContentProductType.VIDEO_ALBUM.type)
                    View.GONE
                else
                    View.VISIBLE
                text = if (productType == PremiumContentProductType.EBOOK.type) "去阅读" else "去试听"
                // An unknown productType keeps the button visible with the non-EBOOK label but the
                // ebook icon, because the icon test checks AUDIO alone.
                setDrawableStart(
                    if (productType == PremiumContentProductType.AUDIO.type)
                        R.drawable.icon_premium_play_2
                    else
                        R.drawable.icon_premium_ebook_go_read,
                    3f
                )
            }
            // Uses the same test as goPlayText's visibility, so for any type exactly one of the
            // two is shown.
            videoPlayImage.visibility =
                if (productType == PremiumContentProductType.VIDEO_ALBUM.type)
                    View.VISIBLE
                else
                    View.GONE
            // Hidden for EBOOK, the type that also hides the play count.
            spaceLine.visibility =
                if (productType == PremiumContentProductType.EBOOK.type)
                    View.GONE
                else
                    View.VISIBLE

            // The listener is replaced on each bind, so it captures the current item and position
            // i; ThrottleClickListener wraps the lambda.
            root.setOnClickListener(ThrottleClickListener({
                AnalysisApi.clickModItem(
                    owner,
                    anLsModPair.first,
                    anLsModPair.second,
                    "tabName", tabName ?: "",
                    "contentType", productType.toString(),
                    "contentID", item.itemId.toString(),
                    "contentName", item.title ?: ""
                )
                // Runs after the analytics call; i is the position captured when this holder was
                // last bound.
                itemClickEvent?.onItemClicked(item, i)
            }))
        }
    }

    /**
     * Returns the same module name used as the first argument of each click report.
     */
    override fun setAnLsModName(): String {
        return anLsModPair.first
    }

    override fun createBinding(
        inflate: LayoutInflater,
        parent: ViewGroup
    ): PremiumContentBinding {
        // Inflated with attachToParent false so the caller adds the view. The width set here uses
        // the productType current at creation and is set again on every bind.
        return PremiumContentBinding.inflate(inflate, parent, false).apply {
            // This mapping repeats the one in viewBindingData; if the two differ, the width
            // changes between create and bind.
            val needWidth =
                when {
                    productType == PremiumContentProductType.AUDIO.type ->
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            103f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                    productType == PremiumContentProductType.VIDEO_ALBUM.type ->
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            136f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                    productType == PremiumContentProductType.EBOOK.type ->
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            51f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                    else ->
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            103f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                }
            this.premiumContentImage.run {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = needWidth
                this.layoutParams = layoutParams
            }
        }
    }


}
