/*
 * Binds a PriraVan as a time-space pillar search result row and opens the pillar screen on tap.
 * Text comes either from server highlight ranges in the first entry's highMap or, when those are
 * absent and the keyword is not blank, from local keyword highlighting. Year entries get a
 * formatted year title instead. A tap sends a click event when the result fragment has a parent
 * fragment, then opens the pillar at either a node or a year, depending on the entry type.
 */
package app.search.card

import android.view.View
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarActivity
import app.search.overall.HighlightMap
import app.search.overall.PriraVan
import app.search.overall.PillarEntry
import app.pillar.TimelineConstants
import app.util.ResUtils
import app.util.StringUtils
import time.TimeFormatter
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder

/**
 * Shows only the first entry of a PriraVan, with highlighted title and summary, and opens the
 * time-space pillar on click.
 */
class PillarResultItem(var fragment: SearchResultFragment, var keyword: String) :
    ItemDelegate<PriraVan>() {


    override fun getLayoutRes(): Int {
        // Uses the same row layout as the chronology result delegate; only the label and icon
        // drawables differ.
        return R.layout.item_search_pillar_result
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        pillar: PriraVan,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // A null or empty list clears the title, summary and click listener and binds nothing else.
        if (pillar.list.isNullOrEmpty()) {
            val emptyTitle: TextView = holder.getView(R.id.tv_title)
            val emptySummary: TextView = holder.getView(R.id.tv_summary)
            emptyTitle.text = ""
            emptySummary.text = ""
            // The empty listener replaces any listener a recycled row may still hold, so tapping
            // an empty row does nothing.
            holder.setOnClickListener { }
            return
        }
        val entry = pillar.list[0]
        val titleTextView: TextView = holder.getView(R.id.tv_title)
        val tvSummary: TextView = holder.getView(R.id.tv_summary)
        // 有高亮数据
        entry.highMap?.let {
            // Only the highlight-map path forces the summary visible; the keyword path sets its
            // text without changing visibility.
            tvSummary.visibility = View.VISIBLE
            titleTextView.setText(
                HighlightMap.buildHighLightString(
                    entry.title, it.title,
                    ResUtils.getColor(R.color.themecolor)
                )
            )
            tvSummary.setText(
                HighlightMap.buildHighLightString(
                    entry.summary, it.summary,
                    ResUtils.getColor(R.color.themecolor)
                )
            )
        }
        // 没有高亮 高亮keyword
        if (!keyword.isNullOrBlank() && entry.highMap == null) {
            // Year entries get a formatted title in which only the year is highlighted, and the
            // summary is cleared. A time that isn't an integer is formatted as year 0.
            if (entry.contentType == TimelineConstants.getYearKey()) {
                tvSummary.text = ""
                val year = TimeFormatter.formatYear(entry.time.toIntOrNull() ?: 0, true)
                val resTitle =
                    ResUtils.getFormattedString(R.string.search_pillar, year)
                titleTextView.setText(
                    StringUtils.highlightFormatted(
                        resTitle,
                        year, ResUtils.getColor(R.color.themecolor)
                    )
                )
            } else {
                // Splits on single spaces so each word is highlighted on its own, for example "han
                // tang" highlights "han" and "tang".
                val highlightWords = keyword.split(" ").toTypedArray()
                titleTextView.setText(
                    StringUtils
                        .highlightKeywords(
                            entry.title,
                            ResUtils.getColor(R.color.themecolor), *highlightWords
                        )
                )
                tvSummary.setText(
                    StringUtils
                        .highlightKeywords(
                            entry.summary,
                            ResUtils.getColor(R.color.themecolor), *highlightWords
                        )
                )
            }
        }
        // The pillar label goes at the end (right) of the title on every non-empty bind, after the
        // text has been set.
        titleTextView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0, R.drawable.icon_label_time_pillar, 0
        )
        holder.setImageResource(R.id.iv_icon, R.drawable.icon_search_result_pillar)
        // The listener captures the first entry of this bind, so it follows whatever the row was
        // last bound to.
        holder.setOnClickListener {
            onPillarClick(this, entry)
        }
    }

    /**
     * Analytics depend on the fragment having a parent, but navigation always runs and uses
     * requireContext, so the fragment must be attached when the tap arrives.
     */
    private fun onPillarClick(
        item: PillarResultItem,
        entry: PillarEntry
    ) {
        val parentFragment = item.fragment.parentFragment
        if (parentFragment != null) {
            // The arguments after the module names are alternating key and value pairs; the event
            // ID is the entry id as text, falling back to the entry's time when the id is null.
            AnalysisApi.clickModItem(
                parentFragment, "overall", "result",
                "type", "item", "query", keyword, "eventID",
                entry.id?.toString() ?: entry.time,
                "eventName", entry.title,
                "eventType", entry.contentType
            )
        }
        // Node entries locate by id, which becomes null when it isn't numeric. All other types
        // locate by year, and a time that isn't an integer string locates year 0.
        if (entry.contentType == TimelineConstants.getNodeKey()) {
            TimeSpacePillarActivity.start(
                fragment.requireContext(),
                3,
                eventId = entry.id.toLongOrNull(), highlightMode = "node"
            )
        } else {
            // For example a time of "1368" opens year 1368, while a blank or non-numeric time
            // opens year 0.
            TimeSpacePillarActivity.start(
                fragment.requireContext(), 3, entry.time.toIntOrNull() ?: 0,
                highlightMode = "year"
            )
        }
    }
}
