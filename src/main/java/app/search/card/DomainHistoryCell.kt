/*
 * Binds one text search-result card into a list row, with an optional image, a highlighted title
 * carrying a category icon and a highlighted summary. The image decides how lines are split
 * between title and summary. A tap records a click event and, for three card types, opens a web
 * page.
 */
package app.search.card

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResUtils
import app.util.ViewUtils
import app.search.overall.HighlightMap
import app.search.overall.TextCard
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi.Companion.trackClick
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import image3.ImageLoader
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * fragment supplies the host for click tracking and the query id. keyword is reported as the query
 * in every click event.
 */
class DomainHistoryCell(var fragment: SearchResultFragment, var keyword: String) : ItemDelegate<TextCard>() {
    override fun getLayoutRes() = R.layout.cell_searchresult_overall2_domainhistory

    override fun onBindItem(adapter: MultiTypeAdapter, holder: RecyclerViewHolder, item: TextCard, position: Int, payloads: List<Any>?) {
        val img = holder.getView<ImageView>(R.id.img)
        val titleStickView = holder.getView<TitleStickView>(R.id.titleStickView)
        val tvSummary = holder.getView<TextView>(R.id.tv_summary)
        // An image counts as present only when it is non-null and has a non-empty URL. With an
        // image the title gets 2 lines and the summary 1; without one the title gets 1 line and
        // the summary 3.
        item.image.let {
            if (it != null && it.url.isNotEmpty()) {
                holder.setVisible(R.id.img, true)
                ImageLoader.newRequest(holder.context).load(it.url).setCache(true, true).into(img).start()
                tvSummary.maxLines = 1
                titleStickView.setMaxLines(2)
                // Margins are set in both branches because rows are recycled. A row last bound
                // without an image would otherwise keep the extra top margin.
                ViewUtils.setViewMargins(titleStickView, 0, 0, 0, 0)
            } else {
                holder.setVisible(R.id.img, false)
                tvSummary.maxLines = 3
                titleStickView.setMaxLines(1)
                ViewUtils.setViewMargins(titleStickView, 0, ArticleItemView.titleMarginTop, 0, 0)
            }
        }
        item.run {
            // The title is highlighted in the theme color, using the title ranges carried in
            // hightMap.
            titleStickView.setTitle(HighlightMap.buildHighLightString(title, hightMap?.title, ResUtils.getColor(R.color.themecolor)))
            titleStickView.setCategory(item.icon)
            // A null or empty content hides the summary. Visibility is set in both branches so a
            // recycled row never shows an old summary.
            if (TextUtils.isEmpty(content)) {
                tvSummary.visibility = View.GONE
            } else {
                tvSummary.text = SpannableStringBuilder(HighlightMap.buildHighLightString(content, item.hightMap?.summary, ResUtils.getColor(R.color.themecolor)))
                tvSummary.visibility = View.VISIBLE
            }

        }
        holder.setOnClickListener {
            // orderNum is the 1-based adapter position; orderNuminfo is always 1 for this card. No
            // event is recorded when there is no parent fragment.
            fragment.parentFragment?.trackClick("overall", "result", "type", item.cardType,
                    "cardMode", "",
                    "ID", item.id,
                    "cardType", item.cardType,
                    "query", keyword,
                    "pageNum", "${item.pageNum}", "orderNum", "${position + 1}",
                    "orderNuminfo", "1",
                    "queryID", fragment.getQueryId())
            // Only these three card types open a page. Any other cardType still records the click
            // but navigates nowhere.
            when (item.cardType) {
                "bigEvent_China" -> {
                    H5Builder.from(fragment).id(6, item.id).start()
                }
                "bigEvent_world" -> {
                    H5Builder.from(fragment).id(11, item.id).start()
                }
                "domainHistory_sciTec" -> {
                    H5Builder.from(fragment).id(5, item.id).start()
                }
            }
        }
    }

}
