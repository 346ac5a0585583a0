/*
 * Renders a paged history card: each outer item is a page (a List<CardItem>) bound to a nested
 * RecyclerView whose CardItemListAdapter draws one row per item. A row has an optional coloured
 * label before the title, a cover image and a play icon. At most three pages are exposed, and all
 * nested lists share one RecycledViewPool. Page 0's measured height is reported through
 * pageHeightCallback after layout. A row tap logs an analytics event with both page and row index,
 * then opens the item's deep link.
 */
package app.homepage.history

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.entry.RoundedBackgroundSpan
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import image3.ImageLoader
import listener.ImageLoadListener

@StabilityInferred(parameters = 0)
class HistoryCardListDelegate(
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val lifecycleOwner: LifecycleOwner,
    private val pageHeightCallback: (Int) -> Unit,
    val modHolder: AnalysisModInfo,
    val compact: Boolean,
) : PreloadingRecyclerAdapter<List<CardItem>>(R.layout.history_card_item_recyclerview) {
    /**
     * Binds the rows of one page; page is the outer adapter position and is sent as "page" in
     * analytics, while the row position is sent as "position".
     */
    private class CardItemListAdapter(items: List<CardItem>?, private val delegate: HistoryCardListDelegate, private val page: Int):
        PreloadingRecyclerAdapter<CardItem>(R.layout.history_card_item_left_text_right_image, items) {
            override fun viewBindData(holder: RecyclerViewHolder?, item: CardItem?, position: Int) {
                if (item == null) {
                    return
                }
                holder ?: return
                val titleTv = holder.getView<TextView>(ViewIds.tv_title)
                val nameTv = holder.getView<TextView>(R.id.tv_name)
                val rivCover = holder.getView<ImageView>(R.id.riv_cover)
                val labelInfo = item.labelInfo
                if (labelInfo != null) {
                    // Badge colours come from labelInfo, with the given hex strings passed to
                    // orDefault; sizes are converted from dp and sp so they scale with the
                    // display.
                    val span = RoundedBackgroundSpan.Builder()
                        .setBackgroundColor(Color.parseColor(labelInfo.backgroundColor.orDefault("#FFFEEDED")))
                        .setTextColor(Color.parseColor(labelInfo.fontColor.orDefault("#FFF75252")))
                        .setRadius(ResUtils.dpToPx(4f))
                        .setPaddingLeft(ResUtils.dpToPx(4f))
                        .setMarginRight(ResUtils.dpToPx(6f))
                        .setPaddingRight(ResUtils.dpToPx(4f))
                        .setTextSize(ResUtils.spToPx(12f))
                        .setPaddingTop(ResUtils.dpToPx(1f))
                        .setPaddingBottom(ResUtils.dpToPx(1f))
                        .build()
                    // The label name is prepended so the span can cover it alone; e.g. name "New"
                    // and title "Tides" give "NewTides" with the badge on indices 0 to 3.
                    titleTv.text = SpannableStringBuilder()
                        .append(labelInfo.name)
                        .append(item.title)
                        .apply {
                            // INCLUSIVE_EXCLUSIVE extends the span over text inserted at its start
                            // but not at its end, so the title stays unstyled.
                            setSpan(span, 0, labelInfo.name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                } else {
                    titleTv.text = item.title
                }
                // The divider under the third row is hidden, and INVISIBLE keeps its space; other
                // positions set it visible again because recycled holders keep the old visibility.
                if (position == 2) {
                    holder.getView<View>(ViewIds.line).visibility = View.INVISIBLE
                } else {
                    holder.getView<View>(ViewIds.line).visibility = View.VISIBLE
                }
                // The play overlay shows only for iconType 3 or 4, and it is set on every bind so
                // recycled rows don't keep a stale state.
                holder.setVisible(R.id.iv_play, item.iconType == 3 || item.iconType == 4)
                nameTv.text = item.subText
                ImageLoader.newRequest(holder.context).setCache(true, true).url(item.image?.url).into(rivCover)
                    .callback(CardItemCoverListener(rivCover))
                    .load()
                // Analytics is logged before navigation; nothing starts when resolveString returns
                // null, and the cast throws if the holder's context is not an ActivityContext.
                holder.setOnClickListener {
                    AnalysisApi.clickHolderItem(delegate.lifecycleOwner, delegate.modHolder,
                        "allModule",
                        "ID", item.id,
                        "linkUrl", item.linkUrl,
                        "contentTitle", item.title,
                        "page",page.toString(),
                        "position", position.toString()
                    )
                    DeepLinkRouter2.resolveString(item.linkUrl)?.start(holder.context as ActivityContext)
                }
            }

            /**
             * Cover size is fixed once per created holder: 75×75 dp when compact, otherwise 113×75
             * dp.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val holder = super.onCreateViewHolder(parent, viewType)
                holder.getView<ImageView>(R.id.riv_cover).apply {
                    if (delegate.compact) {
                        layoutParams.width = ResUtils.roundDpToPx(75f)
                        layoutParams.height = ResUtils.roundDpToPx(75f)
                    } else {
                        layoutParams.width = ResUtils.roundDpToPx(113f)
                        layoutParams.height = ResUtils.roundDpToPx(75f)
                    }
                }
                return holder
            }
        }

    private class CardItemCoverListener(private val coverView: ImageView) : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {}

        override fun onLoadSuccess(drawable: Drawable) {
            coverView.background = null
        }
    }


    /**
     * Wired once per holder: the shared pool lets rows recycled by one page be reused by another,
     * and the decoration draws 0.5 dp dividers with 16 dp insets, none after the last row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val rvData = holder.getView<RecyclerView>(R.id.rv_data)
        rvData.setRecycledViewPool(recycledViewPool)
        rvData.addItemDecoration(SpaceItemDecoration.Builder()
            .setStartPx(ResUtils.roundDpToPx(16F))
            .setEndPx(ResUtils.roundDpToPx(16F))
            .setTopPx(0)
            .setShowLast(false)
            .setDividerPx(ResUtils.roundDpToPx(0.5F))
            .build())
        return holder
    }

    /**
     * E.g. 5 pages give 3, 2 pages give 2.
     */
    override fun getItemCount(): Int {
        return data.size.coerceAtMost(3) // 最多返回3条
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: List<CardItem>?, position: Int) {
        holder ?: return
        val rv = holder.getView<RecyclerView>(R.id.rv_data)
        val adapter = CardItemListAdapter(item, this, position)
        // Passing true removes the previous page's rows and recycles them into the shared pool.
        rv.swapAdapter(adapter, true)
        if (position == 0) {
            // Posting defers the read until after the pending layout of the new rows; only page 0
            // reports its height.
            rv.post {
                pageHeightCallback.invoke(rv.measuredHeight)
            }
        }
    }
}
