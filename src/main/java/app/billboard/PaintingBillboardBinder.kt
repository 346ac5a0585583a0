/*
 * Binds billboard painting items into list rows. Each row's image is sized to a fixed item width,
 * which is the screen's short side minus 40dp, with a height scaled from the item's own
 * dimensions, and the image is then loaded by URL. The row title is the painting title plus a
 * bracketed author. When showRank is set, a rank tag view is drawn into a bitmap and placed in
 * front of the title as an image span. One tag view is shared across all bindings, so its text is
 * rewritten before every measure and draw. Tapping a row logs an analytics event and then opens
 * the painting's detail screen.
 */
package app.billboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.StringUtil
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import image3.ImageLoader
import image3.*
import billboard.PaintingItem as BillboardPainting
import app.text.align.AlignedImageSpan
import app.util.ResUtils
import util.ScreenUtils as ScreenMetrics
import app.view.inflateView

class PaintingBillboardBinder(val showRank: Boolean) :
    PreloadingRecyclerAdapter<BillboardPainting>(R.layout.item_painting_billboard) {

    /**
     * Inflated lazily on the first ranked bind and reused for every later rank, so each call must
     * set its text again before it is drawn.
     */
    private var rankTagView: TextView? = null

    /**
     * For example, a 1080px short side at density 3 gives 1080 - 120 = 960px.
     */
    private val itemWidth = ScreenMetrics.getScreenShortSide() - ResUtils.roundDpToPx(40f)
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = ResUtils.dpToPx(14f)
        isAntiAlias = true
    }

    // Scales the height to the item width, keeping the aspect ratio
    private fun scaleHeight(width: Int, height: Int) =
        if (width != 0 && height != 0) ((itemWidth * height) / width) else height

    // Renders the rank tag view into a bitmap and puts it in front of the name as an image span
    private fun buildRankSpannable(context: Context, rankStr: String, name: String): Spannable {
        // A detached inflated view has no parent to lay it out, so it gets wrap-content params
        // here and is measured and laid out by hand below.
        if (rankTagView == null) {
            rankTagView = (context.inflateView(R.layout.item_painting_rank_tag) as TextView).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        rankTagView!!.text = rankStr
        // UNSPECIFIED mode does not cap the tag at the screen sides, so it measures to its natural
        // text size.
        val specWidth =
            View.MeasureSpec.makeMeasureSpec(ScreenMetrics.getScreenShortSide(), View.MeasureSpec.UNSPECIFIED)
        val specHeight =
            View.MeasureSpec.makeMeasureSpec(ScreenMetrics.getScreenLongSide(), View.MeasureSpec.UNSPECIFIED)
        rankTagView!!.measure(specWidth, specHeight)
        val width = rankTagView!!.measuredWidth
        val height = rankTagView!!.measuredHeight
        // Laying the view out gives it bounds; without this step, draw would paint into a
        // zero-sized area.
        rankTagView!!.layout(0, 0, width, height)
        // The bitmap is 6dp wider than the tag. The extra columns stay transparent and act as a
        // gap before the name.
        val bitmap = Bitmap.createBitmap(width + ResUtils.roundDpToPx(6f), height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        rankTagView!!.draw(canvas)
        val span = SpannableStringBuilder()
        span.append("$rankStr$name")
        // The image replaces exactly the rank characters. For example, a 4-character rank string
        // covers indices 0 to 4, and the name text follows it.
        span.setSpan(AlignedImageSpan(context, bitmap), 0, rankStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return span
    }

    override fun viewBindData(holder: RecyclerViewHolder, item: BillboardPainting, position: Int) {
        // For example, an 800x600 item with itemWidth 960 gives 960*600/800 = 720. If either
        // dimension is zero, the raw height comes back unscaled.
        val imageHeight = scaleHeight(item.width, item.height)
        val imageView = holder.getView(R.id.iv_painting) as ImageView
        ImageLoader.newRequest(holder.context)
            .load(item.imageUrl)
            .placeholder(com.folioreader.R.color.gray)
            .into(imageView)
            .start()
        // If the computed width or height is zero, the image falls back to match_parent width and
        // wrap_content height.
        if (itemWidth != 0 && imageHeight != 0) {
            imageView.layoutParams.width = itemWidth
            imageView.layoutParams.height = imageHeight
        } else {
            imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            imageView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The author goes through StringUtil.ifNotEmpty with the bracket format string and is
        // appended after the title.
        val name = "${item.title}${
            StringUtil.ifNotEmpty(item.author) {
                ResUtils.getFormattedString(R.string.strWidthBrackets, it)
            }
        }"
        // The rank is position + 1, so the first row shows rank 1.
        if (showRank) {
            holder.setText(
                R.id.tv_paintingName, buildRankSpannable(
                    holder.context,
                    ResUtils.getFormattedString(
                        R.string.painting_rank,
                        position + 1
                    ), name
                )
            )
        } else {
            holder.setText(R.id.tv_paintingName, name)
        }
        holder.setText(R.id.tv_paintingDesc, item.desc)
        holder.setOnClickListener {
            // The event is logged with the painting id before the detail screen opens for that
            // same id.
            AnalysisApi.clickModItem(
                it.context as AppCompatActivity,
                "contentArea", "result", "PaintingID", item.paintingId
            )
            PaintingDetailActivity.actionStart(it.context, item.paintingId)
        }
    }

}
