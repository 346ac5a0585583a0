/*
 * Holds one ancient-book row. bind stores the item, then fills the title, the time and an author
 * line built from period, author and writing style. That line is handed to a LinkTextView.
 */
package app.dorledor.adapter

import app.view.inflateView
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.folioreader.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.AncientBookItem

class AncientBookViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
    : RecyclerView.ViewHolder(parent.inflateView(layoutRes)) {
    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: AncientBookItem

    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val timeView: TextView = itemView.findViewById(com.brimemex.dls.marble.R.id.tv_time)
    private val authorView: LinkTextView = itemView.findViewById(com.brimemex.dls.marble.R.id.tv_author)

    fun bind(item: AncientBookItem) {
        this.item = item

        titleView.text = item.title
        timeView.text = item.time

        // With a non-empty period the line reads "[period] author writeWay", e.g. period Tang,
        // author Li and writeWay poem give "[Tang] Li poem". Otherwise the bracket part is
        // dropped.
        val authorStr = if (!TextUtils.isEmpty(item.period)) {
            "[" + item.period + "] " + item.author + " " + item.writeWay
        } else {
            item.author + " " + item.writeWay
        }

        authorView.setLinkText(authorStr)

    }
}
