/*
 * Shows a single cell holding a nested horizontal grid of the book's recommended books.
 * `showDetail` stores the book and triggers a rebind, and `bindMoreBooks` then sets up the inner
 * list. It adds a divider once, turns off nested scrolling, picks one or two rows from the list
 * size, and attaches exposure tracking. Finally it sets a fresh `EpubMoreBookAdapter` filled with
 * `recommendBooks`.
 */
package app.epub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EpubDetailMoreBookBinding
import app.book2.BookInfo2
import app.book2.RecommendedBook
import app.knowledge.detail.SimpleViewHolder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class EpubMoreBooksAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<SimpleViewHolder>(),
    StudyPlanAnalytics {

    var detail: BookInfo2? = null
    /**
     * Holds the row count from the latest bind and is overwritten each time `bindMoreBooks` runs.
     */
    var spanCount = 1

    override fun anlsLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_epub_detail_more_book
    }

    override fun getItemCount() = 1

    fun showDetail(detail: BookInfo2) {
        this.detail = detail
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        detail?.run {
            bindMoreBooks(this, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder(inflater.inflate(R.layout.cell_epub_detail_more_book, parent, false))
    }

    fun bindMoreBooks(detail: BookInfo2, root: View) {
        this.detail = detail
        val binding = EpubDetailMoreBookBinding.bind(root)
        // Checking the decoration count keeps a rebound cell from stacking a second divider. The
        // divider and the layout manager take their context from the outer list.
        if (binding.moreBookRecyclerView.itemDecorationCount == 0) binding.moreBookRecyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL).apply {
                setDrawable(ResUtils.getDrawable(R.drawable.shape_white_20_dp))
            }
        )
        // With nested scrolling off, the inner grid does not pass nested scroll events to its
        // parents.
        binding.moreBookRecyclerView.isNestedScrollingEnabled = false
        // Two rows only when there are more than six recommended books
        spanCount = if (detail.recommendBooks.isNullOrEmpty() || detail.recommendBooks!!.size <= 6
        ) 1 else 2
        binding.moreBookRecyclerView.layoutManager = GridLayoutManager(
            recyclerView.context, spanCount
        ).apply {
            // In a horizontal grid the span count is the number of rows, and the items run
            // sideways.
            orientation = RecyclerView.HORIZONTAL
        }
        ExposureTracker.trackExposure(binding.moreBookRecyclerView, lifecycleOwner)
        // A new adapter replaces the previous one on every bind, so the list reflects only this
        // book's recommendations.
        val adapter: BaseRecyclerAdapter<RecommendedBook> = EpubMoreBookAdapter(lifecycleOwner)
        binding.moreBookRecyclerView.adapter = adapter
        adapter.addAll(detail.recommendBooks)
    }
}
