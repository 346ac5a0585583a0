/*
 * Binds a PaintingAuthorAggCard into a titled card with a count label, an optional "more" entry
 * and a horizontal list of paintings. The inner list gets a fresh PaintingAggItem adapter on each
 * bind, built from the card's content, page number and adapter position. Both the "more" entry and
 * the horizontal load-more gesture lead to openArtist, which reports the click and then starts
 * ArtistActivity for the card's commonId. Both of these entry points are available only when
 * isContentFull is true.
 */
package app.search.card

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.folioreader.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.search.overall.PaintingAuthorAggCard
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * 画作卡片
 */
@StabilityInferred(parameters = 0)
class OverallPaintingCard(
    var fragment: SearchResultFragment,
    var keyword: String
) : ItemDelegate<PaintingAuthorAggCard>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_painting_agg
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        result: PaintingAuthorAggCard,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        (holder.getView(ViewIds.tv_title) as TextView).text = result.showName
        // Sets the count label only for a positive total, e.g. allNum 12 gives "(12张)", and clears it otherwise.
        if (result.allNum > 0) {
            (holder.getView(R.id.tv_sumCount) as TextView).text = "(${result.allNum}张)"
        } else {
            (holder.getView(R.id.tv_sumCount) as TextView).text = ""
        }
        // isContentFull drives both the "more" entry here and load-more enabling below, so the two
        // are switched on and off together.
        if (result.isContentFull) {
            holder.setVisible(R.id.layout_viewMore, true)
            //更多点击
            holder.setOnClickListener(R.id.layout_viewMore) {
                onPaintingClick(holder, result, position, it)
            }
        } else {
            holder.setVisible(R.id.layout_viewMore, false)
        }

        val rvAgg = holder.getView<RecyclerView>(R.id.rv_agg)
        val refreshLayout = holder.getView<OverAllHorizontalRefreshLayout>(R.id.refreshLayout)
        // Without cardContent the refresh layout is set to GONE, and no new adapter or layout
        // manager is given to the list.
        if (result.cardContent != null) {
            refreshLayout.visibility = View.VISIBLE
            refreshLayout.setLoadMoreEnabled(result.isContentFull)
            // A load-more gesture does not fetch more paintings; it goes through onRefresh and
            // ends up opening the artist page.
            refreshLayout.setOnLoadMoreListener {
                onRefresh(holder, result, position, it)
            }
            rvAgg.adapter =
                PaintingAggItem(
                    fragment,
                    keyword,
                    PaintingAuthorAggCard.DATA_TYPE,
                    result.pageNum,
                    position,
                    result.cardContent
                )
            rvAgg.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            refreshLayout.visibility = View.GONE
        }
    }

    fun openArtist(
        context: Context,
        id: String,
        position: Int
    ) {
        // The click is reported with orderNum equal to the raw adapter position and cardMode
        // "itemPic", and only when a parent fragment exists; the activity is started regardless.
        fragment.parentFragment?.let { parent ->
            AnalysisApi.clickModItem(
                parent,
                "overall",
                "more",
                "query",
                keyword,
                "orderNum",
                position.toString(),
                "ID",
                id,
                "cardMode",
                "itemPic",
                "queryID",
                fragment.getQueryId()
            )
        }
        ArtistActivity.actionStart(context, id, null)
    }

    private fun onPaintingClick(
        holder: RecyclerViewHolder,
        result: PaintingAuthorAggCard,
        position: Int,
        view: View
    ) {
        openArtist(holder.context, result.commonId, position)
    }

    /**
     * Defers loadMoreAndFinish by 500 ms through View.postDelayed on the refresh layout, so the
     * load-more state stays active for that time before the artist page opens.
     */
    private fun onRefresh(
        holder: RecyclerViewHolder,
        result: PaintingAuthorAggCard,
        position: Int,
        refreshLayout: OverAllHorizontalRefreshLayout
    ) {
        (refreshLayout as? View)?.postDelayed({
            loadMoreAndFinish(holder, result, position, refreshLayout)
        }, 500)
    }

    private fun loadMoreAndFinish(
        holder: RecyclerViewHolder,
        result: PaintingAuthorAggCard,
        position: Int,
        refreshLayout: OverAllHorizontalRefreshLayout
    ) {
        // The artist page is launched before the layout's load-more state is finished.
        openArtist(holder.context, result.commonId, position)
        // Ending the load-more state after the launch lets the layout accept another load-more
        // gesture later.
        refreshLayout.finishLoadMore()
    }
}
