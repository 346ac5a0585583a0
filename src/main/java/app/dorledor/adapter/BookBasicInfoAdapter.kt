/*
 * Shows key/value rows of basic book info, writing each key and its list of values joined into one
 * comma-separated string.
 */
package app.dorledor.adapter

import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.book.model.bean.BookBasicInfo

class BookBasicInfoAdapter(datas: MutableList<BookBasicInfo>) :
        PreloadingRecyclerAdapter<BookBasicInfo>(R.layout.item_book_basic_info, datas) {
    override fun viewBindData(holder: RecyclerViewHolder, t: BookBasicInfo, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_key).text = t.key
        var valueStr = ""
        // Adds ", " after every value except the last, so ["A","B","C"] becomes "A, B, C"; an
        // empty list leaves the text empty.
        t.value.forEachIndexed { index, s ->
            valueStr += s
            if (index != t.value.size - 1) {
                valueStr += ", "
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_value).text = valueStr

    }
}
