/*
 * Binds each purchased premium item into a PremiumBoughtContentBinding row for BaseBindingAdapter.
 * On each bind, viewBindingData sizes the cover from the item's product type, loads the cover
 * image, and then shows, hides and styles the labels and icons for that type. createBinding
 * inflates the row, and setItemClickEvent stores the callback that row clicks forward to. The
 * callback is read when a click happens, so it can be set before or after rows are bound.
 */
package app.premium.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.binding.PremiumBoughtContentBinding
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

class PremiumBoughtAdapter : BaseBindingAdapter<PremiumBoughtContentBinding, PremiumBoughtItemResponse>() {

    /**
     * Null until setItemClickEvent runs; while it is null, tapping a row has no effect.
     */
    private var itemClickEvent: ItemClickEvent<PremiumBoughtItemResponse>? = null

    override fun viewBindingData(holder: BaseBindingModHolder<PremiumBoughtContentBinding>, item: PremiumBoughtItemResponse, position: Int) {
        // A null productType counts as audio, so that item gets the audio cover size and icon, and
        // it can show the update tag.
        val productType = item.productType ?: PremiumContentProductType.AUDIO.type
        holder.binding.apply {
            // Each branch converts dp to pixels with the system display metrics, and toInt
            // truncates the result. At density 2.0 the audio size of 123x92 dp becomes 246x184 px.
            // Any type other than audio, video album or ebook gets 93x70 dp.
            val (width, height) = when (productType) {
                PremiumContentProductType.AUDIO.type -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 123.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 92.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }

                PremiumContentProductType.VIDEO_ALBUM.type -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 123.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }

                PremiumContentProductType.EBOOK.type -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 58.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 77.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }

                else -> {
                    Pair(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 93.0F, Resources.getSystem().displayMetrics)
                            .toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0F, Resources.getSystem().displayMetrics)
                            .toInt()
                    )
                }
            }
            // Both dimensions are written on every bind, so a view that last showed another
            // product type does not keep that type's size.
            premiumContentImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.width = width
                this.height = height
            }
            // Cover URLs without a scheme get an https prefix
            premiumContentImage.loadImage(item.coverImage?.let {
                if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it
            })
            coverTopText.isVisible = false
            premiumTitleText.text = item.name
            // The read button is visible only for ebooks. Its label, text colour, tint and start
            // icon all depend on hasReadRecord: only true selects the grey continue-reading style,
            // and false or null selects the main-colour start style.
            goReadText.isVisible = productType == PremiumContentProductType.EBOOK.type
            goReadText.text = if (item.hasReadRecord == true) "继续阅读" else "开始阅读"
            goReadText.setTextColorRes(if (item.hasReadRecord == true) R.color.color_737a88 else R.color.white)
            goReadText.setBackgroundTint(if (item.hasReadRecord == true) R.color.color_F5F6F6 else R.color.main_color)
            goReadText.setDrawableStart(
                if (item.hasReadRecord == true) R.drawable.icon_premium_bought_ebook_gray else R.drawable.icon_premium_bought_ebook_red,
                3.0F
            )
            videoPlayIcon.isVisible = productType == PremiumContentProductType.VIDEO_ALBUM.type
            premiumIcon.isVisible = productType == PremiumContentProductType.AUDIO.type
            premiumSubTitleText.text = item.subtitle
            // The tag shows for non-ebook items whose number is non-null and non-zero and whose
            // finished flag is not true. For example, an audio item with number 12 and finished
            // null shows the tag with 12. The next line sets the text even when the tag is hidden.
            updateTagText.isVisible = productType != PremiumContentProductType.EBOOK.type && item.number != null && item.number != 0 && item.finished != true
            updateTagText.text = "已更新至第${item.number}个"

            // Each bind replaces the previous listener with one that captures this item and the
            // position passed to this bind.
            root.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                itemClickEvent?.onItemClicked(item, position)
            }))
        }
    }

    override fun createBinding(inflate: LayoutInflater, parent: ViewGroup): PremiumBoughtContentBinding {
        return PremiumBoughtContentBinding.inflate(inflate,parent,false)
    }

    fun setItemClickEvent(onItemClickEvent: ItemClickEvent<PremiumBoughtItemResponse>) {
        this.itemClickEvent = onItemClickEvent
    }
}
