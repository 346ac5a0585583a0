/*
 * Adapter with at most one row, the author section of a book detail page. showDetail stores the
 * book and sets the count to 1, and clear sets it back to 0. Both call notifyDataSetChanged, so
 * the row appears or disappears. When the row is bound, bindAuthors fills a horizontal inner list
 * with the book's authors through a new EpubAuthorAdapter.
 */
package app.epub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EpubDetailAuthorBinding
import app.book2.BookInfo2
import app.knowledge.detail.SimpleViewHolder
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration

class EpubDetailAuthorAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val activity: BaseActivity
) : RecyclerView.Adapter<SimpleViewHolder>() {

    /**
     * clear does not reset this, only the count, so the last book stays stored after the section
     * is hidden.
     */
    var detail: BookInfo2? = null

    // 0 until a detail is shown, then 1 (a single author section)
    private var itemCount: Int = 0

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // While detail is null the inflated cell is left unbound.
        detail?.let { bindAuthors(it, holder.itemView) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): SimpleViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_epub_detail_author, viewGroup, false)
        return SimpleViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id makes it the only view type.
        return R.layout.cell_epub_detail_author
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * This does not notify the RecyclerView, so callers must call a notify method afterwards, as
     * showDetail and clear do.
     */
    fun setCount(count: Int) {
        this.itemCount = count
    }

    fun getCount(): Int {
        return itemCount
    }

    fun showDetail(detail: BookInfo2) {
        this.detail = detail
        setCount(1)
        notifyDataSetChanged()
    }

    /**
     * A fresh layout manager and EpubAuthorAdapter are set on each bind, so rebinding replaces the
     * author list instead of adding to it.
     */
    fun bindAuthors(detail: BookInfo2, view: View) {
        this.detail = detail
        val binding = EpubDetailAuthorBinding.bind(view)
        binding.tvAuthor.text = "作者"
        binding.authorRecyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // Turns off nested scrolling for the inner horizontal list.
        binding.authorRecyclerView.isNestedScrollingEnabled = false
        val authorAdapter = EpubAuthorAdapter(activity)
        binding.authorRecyclerView.adapter = authorAdapter
        // The cell view can be bound more than once, so this guard keeps a single 24dp spacing
        // decoration instead of stacking one per bind.
        if (binding.authorRecyclerView.itemDecorationCount == 0) {
            binding.authorRecyclerView.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(24f)))
        }
        authorAdapter.addAll(detail.author)
    }

    fun clear() {
        setCount(0)
        notifyDataSetChanged()
    }
}
