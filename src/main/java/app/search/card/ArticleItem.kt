/*
 * Binds a single article search result to an ArticleItemView with its category hidden and makes
 * the row clickable. A click first logs an analytics event through the parent fragment, if there
 * is one. It then opens the article on the native screen when contentType is 1, or as an H5 page
 * otherwise.
 */
package app.search.card

import app.search.overall.ArticleBean
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import app.search.result.SearchResultFragment

class ArticleItem constructor(var fragment: SearchResultFragment, var keyword: String) :
    ItemDelegate<ArticleBean>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_article
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        item: ArticleBean,
        position: Int,
        list: MutableList<Any>?
    ) {
        val articleItemView = holder.getView<ArticleItemView>(R.id.articleItemView)
        articleItemView.bindArticle(item, showCategory = false)

        // The listener is replaced on every bind, so it always uses the current item and position
        // rather than those of a recycled row.
        holder.setOnClickListener {

            //analy-begin
            fragment.parentFragment?.let {
                // Unlike a slot in the aggregated card, a standalone article logs an empty
                // cardMode and a fixed orderNuminfo of "1". Its pageNum is taken directly from the
                // item, with no slot offset added.
                AnalysisApi.clickModItem(
                    it, "overall", "result",
                    "type", "article", "cardMode", "",
                    "query", keyword, "pageNum", item.pageNum.toString(),
                    "ID", item.id,
                    "orderNum", (position+1).toString(),
                    "orderNuminfo", "1",
                    "queryID",fragment.getQueryId()
                )
            }
            //analy-end

            if (item.contentType == 1) {
                // contentType 1 opens the native article screen. The holder's context must
                // implement ActivityContext, or the cast throws.
                NewArticleActivity.actionStartByArticleId(
                    holder.context as ActivityContext,
                    item.id,
                    item.itemId
                )
            } else {
                // Every contentType other than 1 takes this H5 path, using the same id(2, …) form
                // as the aggregated article card.
                H5Builder.from(holder.context).id(2, item.id).start()
            }
        }
    }
}
