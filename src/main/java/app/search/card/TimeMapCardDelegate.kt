/*
 * Binds a historical time-map card. It shows a highlighted title, and only the first entry of
 * cardContent is used. A click listener is attached only when that first entry exists. A tap
 * reports analytics through the parent fragment, then opens BigMapActivity with the entry's oid,
 * dynasty name and year.
 */
package app.search.card

import android.view.View
import app.search.overall.HighlightMap
import app.search.overall.TimeMapSection
import app.search.result.SearchResultFragment
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.bigMap2.BigMapActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 历史时空 卡片
 */
class TimeMapCardDelegate(
    var fragment: SearchResultFragment,
    var keyword: String,
) : ItemDelegate<TimeMapSection>() {
    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_timemap
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: TimeMapSection,
        i: Int,
        payloads: MutableList<Any?>?
    ) {
        val stickView = holder.getView(R.id.titleStickView) as TitleStickView
        stickView.setTitle(HighlightMap.buildHighLightString(item.showName, item.hightMap?.title, ResUtils.getColor(R.color.themecolor)))

        val timemaps = item.cardContent
        // getOrNull avoids an exception on an empty list. In that case no listener is attached
        // during this bind.
        val timeMap = timemaps.getOrNull(0)
        if (timeMap != null) {
            holder.setOnClickListener { v -> openTimeMap(item, i, timeMap, holder, v) }
        }
    }

    /**
     * Builds a flat key/value list that is spread into clickModItem's varargs, then starts the
     * map. The year string is converted with toInt, which throws NumberFormatException if it is
     * not a whole number.
     */
    private fun openTimeMap(
        item: TimeMapSection,
        i: Int,
        timeMap: TimeMapSection.TimeMapEntry,
        holder: RecyclerViewHolder,
        v: View,
    ) {
        // The ID is the year alone when oid is null or blank, and otherwise "year,oid". For
        // example, year "220" with oid "7" gives "220,7".
        val params = listOf(
            "query", keyword,
            "pageNum", item.pageNum.toString(),
            "orderNuminfo", "1",
            "orderNum", (i + 1).toString(),
            "type", "map", "cardMode", "timeMap",
            "ID", timeMap.year + (if (timeMap.oid.isNullOrBlank()) "" else ",${timeMap.oid}"),
            "queryID", fragment.getQueryId(),
        )
        // Analytics is skipped without a parent fragment, but the map still opens.
        fragment.parentFragment?.let {
            AnalysisApi.clickModItem(
                it,
                "overall",
                "result",
                *params.toTypedArray()
            )
        }
        // 跳转历史时空，直接 start 传值
        BigMapActivity.actionStart(holder.context, timeMap.oid, timeMap.dynastyName, timeMap.year.toInt())
    }
}
