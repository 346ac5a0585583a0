/*
 * Binds an ItemCard search result to an EntryItemView and makes the whole row clickable. A click
 * logs an analytics event through the parent fragment, if there is one, and then opens
 * RentaFenNodeDetailActivity for the entry's id.
 */
package app.search.card

import app.search.overall.ItemCard
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter
import app.search.result.SearchResultFragment

class EntryItem (
    var fragment: SearchResultFragment,
    var keyword : String) :
    ItemDelegate<ItemCard>() {

    override fun getLayoutRes(): Int {
        return R.layout.cell_searchresult_overall2_item
    }

    override fun onBindItem(
        adapter: MultiTypeAdapter,
        holder: RecyclerViewHolder,
        entry: ItemCard,
        position: Int,
        list: MutableList<Any>?
    ) {
        val entryView = holder.getView<EntryItemView>(R.id.entryItemView)
        entryView.bindEntry(entry, true, true)

        holder.setOnClickListener {
            //analy-begin
            fragment.parentFragment?.let {
                // The event has the same shape as the standalone article event, but type is
                // "item"; orderNum is the 1-based adapter position and orderNuminfo is always "1".
                AnalysisApi.clickModItem(it,
                    "overall", "result","type","item","cardMode","", "query",keyword,
                    "pageNum", entry.pageNum.toString(),
                    "ID", entry.id,
                    "orderNum", (position+1).toString(),
                    "orderNuminfo","1",
                    "queryID",fragment.getQueryId())
            }
            //analy-end
            RentaFenNodeDetailActivity.actionStart(holder.context,entry.id,162);
        }
    }
}
