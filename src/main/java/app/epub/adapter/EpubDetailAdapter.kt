/*
 * Shows a single "more info" cell for a book. getItemCount always reports one item, and that cell
 * is filled only once detail has been set, normally through updateDetail, which stores the book
 * and rebinds the list. bindDetailView writes the publisher, length and size lines, hiding each
 * one whose source string is null or empty.
 */
package app.epub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellEpubDetailMoreInfoBinding
import app.book2.BookInfo2
import app.knowledge.detail.SimpleViewHolder
import app.util.ResUtils
import com.brimemex.dls.marble.R

class EpubDetailAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
) : RecyclerView.Adapter<SimpleViewHolder>() {

    /**
     * Stays null until a book is supplied; while it is null, onBindViewHolder leaves the inflated
     * cell with its layout defaults.
     */
    var detail: BookInfo2? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_epub_detail_more_info, parent, false)
        )
    }

    fun updateDetail(detail: BookInfo2) {
        this.detail = detail
        // A full data-set change is enough because the adapter only ever has one item to rebind.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 1

    /**
     * The layout resource id doubles as the only view type, matching the layout inflated in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_epub_detail_more_info
    }

    /**
     * Also overwrites the stored detail, so a direct call changes what later binds display.
     */
    fun bindDetailView(detail: BookInfo2, itemView: View) {
        this.detail = detail
        // Binds to the holder's existing view instead of inflating a new one, so recycled cells
        // are reused.
        val detailInfo = CellEpubDetailMoreInfoBinding.bind(itemView)

        if (detail.publisher.isNullOrEmpty()){
            detailInfo.publish.visibility = View.GONE
        }else{
            detailInfo.publish.visibility = View.VISIBLE
        }
        detailInfo.publish.text = ResUtils.getFormattedString(R.string.epub_detail_publish, detail.publisher.toString())


        detailInfo.bookNumber.text = ResUtils.getFormattedString(R.string.epub_detail_book_number, detail.length.toString())

        // The same null-or-empty rule decides visibility for publisher, length and size, e.g. a
        // length of "" hides bookNumber.
        if (detail.length.isNullOrEmpty()){
            detailInfo.bookNumber.visibility = View.GONE
        }else{
            detailInfo.bookNumber.visibility = View.VISIBLE
        }
        if (detail.size.isNullOrEmpty()){
            detailInfo.bookSize.visibility = View.GONE
        }else{
            detailInfo.bookSize.visibility = View.VISIBLE
        }
        detailInfo.bookSize.text = ResUtils.getFormattedString(R.string.epub_detail_book_size, detail.size.toString())
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        detail?.let {
            bindDetailView(it, holder.itemView)
        }
    }
}
