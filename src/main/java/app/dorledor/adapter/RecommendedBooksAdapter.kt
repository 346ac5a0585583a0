/*
 * Lists the books of one tag as tappable cards. Each row binds a BookSummary and gets a height of
 * 135dp when every title fits on one line, or 151dp otherwise. A tap opens the book detail screen
 * and logs the book ID together with the tag.
 */
package app.dorledor.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookSummary
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity
import kotlin.math.ceil
import app.util.ResUtils

class RecommendedBooksAdapter(private val activity: AppCompatActivity, private val tag: String, private val data: List<BookSummary>)
    : GroupItem<RelatedBookViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RelatedBookViewHolder {
        return RelatedBookViewHolder(parent, R.layout.item_related_book)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RelatedBookViewHolder, position: Int) {
        holder.bind(data[position])
        // The check scans every title, so all cards in the list share one height; it is run again
        // on each bind.
        if (allTitlesSingleLine()) {
            holder.itemView.layoutParams.height = ResUtils.dpToPx(135f).toInt()
        } else {
            holder.itemView.layoutParams.height = ResUtils.dpToPx(151f).toInt()
        }


        holder.itemView.setOnClickListener {
            openBookDetail(position, it)
        }
    }

    private fun openBookDetail(position: Int, view: View) {
        BookDetailActivity.startWithId(activity, data[position].bookId)
        // Logged after the detail screen is started.
        AnalysisApi.clickModItem(activity, "recommendBook",
                "result", "bookID", data[position].bookId, "tag", tag)
    }

    /**
     * Estimates the line count by measuring the text at 13sp, dividing by an 80dp width and
     * rounding up. At 2x density, text 170px wide against 160px gives ceil(1.06) = 2. Word
     * wrapping is not modelled.
     */
    private fun countLines(text: String): Int {
        val paint = Paint().apply { textSize = ResUtils.spToPx(13f) }
        val width = paint.measureText(text)

        return ceil(width.toDouble() / ResUtils.dpToPx(80f)).toInt()
    }

    /**
     * Stops at the first title that needs more than one line; an empty list counts as single-line.
     */
    private fun allTitlesSingleLine(): Boolean {
        data.forEach {
            if (countLines(it.title) > 1) {
                return false
            }
        }
        return true
    }
}
