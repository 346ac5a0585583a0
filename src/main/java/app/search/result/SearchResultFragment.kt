package app.search.result

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.card.AudioCardData
import app.chronology.ChronologyCard
import app.search.callback.SearchResultTypeCallback
import app.search.card.AbPathBinder
import app.search.card.ArticleAggItem
import app.search.card.ArticleItem
import app.search.card.AudioResultCard
import app.search.card.ChronologyResultItem
import app.search.card.CircleRecommendDelegate
import app.search.card.CommunityCardDelegate
import app.search.card.DomainHistoryCell
import app.search.card.EntryItem
import app.search.card.ImageAggCard
import app.search.card.InferBinder
import app.search.card.MusicAggCell
import app.search.card.MusicCardCell
import app.search.card.OverallBookAggDelegate
import app.search.card.OverallBookDelegate
import app.search.card.OverallHardInsertCard
import app.search.card.OverallPaintingCard
import app.search.card.OverallRecommendItem
import app.search.card.OverallUserCard
import app.search.card.OverallVideoCard
import app.search.card.PaintingAggBinder
import app.search.card.PaintingCardItem
import app.search.card.PillarResultItem
import app.search.card.RelationCardDelegate
import app.search.card.TimeMapCardDelegate
import app.search.community.CommunityItem
import app.search.contract.SearchContract
import app.search.overall.AbPathCard
import app.search.overall.ArticleAggCard
import app.search.overall.ArticleBean
import app.search.overall.BookAggCard
import app.search.overall.CircleItem2
import app.search.overall.InferCard
import app.search.overall.ItemCard
import app.search.overall.MusicCard
import app.search.overall.MusicItemCard
import app.search.overall.PagedItem
import app.search.overall.PaintingAuthorAggCard
import app.search.overall.PaintingInfoAggCard
import app.search.overall.PaintingItem
import app.search.overall.PictureAggCard
import app.search.overall.PriraVan
import app.search.overall.RecommendCard
import app.search.overall.RelationCard
import app.search.overall.TextCard
import app.search.overall.TimeMapSection
import app.search.overall.UserAggSection
import app.search3.SearchResultPresenter
import base.BaseView
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean
import hardinsert.HardInsertSection
import recyclerview.multitype.MultiTypeAdapter
import videoresult.VideoAggItem

/**
 * The overall ("all") tab of the search results: every kind of card the overall search returns,
 * each drawn by its own delegate, page after page. The keyword comes in the arguments under
 * "keyword"; the query id is the search id of the results shown, which the cards report with their
 * clicks. A card's "more" link switches the result tab through the result type callback.
 */
class SearchResultFragment : ListBaseFragment(), SearchContract.SearchView, BaseView {

    private val keyword: String by lazy { arguments?.getString("keyword") ?: "" }
    private var presenter: SearchResultPresenter? = null
    private var queryId: String? = null
    private var resultTypeCallback: SearchResultTypeCallback? = null
    private val typeCallback = SearchResultTypeCallback { resultTypeCallback?.onResultTypeSelected(it) }

    fun setResultTypeCallback(callback: SearchResultTypeCallback?) {
        resultTypeCallback = callback
    }

    fun getQueryId(): String? = queryId

    override fun getLayoutId(): Int = R.layout.fragment_searchresult_overall

    override fun getRecyclerViewId(): Int = R.id.rv_searchResult_overall

    override fun getRefreshLayoutId(): Int = R.id.srl_searchResult_overall

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun getAdapter(): AdapterOperations<*> = MultiTypeAdapter()
        .registerDelegate(ItemCard::class.java, EntryItem(this, keyword))
        .registerDelegate(RecommendCard::class.java, OverallRecommendItem(this, keyword))
        .registerDelegate(ArticleBean::class.java, ArticleItem(this, keyword))
        .registerDelegate(ArticleAggCard::class.java, ArticleAggItem(this, keyword, typeCallback))
        .registerDelegate(BookBean::class.java, OverallBookDelegate(this, keyword))
        .registerDelegate(BookAggCard::class.java, OverallBookAggDelegate(this, keyword, typeCallback))
        .registerDelegate(PaintingInfoAggCard::class.java, PaintingAggBinder(this, keyword, typeCallback))
        .registerDelegate(PaintingAuthorAggCard::class.java, OverallPaintingCard(this, keyword))
        .registerDelegate(PaintingItem::class.java, PaintingCardItem(this, keyword))
        .registerDelegate(PictureAggCard::class.java, ImageAggCard(this, keyword, typeCallback))
        .registerDelegate(InferCard::class.java, InferBinder(this, keyword))
        .registerDelegate(AbPathCard::class.java, AbPathBinder(this, keyword))
        .registerDelegate(RelationCard::class.java, RelationCardDelegate(this, keyword))
        .registerDelegate(TimeMapSection::class.java, TimeMapCardDelegate(this, keyword))
        .registerDelegate(UserAggSection::class.java, OverallUserCard(this, keyword, typeCallback))
        .registerDelegate(CommunityItem::class.java, CommunityCardDelegate(this, keyword))
        .registerDelegate(TextCard::class.java, DomainHistoryCell(this, keyword))
        .registerDelegate(MusicCard::class.java, MusicCardCell(this, keyword))
        .registerDelegate(MusicItemCard::class.java, MusicAggCell(this, keyword, typeCallback))
        .registerDelegate(CircleItem2::class.java, CircleRecommendDelegate(this, keyword))
        .registerDelegate(PriraVan::class.java, PillarResultItem(this, keyword))
        .registerDelegate(VideoAggItem::class.java, OverallVideoCard(this, keyword))
        .registerDelegate(ChronologyCard::class.java, ChronologyResultItem(this, keyword))
        .registerDelegate(HardInsertSection::class.java, OverallHardInsertCard(this, keyword))
        .registerDelegate(AudioCardData::class.java, AudioResultCard(this, keyword))

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun loadData2() {
        presenter = SearchResultPresenter(this, keyword).also {
            addPresenter(it)
            it.refresh(false)
        }
    }

    override fun onRefresh() {
        presenter?.refresh(true)
    }

    override fun onLoadMore() {
        presenter?.loadNextPage()
    }

    override fun onRetry() {
        presenter?.refresh(false)
    }

    override fun showSearchText(text: String?) {
        queryId = text
    }

    override fun showResult(list: List<PagedItem>?, isLastPage: Boolean) {
        refreshList(list.orEmpty(), isLastPage)
    }

    override fun showRefreshResult(list: List<PagedItem>?, isLastPage: Boolean) {
        refreshList(list.orEmpty(), isLastPage)
    }

    override fun showMoreResult(list: List<PagedItem>?, isLastPage: Boolean) {
        appendList(list.orEmpty(), isLastPage)
    }

    override fun showLoadError() {
        showError()
    }

    override fun showRefreshError() {
        refreshLayout?.finishRefresh(false)
    }

    override fun showLoadMoreError() {
        showLoadMoreFailed()
    }
}
