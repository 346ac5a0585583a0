/*
 * Binds a painting-aggregation card: a title, a count label, an optional "view more" link and a
 * horizontal list of the card's paintings backed by PaintingAggItem. The link and the list's
 * load-more gesture both lead to handleClick. handleClick logs a "more" analytics event, then
 * opens the category details for commonId, or asks the listener to switch the results to the IMAGE
 * type when that ID is blank.
 */
package app.search.card

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.callback.SearchResultTypeCallback
import app.search.overall.PaintingInfoAggCard
import app.search.result.SearchResultFragment
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allPainting.categoryDetails.ui.CategoryDetailsActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

/**
 * listener may be null; handleClick with a blank category then only logs.
 */
class PaintingAggBinder(var fragment: SearchResultFragment, var keyword: String, var listener: SearchResultTypeCallback? = null) : ItemDelegate<PaintingInfoAggCard>() {

    override fun getLayoutRes(): Int = R.layout.cell_searchresult_overall2_painting_agg

    override fun onBindItem(adapter: MultiTypeAdapter, holder: RecyclerViewHolder, item: PaintingInfoAggCard, position: Int, payloads: List<Any>?) {

        holder.getView<TextView>(com.folioreader.R.id.tv_title).text = item.showName
        // With allNum 25 the label reads "(25张)"; zero or a negative count leaves it empty.
        if (item.allNum > 0) {
            holder.getView<TextView>(R.id.tv_sumCount).text = "(${item.allNum}张)"
        } else {
            holder.getView<TextView>(R.id.tv_sumCount).text = ""
        }

        if (item.isContentFull) {
            holder.setVisible(R.id.layout_viewMore, true)
            holder.setOnClickListener(R.id.layout_viewMore) { v ->
                handleClick(holder.context, item.commonId, position)
            }
        } else {
            holder.setVisible(R.id.layout_viewMore, false)
        }

        val rv = holder.getView<RecyclerView>(R.id.rv_agg)
        val refreshLayout = holder.getView<OverAllHorizontalRefreshLayout>(R.id.refreshLayout)

        // A null cardContent hides the whole refresh layout, list included. Otherwise load-more is
        // enabled only when isContentFull is true, so pulling past the end acts like the "view
        // more" link.
        if (item.cardContent != null) {
            refreshLayout.visibility = View.VISIBLE
            refreshLayout.setLoadMoreEnabled(item.isContentFull)
            // After 500 ms handleClick runs and then finishLoadMore is called on the same object,
            // ending the loading state. If the callback argument is not a View, nothing is posted.
            refreshLayout.setOnLoadMoreListener {
                //load more invoked
                //handled like a click on more painting
                (it as? View)?.postDelayed({
                    handleClick(holder.context, item.commonId, position).run {
                        it.finishLoadMore()
                    }
                }, 500L)
            }
            // A new adapter and a new horizontal layout manager are created on every bind. The
            // adapter receives the page number and this card's position along with the content.
            val adapter = PaintingAggItem(fragment, keyword, PaintingInfoAggCard.DATA_TYPE, item.pageNum, position, item.cardContent)
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            refreshLayout.visibility = View.GONE
        }


    }

    /**
     * The analytics event needs a parent fragment, but the navigation below runs whether or not it
     * was sent. orderNum is the card position plus one.
     */
    fun handleClick(context: Context, categoryId: String, position: Int) {
        fragment.parentFragment?.let {
            AnalysisApi.clickModItem(it,
                    "overall",
                    "more",
                    "query",
                    keyword,
                    "orderNum",  //order
                    (position + 1).toString(),
                    "cardMode", //card mode
                    PaintingInfoAggCard.DATA_TYPE.paramName,
                    "ID",
                    categoryId,
                    "queryID", //query id
                    fragment.getQueryId()
            )
        }
        // isBlank treats both an empty ID and an all-whitespace ID as no category, which sends the
        // user to the IMAGE result type instead of a details page.
        if (categoryId.isBlank()) {
            listener?.onResultTypeSelected(SearchResultType.IMAGE)
        } else {
            CategoryDetailsActivity.actionStart(context, categoryId)
        }
    }
}
