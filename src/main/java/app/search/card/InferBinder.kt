/*
 * Binds an inferred-results card: a title, an optional "view more" link, and content shown in one
 * of three ways according to how many entries it holds. A single entry fills an EntryItemView; two
 * or more fill a grid of four image-and-name slots; an empty or null list hides both. Every entry
 * click logs an analytics event through the parent fragment and then opens
 * RentaFenNodeDetailActivity with the entry's id. The link opens InferMoreActivity instead.
 * bindEntity fills one grid slot and is called four times with slot indexes 0 to 3.
 */
package app.search.card

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.search.overall.InferCard
import app.search.result.SearchResultFragment
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.InferMoreActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView
import image3.ImageLoader
import recyclerview.multitype.ItemDelegate
import recyclerview.multitype.MultiTypeAdapter

class InferBinder(var fragment: SearchResultFragment, var keyword: String) : ItemDelegate<InferCard>() {
    override fun getLayoutRes(): Int = R.layout.cell_searchresult_overall2_infer

    /**
     * Fills one grid slot. A null entry hides the image and text with INVISIBLE rather than GONE,
     * so the slot keeps its layout space.
     */
    private fun bindEntity(context: Context, entry: InferCard.InferEntry?, imageView: ImageView, textView: TextView, pageNumber: Int, itemPosition: Int, subPosition: Int) {
        if (entry == null) {
            imageView.visibility = View.INVISIBLE
            textView.visibility = View.INVISIBLE
        } else {
            // Visibility is reset here because a recycled holder may have hidden this slot for a
            // shorter list.
            imageView.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            ImageLoader.newRequest(context)
                    .url(entry.imageUrl)
                    .circleCrop()
                    .errorText(entry.name, entry.id)
                    .setCache(true, true)
                    .into(imageView)
                    .start()

            textView.text = entry.name

            // The image and the text log the same fields, except that the text's cardMode comes
            // from InferCard.DATA_TYPE.paramName. orderNum is the card's 1-based position and
            // orderNuminfo the slot's 1-based index: card position 4 in slot 1 logs "5" and "2".
            imageView.setOnClickListener(View.OnClickListener {
                fragment.parentFragment?.let {
                    AnalysisApi.clickModItem(it,
                            "overall",
                            "result",
                            "query",
                            keyword,
                            "type",
                            "item",
                            "cardMode",
                            "infer",
                            "pageNum",
                            pageNumber.toString(),
                            "ID",
                            entry.id,
                            "orderNum",  //order
                            (itemPosition + 1).toString(),
                            "orderNuminfo",
                            (subPosition + 1).toString()
                    )
                }
                RentaFenNodeDetailActivity.actionStart(context, entry!!.id, 162)
            })

            textView.setOnClickListener(View.OnClickListener {
                fragment.parentFragment?.let {
                    AnalysisApi.clickModItem(it,
                            "overall",
                            "result",
                            "query",
                            keyword,
                            "type",
                            "item",
                            "cardMode", //card mode
                            InferCard.DATA_TYPE.paramName,
                            "pageNum",
                            pageNumber.toString(),
                            "ID",
                            entry.id,
                            "orderNum",  //order
                            (itemPosition + 1).toString(),
                            "orderNuminfo",
                            (subPosition + 1).toString()
                    )
                }

                RentaFenNodeDetailActivity.actionStart(context, entry!!.id, 162)
            })
        }

    }

    override fun onBindItem(adapter: MultiTypeAdapter, holder: RecyclerViewHolder, infer: InferCard, position: Int, payloads: List<Any>?) {

        holder.setText(com.folioreader.R.id.tv_title, infer.showName)

        // The link appears only when isContentFull is true. Its click logs a "more" event and
        // passes the card's title and allNum to the full-list screen.
        holder.setVisible(R.id.layout_viewMore, infer.isContentFull)
        holder.setOnClickListener(R.id.layout_viewMore) { v ->
            fragment.parentFragment?.let {
                AnalysisApi.clickModItem(it,
                        "overall",
                        "more",
                        "cardMode",
                        "infer",
                        "query",
                        keyword,
                        "pageNum",
                        infer.pageNum.toString(),
                        "orderNum",  //order
                        (position + 1).toString(),
                        "queryID", //query id
                        fragment.getQueryId()
                )
            }
            InferMoreActivity.start(holder.context, infer.showName, infer.allNum)
        }

        // Chooses the layout by size. With 3 entries the grid fills slots 1 to 3 and slot 4
        // becomes invisible; entries past the fourth are not shown.
        val list = infer.cardContent
        if (list.isNullOrEmpty()) {
            holder.setVisible(R.id.entryItemView, false)
            holder.setVisible(R.id.inferContainer, false)
        } else if (list.size == 1) {
            holder.setVisible(R.id.entryItemView, true)
            holder.setVisible(R.id.inferContainer, false)
            // The cast requires the first element to be an EntryItemView.EntryItemModel; any other
            // type throws ClassCastException during binding.
            holder.getView<EntryItemView>(R.id.entryItemView).bindEntry(list[0] as EntryItemView.EntryItemModel, true, false)
            // A lone entry always logs orderNuminfo "1", matching the first grid slot.
            holder.setOnClickListener(R.id.entryItemView) { v ->
                fragment.parentFragment?.let {
                    AnalysisApi.clickModItem(it,
                            "overall",
                            "result",
                            "type",
                            "item",
                            "cardMode",
                            "infer",
                            "query",
                            keyword,
                            "pageNum",
                            infer.pageNum.toString(),
                            "ID",
                            list[0].id,
                            "orderNum",  //order
                            (position + 1).toString(),
                            "orderNuminfo",
                            "1"
                    )
                }
                RentaFenNodeDetailActivity.actionStart(holder.context, list[0].id, 162)
            }
        } else {
            // Both containers get their visibility set in every branch so that a recycled holder
            // never shows the other layout's stale content.
            holder.setVisible(R.id.entryItemView, false)
            holder.setVisible(R.id.inferContainer, true)
            val context = holder.context
            // getOrNull returns null past the end of the list, which makes bindEntity hide that
            // slot.
            bindEntity(context, list.getOrNull(0), holder.getView(R.id.img1), holder.getView(R.id.tv1), infer.pageNum, position, 0)
            bindEntity(context, list.getOrNull(1), holder.getView(R.id.img2), holder.getView(R.id.tv2), infer.pageNum, position, 1)
            bindEntity(context, list.getOrNull(2), holder.getView(R.id.img3), holder.getView(R.id.tv3), infer.pageNum, position, 2)
            bindEntity(context, list.getOrNull(3), holder.getView(R.id.img4), holder.getView(R.id.tv4), infer.pageNum, position, 3)
        }

    }
}
