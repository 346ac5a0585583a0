/*
 * Binds a ChronologyCard as one search result row that shows only the card's first entry, then
 * opens that entry in ChronologyActivity on tap. Title and summary text comes from one of two
 * paths: server highlight ranges from the entry's highMap, or, when those are absent and the
 * keyword is not blank, local highlighting of the keyword. A tap first sends a click event, but
 * only when the result fragment has a parent fragment, and always navigates.
 */
package app.search.card

import android.view.View
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.chronology.ui.ChronologyActivity
import app.search.overall.HighlightMap
import app.chronology.ChronologyCard
import app.chronology.ChronologyItem
import app.pillar.TimelineConstants
import app.util.ResUtils
import app.util.StringUtils
import time.TimeFormatter
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder

/**
 * The fragment supplies the parent fragment for analytics, and the keyword drives both the local
 * highlighting and the "query" field of the click event.
 */
class ChronologyResultItem(var fragment: SearchResultFragment, var keyword: String) :
    ItemDelegate<ChronologyCard>() {


    override fun getLayoutRes(): Int {
        return R.layout.item_search_pillar_result
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        result: ChronologyCard,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A card with a null or empty list returns before any view is touched, so no text, icon or
        // click listener is set for it.
        if (result.list.isNullOrEmpty()) {
            return
        }
        val data = result.list[0]
        val titleTextView: TextView = holder.getView<TextView>(R.id.tv_title)
        val textView: TextView = holder.getView<TextView>(R.id.tv_summary)
        // 有高亮数据
        data.highMap?.let {
            // The summary is made visible only on this path; the keyword path below sets its text
            // but leaves visibility as the layout or an earlier bind left it.
            textView.visibility = View.VISIBLE
            titleTextView.setText(
                HighlightMap.buildHighLightString(
                    data.title, it.title,
                    ResUtils.getColor(R.color.themecolor)
                )
            )
            textView.setText(
                HighlightMap.buildHighLightString(
                    data.summary, it.summary,
                    ResUtils.getColor(R.color.themecolor)
                )
            )
        }
        // Puts the chronology label at the end (right) of the title on every bind; the zeros mean
        // no drawable on the other three sides.
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0, R.drawable.icon_label_chronology, 0
        )

        // Runs only when no highlight map was present, so server highlights always win over
        // keyword highlighting.
        if (!keyword.isBlank() && data.highMap == null) {
            // Year entries get a formatted title with only the year highlighted, and the summary
            // is cleared. A time that isn't an integer is formatted as year 0.
            if (data.contentType == TimelineConstants.getYearKey()) {
                textView.setText("")
                val year = TimeFormatter.formatYear(data.time.toIntOrNull() ?: 0, true)
                val resTitle =
                    ResUtils.getFormattedString(R.string.search_chronology, year)
                titleTextView.setText(
                    StringUtils.highlightFormatted(
                        resTitle,
                        year, ResUtils.getColor(R.color.themecolor)
                    )
                )
            } else {
                // Splits on single spaces so each word is highlighted on its own, for example
                // "ming dynasty" becomes two words to highlight.
                val highlightWords = keyword.split(" ").toTypedArray()
                titleTextView.setText(
                    StringUtils
                        .highlightKeywords(
                            data.title,
                            ResUtils.getColor(R.color.themecolor), *highlightWords
                        )
                )
                textView.setText(
                    StringUtils
                        .highlightKeywords(
                            data.summary,
                            ResUtils.getColor(R.color.themecolor), *highlightWords
                        )
                )
            }
        }
        holder.setImageResource(R.id.iv_icon, R.drawable.icon_search_result_chronology)

        holder.setOnClickListener {
            // The listener captures this bind's first entry, so a recycled row reports whichever
            // entry was bound last.
            onChronologyClick(this, holder, data)
        }
    }

    /**
     * The item argument is only used to reach its fragment's parent for analytics; navigation
     * happens even when that parent is null.
     */
    private fun onChronologyClick(
        item: ChronologyResultItem,
        holder: RecyclerViewHolder,
        entry: ChronologyItem
    ) {
        val parentFragment = item.fragment.parentFragment
        if (parentFragment != null) {
            // The arguments after the two module names are alternating key and value pairs; the
            // event ID is the entry id converted to text.
            AnalysisApi.clickModItem(
                parentFragment, "overall", "result",
                "type", "chronology", "query", keyword, "eventID",
                entry.id.toString(), "eventName", entry.title, "eventType", entry.contentType
            )
        }
        // Navigation uses the holder's context and a search result item built from the entry.
        ChronologyActivity.startFromSearchResult(holder.context, entry.toSearchResultItem())
    }
}
