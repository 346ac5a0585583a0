/*
 * A group section that lists related AncientBookItem versions, one row each, bound through
 * AncientBookViewHolder. Tapping a row opens BookDetailActivity for that item's bookId and records
 * a "relatedBook" click event carrying the same bookId.
 */
package app.dorledor.adapter

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dorleDor.bean.AncientBookItem
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity

class BookVersionAdapter(
    private val activity: AppCompatActivity,
    private val versions: List<AncientBookItem>
) : GroupItem<AncientBookViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AncientBookViewHolder {
        // Every row uses item_book_version whatever the viewType is.
        return AncientBookViewHolder(
            parent,
            R.layout.item_book_version
        )
    }

    override fun getItemCount(): Int {
        return versions.size
    }

    override fun onBindViewHolder(holder: AncientBookViewHolder, position: Int) {
        holder.bind(versions[position])
        // The handler keeps the position from bind time and reads versions[position] again when
        // tapped, both for navigation and for the analytics call.
        holder.itemView.setOnClickListener {
            val bookId = versions[position].bookId
            BookDetailActivity.startWithId(activity, bookId)
            AnalysisApi.clickModItem(
                activity,
                "relatedBook",
                "result",
                "bookID",
                versions[position].bookId
            )
        }
    }
}
