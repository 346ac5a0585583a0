/*
 * Renders a search-result card that shows up to three related articles under a title built from
 * the card's showName, plus an optional "view more" row. onBindItem fills three fixed
 * ArticleItemView slots in order from cardContent and hides any slot, and the divider line above
 * it, that has no article. bindArticleClick gives each shown slot a listener that logs the click
 * through AnalysisApi and then opens the article, either natively or as an H5 page. The "view
 * more" row logs its own event and passes SearchResultType.ARTICLE to the optional callback, which
 * is what switches the results to the article type.
 */
package app.search.card

import android.view.View
import app.search.callback.SearchResultTypeCallback
import app.search.overall.ArticleAggCard
import app.search.overall.ArticleBean
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.NewArticleActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import app.search.result.SearchResultFragment

class ArticleAggItem constructor(
    var fragment: SearchResultFragment, var keyword: String,
    var articleClickListener: SearchResultTypeCallback? = null
) : ItemDelegate<ArticleAggCard>(
) {
    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_article_agg
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        articleAGGBean: ArticleAggCard,
        position: Int,
        list: MutableList<Any>?
    ) {
        holder.setText(R.id.tv_title, "${articleAGGBean.showName}-相关文章")

        // Both branches set the row's visibility because holders are recycled; without the else
        // branch, a card without full content could keep a "view more" row left over from an
        // earlier bind.
        when (articleAGGBean.isContentFull) {
            true -> {
                holder.setVisible(R.id.layout_viewMore, true)
                holder.setOnClickListener(R.id.layout_viewMore) {
                    //analy-begin
                    fragment.parentFragment?.let {
                        AnalysisApi.clickModItem(
                            it,
                            "overall",
                            "more",
                            "cardMode",
                            ArticleAggCard.DATA_TYPE.paramName,
                            "query",
                            keyword,
                            "orderNum",
                            (position+1).toString()
                        )
                    }
                    //analy-end
                    articleClickListener?.onResultTypeSelected(SearchResultType.ARTICLE)
                }
            }
            else -> holder.setVisible(R.id.layout_viewMore, false)
        }

        val cardContent = articleAGGBean.cardContent
        if (cardContent != null) {
            //初始化
            val articleView1 = holder.getView<ArticleItemView>(R.id.articleItemView1)
            val line1 = holder.getView<View>(R.id.line1)
            val articleView2 = holder.getView<ArticleItemView>(R.id.articleItemView2)
            val line2 = holder.getView<View>(R.id.line2)
            val articleView3 = holder.getView<ArticleItemView>(R.id.articleItemView3)
            // start is the 0-based index of the slot being bound. Slots fill strictly in order, so
            // the first slot gets 0, the second 1 and the third 2. It is not incremented after the
            // third slot because nothing follows it.
            var start = 0
            //文章1
            cardContent.getOrNull(0)?.apply {
                articleView1.visibility = View.VISIBLE
                articleView1.bindArticle(this, showCategory = false)
                bindArticleClick(articleView1, this, articleAGGBean.pageNum, position, start)
                start++
            } ?: run {
                articleView1.visibility = View.GONE
            }
            //文章2
            cardContent.getOrNull(1)?.apply {
                // line1 separates slot 1 from slot 2, so it shows only when a second article
                // exists; line2 follows the same rule for the third slot.
                line1.visibility = View.VISIBLE
                articleView2.visibility = View.VISIBLE
                articleView2.bindArticle(this, showCategory = false)
                bindArticleClick(articleView2, this, articleAGGBean.pageNum, position, start)
                start++
            } ?: run {
                line1.visibility = View.GONE
                articleView2.visibility = View.GONE
            }
            //文章3
            cardContent.getOrNull(2)?.apply {
                line2.visibility = View.VISIBLE
                articleView3.visibility = View.VISIBLE
                articleView3.bindArticle(this, showCategory = false)
                bindArticleClick(articleView3, this, articleAGGBean.pageNum, position, start)
            } ?: run {
                line2.visibility = View.GONE
                articleView3.visibility = View.GONE
            }
        }

    }


    /**
     * Attaches the click handler for one card slot, where index is the slot's 0-based position.
     * The reported pageNum is page + index, so page 2 in the third slot logs "4", and orderNuminfo
     * is index + 1. The listener is set again on every bind, so it always captures the current
     * article and card position.
     */
    private fun bindArticleClick(
        view: View,
        article: ArticleBean,
        page: Int,
        position: Int,
        index: Int
    ) {
        view.setOnClickListener {
            //analy-begin
            fragment.parentFragment?.let {
                AnalysisApi.clickModItem(
                    it, "overall", "result",
                    "type", "article", "cardMode", "itemArticle",
                    "query", keyword, "ID", article.id,
                    "pageNum", (page + index).toString(),
                    "orderNum", (position+1).toString(),
                    "orderNuminfo", (index+1).toString(),
                    "queryID",fragment.getQueryId()
                )
            }
            //analy-end

            if (article.contentType == 1) {
                // Requires the view's context to implement ActivityContext. If it does not, the
                // cast throws.
                NewArticleActivity.actionStartByArticleId(
                    view.context as ActivityContext,
                    article.id,
                    article.itemId
                )
            } else {
                // Any contentType other than 1, including unset values, opens the article as an H5
                // page addressed by id(2, article.id).
                H5Builder.from(view.context).id(2, article.id).start()
            }
        }
    }
}
