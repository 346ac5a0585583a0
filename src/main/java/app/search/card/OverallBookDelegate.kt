/*
 * Binds a single book row in the search results, and on click reports an analytics event before
 * opening the book's detail screen. The event carries an empty cardMode, the book's own pageNum
 * and the adapter position plus one as orderNum.
 */
package app.search.card

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.BookItemView
import app.search.result.SearchResultFragment
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder

class OverallBookDelegate(var fragment: SearchResultFragment, var keyword: String) :ItemDelegate<BookBean>() {
    override fun getLayoutRes(): Int = R.layout.cell_searchresult_overall2_book
    override fun onBindItem(adapter: MultiTypeAdapter, holder: RecyclerViewHolder, book: BookBean, position: Int, payloads: MutableList<Any>?) {
        val bookItemView: BookItemView = holder.getView(R.id.bookItemView)
        bookItemView.bindBook(book,true,true)
        holder.setOnClickListener {
            fragment.parentFragment?.let {
                // orderNuminfo is fixed at "1", and the event is skipped entirely when the
                // fragment has no parent.
                AnalysisApi.clickModItem(it,"overall","result","query",keyword,"type","book","cardMode","","pageNum",book.pageNum.toString(),"ID",book.id,"orderNum",(position+1).toString(),"orderNuminfo","1","queryID",fragment.getQueryId())
            }
            // The detail screen opens whether or not analytics was reported.
            BookDetailActivity.startWithId(holder.context, book.id)
        }
    }

}
