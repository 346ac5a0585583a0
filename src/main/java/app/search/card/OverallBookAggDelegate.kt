/*
 * Binds one search-result card of books in one of two layouts. With more than one book it shows a
 * horizontal list, and with exactly one it shows a single book row. With an empty or null list it
 * hides the card container. The list branch builds a new inner adapter and layout manager on every
 * bind, and wires the refresh layout's load-more gesture to postLoadMore. Every book click reports
 * an analytics event through the fragment's parent when one exists, then opens the detail screen
 * by book id.
 */
package app.search.card

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.callback.SearchResultTypeCallback
import app.search.overall.BookAggCard
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookCoverView
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.horizontalLoadMore.OverAllHorizontalRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

// 横向的书籍
class OverallBookAggDelegate(
    var fragment: SearchResultFragment,
    var keyword: String, //搜索词
    var listener: SearchResultTypeCallback? = null // 查看更多的点击监听 修改Tab type
) :ItemDelegate<BookAggCard>() {
    override fun getLayoutRes(): Int = R.layout.cell_searchresult_overall2_book_agg
    override fun onBindItem(adapter: MultiTypeAdapter, holder: RecyclerViewHolder, item: BookAggCard, position: Int, payloads: MutableList<Any>?) {

        // 标题
        (holder.getView<TitleStickView>(R.id.titleStickView)).setTitle(item.showName)

        val listContainer: View = holder.getView(R.id.listContainer)
        val refreshLayout: OverAllHorizontalRefreshLayout = holder.getView(R.id.refreshLayout)
        val bookAGG: RecyclerView = holder.getView(R.id.rv_bookAGG)
        val bookItemView: BookItemView = holder.getView(R.id.bookItemView)

        // hasData is null only when cardContent is null or empty, because both other branches end
        // in a Unit-returning call. For example, 3 books take the list branch, 1 book takes the
        // single row, and 0 books give null.
        val hasData = item.cardContent?.run {
            if (size > 1) {
                bookItemView.visibility = View.GONE
                listContainer.visibility = View.VISIBLE
                // The card's adapter position becomes orderBase, so inner clicks can report both
                // the card's rank and the book's rank within it.
                bookAGG.adapter = BookAggAdapter(this, item.pageNum, position)
                bookAGG.layoutManager = LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false)
                refreshLayout.run {
                    setOnLoadMoreListener {
                        postLoadMore(position, it)
                    }
                    // Load-more swiping is allowed only when the card reports its content as full.
                    if ( item.isContentFull) {
                        setLoadMoreEnabled(true)
                    } else {
                        setLoadMoreEnabled(false)
                    }
                }
            } else if (size ==1){
                // Only one branch's view is made visible, so a recycled holder never shows both
                // the list and the single row.
                listContainer.visibility =View.GONE
                bookItemView.visibility =View.VISIBLE
                bookItemView.bindBook(this[0], false,false)
                bookItemView.setOnClickListener {
                    fragment.parentFragment?.let {
                        // orderNuminfo is fixed at "1" because this row holds the only book of the
                        // card.
                        AnalysisApi.clickModItem(it,"overall","result","type","book","cardMode","itemBook","query",keyword,"pageNum",item.pageNum.toString(),"orderNum",(position+1).toString(),"orderNuminfo","1","ID",this[0].id,"queryID",fragment.getQueryId())
                    }
                    BookDetailActivity.startWithId(holder.context, this[0].id)
                }
            } else {
                null
            }
        }

        // The container id comes from a different R class than the other views here, and it is
        // toggled on every bind so recycled holders do not keep a stale state.
        if (hasData == null) {
            holder.setVisible(com.view.text.R.id.container, false)
        }else {
            holder.setVisible(com.view.text.R.id.container, true)
        }
    }

    // 加载更多：延迟上报并切换到书籍Tab
    private fun postLoadMore(position: Int, it: OverAllHorizontalRefreshLayout) {
        (it as? View)?.postDelayed({
            // Without a parent fragment the analytics call is skipped, but the tab switch and
            // finishLoadMore still run after the delay.
            fragment.parentFragment?.let { parent ->
                AnalysisApi.clickModItem(parent,"overall","more","query",keyword,"orderNum",(position+1).toString(),"cardMode","itemBook")
            }
            // With no listener the tab stays unchanged, but the load-more state is still finished.
            listener?.onResultTypeSelected(SearchResultType.BOOK)
            // The load-more state is finished only after the 500 ms delay, so the loading
            // indicator stays up until then.
            it.finishLoadMore()
        },500)
    }

    /**
     * As an inner class it reads the outer fragment and keyword when reporting clicks.
     */
    inner class BookAggAdapter(data: List<BookBean>, var pageNum: Int, val orderBase:Int): PreloadingRecyclerAdapter<BookBean>(R.layout.item_searchresult_overall2_bookagg,  data) {
        override fun viewBindData(holder: RecyclerViewHolder, book: BookBean, position: Int) {
            val bookCoverView = holder.getView<BookCoverView>(R.id.bookCoverView)
            bookCoverView.setBook(book)
            holder.setTextVisible(R.id.tv_bookName, book.bookName)
            // A new listener is set on each bind and replaces the previous one, capturing this
            // book and position. For the card at position 2 and its third book, orderNum is "3"
            // and orderNuminfo is "3".
            holder.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    fragment.parentFragment?.let {
                        AnalysisApi.clickModItem(it,"overall","result","type","book","cardMode","itemBook","query",keyword,"pageNum",pageNum.toString(),"ID",book.id,"orderNum",(orderBase +1).toString(),"orderNuminfo",(position+1).toString())
                    }
                    BookDetailActivity.startWithId(holder.context, book.id)
                }

            })
        }

    }
}
