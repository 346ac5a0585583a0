/*
 * Shows a content item's handout in a tracking cell: its title, a cover taken from the first
 * handout entry, a pay-now row and a discount label. bindData sets the tracking fields, loads the
 * cover, and sets each view's visibility from the free, purchase, discount and related-goods
 * state. Clicks on the cover and on the pay-now button both lead to the caller's callbacks. The
 * cover opens the handout only when the content is free or bought.
 */
package app.videodisplay.album

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.album.data.ContentDetail
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import image3.ImageLoader

class TeachingsModule constructor(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : BaseTrackingCell(recyclerView, R.layout.cell_videodisplay_teachings) {

    private val teachingsNameView: TextView
    private val titleLayout: ConstraintLayout
    private val coverImage: ImageView
    private val spanView: View
    private val payNowLayout: LinearLayout
    private val payNowView: TextView
    private val discountView: TextView

    init {
        teachingsNameView = findViewById(R.id.tv_teachings_name)
        titleLayout = findViewById(R.id.ll_title)
        coverImage = findViewById(R.id.riv_teachings)
        spanView = findViewById(R.id.span)
        payNowLayout = findViewById(R.id.ll_pay_now)
        payNowView = findViewById(R.id.tv_pay_now)
        discountView = findViewById(R.id.tv_discount)

        // TeachingsHolder reports under "handoutModule".
        setHolderClass(TeachingsHolder::class.java)
    }

    fun bindData(
        detailData: ContentDetail,
        onClickListener: View.OnClickListener,
        onItemClick: (url: String) -> Unit,
        onTvPayNowClick: () -> Unit
    ) {
        mediaId = detailData.id ?: ""
        mediaName = detailData.title ?: ""
        trackingName = "播放页面课后讲义曝光"

        teachingsNameView.text = detailData.text.title ?: ""

        // Clicks on the title row go straight to the caller's listener.
        titleLayout.setOnClickListener(onClickListener)

        // Only the first handout entry becomes the cover. With an empty or null list no load
        // starts, so the image view keeps what it showed before.
        if (!detailData.text?.list.isNullOrEmpty()) {
            ImageLoader.newRequest(recyclerView.context).load(detailData.text.list[0])
                .placeholder(R.drawable.default_video_loading).error(R.drawable.default_video_loading)
                .into(coverImage).start()
        }

        coverImage.setOnClickListener {
            onCoverClicked(detailData, onTvPayNowClick, onItemClick, it)
        }

        // The divider below shows only when related goods follow: with no goods it is hidden, and
        // with one it is shown.
        if (detailData.relatedGoods?.list.isNullOrEmpty()) {
            spanView.visibility = View.GONE
        } else {
            spanView.visibility = View.VISIBLE
        }

        // Pay-now shows only when the content is neither free nor purchased; either flag alone
        // hides it.
        if (!detailData.free && !detailData.purchase) {
            payNowLayout.visibility = View.VISIBLE
        } else {
            payNowLayout.visibility = View.GONE
        }

        // A null album, sale info or discount flag counts as no discount.
        if (detailData.albumInfo?.saleInfo?.hasDiscount == true) {
            discountView.visibility = View.VISIBLE
        } else {
            discountView.visibility = View.GONE
        }

        // Unlike the cover, this button calls the payment callback without checking the free or
        // purchase flags.
        payNowView.setOnClickListener {
            onPayNowButtonClicked(onTvPayNowClick, it)
        }

        notifyDataSetChanged()
    }

    fun getPayNowLayout(): LinearLayout {
        return payNowLayout
    }

    fun getTitleLayout(): ConstraintLayout {
        return titleLayout
    }

    fun getCoverImage(): ImageView {
        return coverImage
    }

    fun getSpanView(): View {
        return spanView
    }

    fun getDiscountView(): TextView {
        return discountView
    }

    fun getPayNowView(): TextView {
        return payNowView
    }

    fun getTeachingsNameView(): TextView {
        return teachingsNameView
    }

    // Unpaid content asks for payment; otherwise the first handout entry is opened
    private fun onCoverClicked(detailData: ContentDetail, onTvPayNowClick: () -> Unit,
                               onItemClick: (url: String) -> Unit, view: View) {
        if (detailData.free || detailData.purchase) {
            // For a free or bought item with no handout entries, a cover click does nothing.
            if (!detailData.text?.list.isNullOrEmpty()) {
                val url = detailData.text.list[0]
                onItemClick(url)
            }
        } else {
            onTvPayNowClick()
        }
    }

    private fun onPayNowButtonClicked(onTvPayNowClick: () -> Unit, view: View) {
        onTvPayNowClick()
    }

    /**
     * The mod name defaults to "handoutModule" until it is set.
     */
    class TeachingsHolder(itemView: View) : BaseTrackingCell.TrackingHolder(itemView), AnalysisModInfo {
        override var modName: String = "handoutModule"
    }
}
