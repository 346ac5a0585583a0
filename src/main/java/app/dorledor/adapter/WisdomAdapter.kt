/*
 * A group section that lists the wisdom entries of one BookDetail. Every row shows the entry's
 * content, and all rows but the last show a divider. Tapping an entry that has an abstractVolumnId
 * opens BookReadTextActivity for that volume with its content and logs a "proverb" click. Entries
 * without one do nothing on tap.
 */
package app.dorledor.adapter

import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookReadTextActivity

class WisdomAdapter(
    private val activity: AppCompatActivity,
    private val book: BookDetail,
    private val bookId: String
) : GroupItem<WisdomViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WisdomViewHolder {
        return WisdomViewHolder(
            parent,
            R.layout.item_book_classic
        )
    }

    override fun getItemCount(): Int {
        return book.wisdom.size
    }

    override fun onBindViewHolder(holder: WisdomViewHolder, position: Int) {
        val wisdom = book.wisdom[position]
        holder.bind(wisdom)
        // With three entries, positions 0 and 1 show the divider and position 2 hides it. Both
        // branches set it, so a recycled holder is always reset.
        if (position == book.wisdom.size - 1) {
            holder.setDividerVisible(false)
        } else {
            holder.setDividerVisible(true)
        }
        holder.itemView.setOnClickListener {
            // TextUtils.isEmpty treats null and "" alike, so either one skips both the navigation
            // and the analytics call.
            if (!TextUtils.isEmpty(book.wisdom[position].abstractVolumnId)) {
                BookReadTextActivity.actionStart(
                    activity, bookId,
                    book.wisdom[position].abstractVolumnId, book.wisdom[position].content
                )
                AnalysisApi.clickModItem(
                    activity,
                    "proverb",
                    "result",
                    "volumnID",
                    book.wisdom[position].abstractVolumnId
                )
            }
        }
    }
}
