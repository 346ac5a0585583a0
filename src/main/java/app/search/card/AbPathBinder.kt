/*
 * Binds a search-result card that shows one pair of entities as two circular images with their
 * names under a title, taken from the first element of the card's content. Tapping the card sends
 * a click analytics event with both IDs, the query, the page and the 1-based position, then opens
 * ABPathActivity for that pair. Two pixel widths are computed once in the companion object and
 * shared by every bind to narrow the dashed line on small screens.
 */
package app.search.card

import android.view.View
import android.widget.ImageView
import app.search.overall.AbPathCard
import app.search.result.SearchResultFragment
import app.util.BarUtils
import app.util.DisplayUtils
import app.util.ViewUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.drareTec.abpath.ui.ABPathActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView
import image3.ImageLoader
import kotlin.jvm.JvmStatic
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * fragment supplies the parent fragment used for analytics and the query ID, and keyword is logged
 * as the query of every click.
 */
class AbPathBinder(var fragment: SearchResultFragment, var keyword: String) : ItemDelegate<AbPathCard>() {
    override fun getLayoutRes(): Int = R.layout.cell_searchresult_overall2_abpath

    override fun onBindItem(adapter: MultiTypeAdapter, holder: RecyclerViewHolder, path: AbPathCard, position: Int, payloads: List<Any>?) {

        // maxWidth is the screen's short side minus 190dp; the dashed line is narrowed only when
        // that falls below 77dp. For example, maxWidth 70 px and minWidth 77 px sets the line to
        // 70 px; otherwise the layout's own width is kept.
        if (maxWidth < minWidth) {
            ViewUtils.setViewWidth(holder.getView<View>(R.id.dashLine), maxWidth)// 兼容小屏幕
        }

        holder.getView<TitleStickView>(R.id.titleStickView).setTitle(path.showName)

        // Only the first pair is shown. With empty content, the images, names and click handler
        // are cleared.
        val entryPairItem = path.cardContent.getOrNull(0)

        if (entryPairItem == null) {
            (holder.getView<View>(R.id.img_abpathLeft) as ImageView).setImageDrawable(null)
            (holder.getView<View>(R.id.img_abpathRight) as ImageView).setImageDrawable(null)
            holder.setTextVisible(R.id.tv_abpathLeft, "")
            holder.setTextVisible(R.id.tv_abpathRight, "")
            // Holders are recycled, so without clearing the listener an empty card would still
            // open the pair that this view showed before.
            holder.itemView.setOnClickListener(null)
        }

        entryPairItem?.let {
            // Two separate circle-cropped loads: entity A goes left and entity B right, the same
            // order used for the IDs passed on click.
            ImageLoader.newRequest(holder.context)
                    .url(it.imageA)
                    .errorText(it.entityAName, it.entityAId)
                    .circleCrop()
                    .into(holder.getView<View>(R.id.img_abpathLeft) as ImageView)
                    .start()
            ImageLoader.newRequest(holder.context)
                    .url(it.imageB)
                    .errorText(it.entityBName, it.entityBId)
                    .circleCrop()
                    .into(holder.getView<View>(R.id.img_abpathRight) as ImageView)
                    .start()
            holder.setTextVisible(R.id.tv_abpathLeft, it.entityAName)
            holder.setTextVisible(R.id.tv_abpathRight, it.entityBName)

            // The listener captures this bind's pair and position. The event is sent only when the
            // fragment has a parent fragment, but the activity opens either way. ID joins both
            // IDs, so 12 and 34 give "12,34". orderNuminfo is fixed at "1" because only the first
            // pair is shown.
            holder.setOnClickListener(View.OnClickListener { _ ->
                fragment.parentFragment?.let { f ->
                    AnalysisApi.clickModItem(f,
                            "overall",
                            "result",
                            "type",
                            "item",
                            "cardMode",
                            "ABpath",
                            "ID",
                            it.entityAId.toString() + "," + it.entityBId,
                            "query",
                            keyword,
                            "pageNum",
                            path.pageNum.toString(),
                            "orderNum",  //order
                            (position + 1).toString(),
                            "orderNuminfo",
                            "1",
                            "queryID", //query id
                            fragment.getQueryId()
                    )
                }
                ABPathActivity.actionStart(holder.context, it.entityAId, null, it.entityBId)
            })
        }


    }

    companion object {

        @JvmStatic
        val maxWidth: Int
        val minWidth: Int

        /**
         * Runs once, when the companion is first initialized, so every later bind reuses the same
         * two values.
         */
        init {
            maxWidth = BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(190f)
            minWidth = DisplayUtils.dpToPx(77f)
        }
    }
}
