/*
 * Shows one optional cell on a book detail page that holds the first chapter preview and the
 * catalogue label. The cell exists only while `count` is 1: `showDetail` stores the book and sets
 * it to 1, and `clear` sets it back to 0. `onBindViewHolder` hands the stored book to
 * `bindHeader`, which fills the labels, shows or hides the preview views, and wires both clicks to
 * the constructor callbacks and an analytics event.
 */
package app.epub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.EpubDetailChapterBinding
import app.book2.BookInfo2
import app.knowledge.detail.SimpleViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class EpubChapterAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val onStartClick: (data: BookInfo2) -> Unit,
    val onChapterClick: () -> Unit
) : RecyclerView.Adapter<SimpleViewHolder>(), StudyPlanAnalytics {

    /**
     * The last book passed to `showDetail` or `bindHeader`; while it is null, binding leaves the
     * inflated cell untouched.
     */
    var detail: BookInfo2? = null

    // 0 hides the chapter cell, 1 shows it
    var count: Int = 0

    override fun anlsLifecycleOwner(): LifecycleOwner = lifecycleOwner

    /**
     * Every position reports the same layout id, so all cells share one view type and one holder
     * pool.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_epub_detail_chapter
    }

    override fun getItemCount() = count

    /**
     * Only the count is reset, so `detail` keeps the old book until the next `showDetail`.
     */
    fun clear() {
        this.count = 0
        notifyDataSetChanged()
    }

    fun showDetail(detail: BookInfo2) {
        this.detail = detail
        this.count = 1
        // A full data-set change makes the cell rebind, so a new book replaces every field and
        // listener.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        detail?.run {
            bindHeader(this, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder(inflater.inflate(R.layout.cell_epub_detail_chapter, parent, false))
    }

    /**
     * The binding is rebuilt from the root view on each bind rather than kept, and the listeners
     * below are replaced each time so they capture this call's book.
     */
    fun bindHeader(detail: BookInfo2, root: View) {
        this.detail = detail
        val binding = EpubDetailChapterBinding.bind(root)
        binding.catalogueNumberText.text = "共${detail.totalChapter}章"
        // A null, empty or whitespace-only `firstChapter` hides all five preview views; the
        // catalogue label still shows the chapter total.
        if (detail.firstChapter.isNullOrBlank()) {
            binding.apply {
                chapterContentText.visibility = View.GONE
                chapterTitleText.visibility = View.GONE
                startReadText.visibility = View.GONE
                coverView.visibility = View.GONE
                gapView.visibility = View.GONE
            }
        } else {
            binding.apply {
                chapterContentText.visibility = View.VISIBLE
                chapterTitleText.visibility = View.VISIBLE
                startReadText.visibility = View.VISIBLE
                coverView.visibility = View.VISIBLE
                gapView.visibility = View.VISIBLE
            }
        }
        binding.chapterContentText.text = detail.firstChapter ?: ""
        // Only the start button is throttled; the catalogue click below is a plain listener. Each
        // handler runs its callback before logging the event.
        binding.startReadText.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            onStartClick(detail)
            anlsClick("ebookRead", "") {
                it["albumID"] = detail.id.orEmpty()
                it["albumName"] = detail.title.orEmpty()
            }
        }))
        binding.catalogueNumberText.setOnClickListener {
            onChapterClick()
            anlsClick("ebookCata", "") {
                it["albumID"] = detail.id.orEmpty()
                it["albumName"] = detail.title.orEmpty()
            }
        }
    }
}
