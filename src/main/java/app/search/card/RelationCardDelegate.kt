/*
 * Binds a relation-network card. It sets a highlighted title, fills up to three relation/target
 * text pairs from cardContent, and on tap reports an analytics click and opens
 * StarDrareTecActivity with commonId. A pair is hidden when its entry is missing or when setting
 * its target text returns null. Only the third pair's outcome is kept in lastResult. If lastResult
 * is still null after the slots are processed, all six views are hidden. That is guaranteed when
 * cardContent itself is null.
 */
package app.search.card

import android.view.View
import app.search.overall.HighlightMap
import app.search.overall.RelationCard
import app.search.result.SearchResultFragment
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 关系网
 */
class RelationCardDelegate(
    var fragment: SearchResultFragment,
    var keyword: String
) : ItemDelegate<RelationCard>() {
    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_relation
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: RelationCard,
        i: Int,
        payloads: MutableList<Any?>?
    ) {
        val titleStickView = holder.getView(R.id.titleStickView) as TitleStickView
        // The highlight comes from hightMap?.title in the theme color. When hightMap is null, a
        // null highlight is passed through.
        titleStickView.setTitle(HighlightMap.buildHighLightString(item.showName, item.hightMap?.title, ResUtils.getColor(R.color.themecolor)))

        val contentList = item.cardContent
        // 第三条关系的设置结果，为空时隐藏全部关系
        var lastResult: RecyclerViewHolder? = null
        // With a two-entry list, pairs 1 and 2 are filled, and slot 3 takes the else branch, which
        // stores setVisible's return in lastResult.
        if (null != contentList) {
            val content1 = contentList.getOrNull(0)
            if (content1 != null) {
                // The relation label is set first. If the target then yields null, both views of
                // the pair are hidden again, so a label never shows without its target.
                holder.setTextVisible(R.id.relationName1, content1.relation)
                if (holder.setTextVisible(R.id.relationTarget1, content1.name) == null) {
                    holder.setVisible(R.id.relationName1, false)
                    holder.setVisible(R.id.relationTarget1, false)
                }
            } else {
                holder.setVisible(R.id.relationName1, false)
                holder.setVisible(R.id.relationTarget1, false)
            }

            val content2 = contentList.getOrNull(1)
            if (content2 != null) {
                holder.setTextVisible(R.id.relationName2, content2.relation)
                if (holder.setTextVisible(R.id.relationTarget2, content2.name) == null) {
                    holder.setVisible(R.id.relationName2, false)
                    holder.setVisible(R.id.relationTarget2, false)
                }
            } else {
                holder.setVisible(R.id.relationName2, false)
                holder.setVisible(R.id.relationTarget2, false)
            }

            val content3 = contentList.getOrNull(2)
            if (content3 != null) {
                holder.setTextVisible(R.id.relationName3, content3.relation)
                // Only this slot's return value is kept. The results of slots 1 and 2 do not
                // affect the later all-hide check.
                lastResult = holder.setTextVisible(R.id.relationTarget3, content3.name)
                if (lastResult == null) {
                    holder.setVisible(R.id.relationName3, false)
                    lastResult = holder.setVisible(R.id.relationTarget3, false)
                }
            } else {
                holder.setVisible(R.id.relationName3, false)
                lastResult = holder.setVisible(R.id.relationTarget3, false)
            }
        }

        // When cardContent is null, this is the only place the views get hidden. Without it, a
        // recycled holder would keep the previous item's relations.
        if (lastResult == null) {
            holder.setVisible(R.id.relationName1, false)
            holder.setVisible(R.id.relationTarget1, false)
            holder.setVisible(R.id.relationName2, false)
            holder.setVisible(R.id.relationTarget2, false)
            holder.setVisible(R.id.relationName3, false)
            holder.setVisible(R.id.relationTarget3, false)
        }

        // 关系网 clickAction
        holder.setOnClickListener { v: View? ->
            fragment.parentFragment?.let {
                // Analytics needs a parent fragment. The ID is commonId, and orderNum is the
                // adapter position plus one.
                AnalysisApi.clickModItem(
                    it, "overall", "result",
                    "type", "item",
                    "cardMode", "relation",
                    "query", keyword,
                    "pageNum", item.pageNum.toString(),
                    "ID", item.commonId,
                    "orderNum", (i + 1).toString(),
                    "orderNuminfo", "1",
                    "queryID", fragment.getQueryId(),
                )
            }
            // The activity opens whether or not the analytics call ran.
            StarDrareTecActivity.actionStart(
                holder.context,
                item.commonId
            )
        }
    }
}
