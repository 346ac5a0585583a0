package searchbook

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.book.SearchBookContract
import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.list.ListBaseFragment
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.book.model.bean.SearchBookItem
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView
import search.book.SearchBookPresenter

/**
 * The book tab of the search results for the "keyword" argument. A row opens the book's detail
 * page.
 */
class SearchBookFragment : ListBaseFragment(), SearchBookContract.View2 {

    private var presenter: SearchBookPresenter? = null
    private var keyword = ""

    override fun getLayoutId(): Int = R.layout.fragment_searchresult_book

    override fun getRecyclerViewId(): Int = R.id.rv_searchResult_book

    override fun getRefreshLayoutId(): Int = R.id.srl_searchResult_book

    override fun initViews(view: View?, bundle: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun loadData(bundle: Bundle?) {
        keyword = arguments?.getString("keyword") ?: ""
    }

    override fun loadData2() {
        presenter = SearchBookPresenter(this, keyword)
        addPresenter(presenter!!)
        presenter?.loadSearchResults(false)
    }

    override fun onRetry() {
        presenter?.loadSearchResults(false)
    }

    override fun onRefresh() {
        presenter?.loadSearchResults(true)
    }

    override fun onLoadMore() {
        presenter?.loadNextPage()
    }

    override fun getAdapter(): AdapterOperations<*> {
        val adapter = object : PreloadingRecyclerAdapter<SearchBookItem>(R.layout.item_searchresult_book) {
            override fun viewBindData(holder: RecyclerViewHolder, item: SearchBookItem, pos: Int) {
                holder.getView<BookItemView>(R.id.bookItemView).bindBook(item, false, true)
            }
        }
        adapter.setOnItemClickListener { _, position, item ->
            AnalysisApi.clickModItem(requireParentFragment(), "book", "result",
                "type", "book",
                "cardMode", "",
                "query", keyword,
                "pageNum", (position + 1).toString(),
                "ID", item.id,
                "orderNum", (position + 1).toString(),
                "queryID", item.searchId
            )
            BookDetailActivity.startWithId(requireContext(), item.id)
        }
        return adapter
    }
}
