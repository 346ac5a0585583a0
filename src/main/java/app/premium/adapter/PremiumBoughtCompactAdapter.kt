/*
 * Binds each purchased premium item into a smaller PremiumBoughtContentBinding2 row. On each bind,
 * viewBindingData sets the cover size, the row height and the title and subtitle top margins from
 * the product type. It then loads the cover and shows, hides and styles the labels and icons.
 * Audio and video album share one spacing, and every other type gets a tighter one. Clicks go to
 * the callback that setItemClickEvent stores, and that callback is read at click time.
 */
package app.premium.adapter

import app.util.ResUtils
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.PremiumBoughtContentBinding2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setBackgroundTint
import com.brimemex.dls.marble.common.extensions.setDrawableStart
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.im.BaseBindingAdapter
import com.brimemex.dls.marble.common.im.BaseBindingModHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.premium.bean.PremiumBoughtItemResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType

class PremiumBoughtCompactAdapter : BaseBindingAdapter<PremiumBoughtContentBinding2, PremiumBoughtItemResponse>() {

    /**
     * Stays null until setItemClickEvent is called, and a null callback makes row clicks do
     * nothing.
     */
    private var itemClickEvent: ItemClickEvent<PremiumBoughtItemResponse>? = null

    override fun viewBindingData(holder: BaseBindingModHolder<PremiumBoughtContentBinding2>, item: PremiumBoughtItemResponse, position: Int) {
        // With no productType the item is treated as audio. That choice drives the cover size, the
        // spacing, the audio icon and the update tag.
        val productType = item.productType ?: PremiumContentProductType.AUDIO.type
        holder.binding.apply {
            // There is no ebook branch, so ebooks fall into the else case with every unknown type
            // and get 48x70 dp. At density 3.0 the video album size of 100x55 dp becomes 300x165
            // px, truncated by toInt.
            val (width, height) = when (productType) {
                PremiumContentProductType.AUDIO.type -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }
                PremiumContentProductType.VIDEO_ALBUM.type -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }
                else -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }
            }
            ivPremiumContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = width
                this.height = height
            }
            // Audio and video album rows get ResUtils.dpToPxInt of 101 for the height, 23 for the
            // title top margin and 6 for the subtitle top margin. All other types get 96, 16 and
            // 2. The title and subtitle layout params must be MarginLayoutParams, or the casts
            // below throw ClassCastException.
            root.layoutParams.height = when (productType) {
                PremiumContentProductType.AUDIO.type, PremiumContentProductType.VIDEO_ALBUM.type -> {
                    ResUtils.dpToPxInt(101.0F)
                }
                else -> {
                    ResUtils.dpToPxInt(96.0F)
                }
            }
            (tvPremiumTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin = when (productType) {
                PremiumContentProductType.AUDIO.type, PremiumContentProductType.VIDEO_ALBUM.type -> {
                    ResUtils.dpToPxInt(23.0F)
                }
                else -> {
                    ResUtils.dpToPxInt(16.0F)
                }
            }
            (tvPremiumSubTitle.layoutParams as ViewGroup.MarginLayoutParams).topMargin = when (productType) {
                PremiumContentProductType.AUDIO.type, PremiumContentProductType.VIDEO_ALBUM.type -> {
                    ResUtils.dpToPxInt(6.0F)
                }
                else -> {
                    ResUtils.dpToPxInt(2.0F)
                }
            }
            // Cover URLs without a scheme get an https prefix
            ivPremiumContent.loadImage(item.coverImage?.let {
                if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it
            })
            tvCoverTop.isVisible = false
            tvPremiumTitle.text = item.name
            // Only ebook rows show the read button. Ebook is also the one type that gets no play
            // icon, no audio icon and no update tag.
            tvGoRead.isVisible = productType == PremiumContentProductType.EBOOK.type
            // The label, colours and icon are set even when tvGoRead is hidden. A null
            // hasReadRecord gets the same styling as false.
            tvGoRead.text = if (item.hasReadRecord == true) "继续阅读" else "开始阅读"
            tvGoRead.setTextColorRes(if (item.hasReadRecord == true) R.color.color_737a88 else R.color.white)
            tvGoRead.setBackgroundTint(if (item.hasReadRecord == true) R.color.color_F5F6F6 else R.color.main_color)
            tvGoRead.setDrawableStart(
                if (item.hasReadRecord == true) R.drawable.icon_premium_bought_ebook_gray else R.drawable.icon_premium_bought_ebook_red,
                3.0F
            )
            tvVideoPlay.isVisible = productType == PremiumContentProductType.VIDEO_ALBUM.type
            ivPremiumAudioIcon.isVisible = productType == PremiumContentProductType.AUDIO.type
            tvPremiumSubTitle.text = item.subtitle
            // The tag needs a non-ebook item with a non-null, non-zero number and a finished flag
            // that is not true. For example, a video album with number 5 and finished false shows
            // the tag with 5, but the same item with finished true hides it.
            tvUpdateTag.isVisible = productType != PremiumContentProductType.EBOOK.type && item.number != null && item.number != 0 && item.finished != true
            tvUpdateTag.text = "已更新至第${item.number}个"

            // Every bind installs a fresh listener bound to this item and to the position given at
            // bind time.
            root.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                itemClickEvent?.onItemClicked(item, position)
            }))
        }
    }

    override fun createBinding(inflate: LayoutInflater, parent: ViewGroup): PremiumBoughtContentBinding2 {
        // The parent is passed for layout params, but false keeps the row from being attached to
        // it here.
        return PremiumBoughtContentBinding2.inflate(inflate,parent,false)
    }

    fun setItemClickEvent(onItemClickEvent: ItemClickEvent<PremiumBoughtItemResponse>) {
        this.itemClickEvent = onItemClickEvent
    }
}
