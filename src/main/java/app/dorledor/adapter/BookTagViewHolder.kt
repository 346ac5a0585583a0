/*
 * Shows one tag group: the tag text above a horizontal list of that tag's books, which a
 * RecommendedBooksAdapter drives.
 */
package app.dorledor.adapter

import app.view.inflateView
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookGroup

class BookTagViewHolder(private val activity: AppCompatActivity, parent: ViewGroup, @LayoutRes layoutRes: Int)
    : RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {
    private val tagView: TextView = itemView.findViewById(R.id.tv_books_tag)
    private val booksView: RecyclerView = itemView.findViewById(R.id.rv_related_books)


    fun bind(item: BookGroup) {
        tagView.text = item.tag

        val context = itemView.context
        // A new layout manager and a new adapter are created on every bind, so a recycled holder
        // drops the previous group's list. The tag is passed on for click analytics.
        booksView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        booksView.adapter = RecommendedBooksAdapter(activity, item.tag, item.books)
    }
}
