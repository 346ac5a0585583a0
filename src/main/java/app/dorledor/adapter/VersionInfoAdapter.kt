/*
 * Shows each BookVersionInfo value in item_book_version_info rows through
 * PreloadingRecyclerAdapter and picks each label's background from its row position.
 */
package app.dorledor.adapter

import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookVersionInfo

class VersionInfoAdapter(list: List<BookVersionInfo>) :
    PreloadingRecyclerAdapter<BookVersionInfo>(R.layout.item_book_version_info, list) {

    override fun viewBindData(
        holder: RecyclerViewHolder,
        dataBean: BookVersionInfo?,
        position: Int
    ) {
        val txt_version = holder.itemView.findViewById<TextView>(R.id.tv_version)
        // dataBean must be non-null, since the !! throws on null.
        txt_version.text = dataBean!!.value

        // Positions 0 and 1 get their own backgrounds. Position 2 and every later position share
        // the 9b61c3 background, so only the first three rows differ.
        when (position) {
            0 -> txt_version.setBackgroundResource(R.drawable.background_round_6c7dd3)
            1 -> txt_version.setBackgroundResource(R.drawable.background_round_4c9dd3)
            2 -> txt_version.setBackgroundResource(R.drawable.background_round_9b61c3)
            else -> txt_version.setBackgroundResource(R.drawable.background_round_9b61c3)
        }

    }
}
