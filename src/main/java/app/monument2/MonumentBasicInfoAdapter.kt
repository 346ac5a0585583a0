/*
 * Binds each basic-info entry of a monument to a row that shows the key as a label and the text as
 * link text. Long-pressing the content copies it to the clipboard and shows a toast. The list is
 * passed to the base adapter, which calls viewBindData for each row.
 */
package app.monument2

import app.monument.detail.MonumentDetail
import app.util.ClipboardUtils
import app.util.ResUtils
import app.util.StringUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils

class MonumentBasicInfoAdapter(list: List<MonumentDetail.BasicInfoItem>) :
    PreloadingRecyclerAdapter<MonumentDetail.BasicInfoItem>(R.layout.item_monument_basic_info, list) {

    override fun viewBindData(holder: RecyclerViewHolder, item: MonumentDetail.BasicInfoItem?, position: Int) {
        // The !! throws if the base adapter passes a null item, so rows must never hold nulls.
        holder.setText(R.id.tv_item_info_label, item!!.key)
        val linkTextView = holder.itemView.findViewById<LinkTextView>(R.id.tv_item_info_content)
        linkTextView.setLinkText(StringUtils.parseLinkText(item.text))
        // Long press copies the shown text to the clipboard
        linkTextView.setOnLongClickListener {
            // Copies the rendered text after parseLinkText, not the raw item.text.
            ClipboardUtils.setClipboardText(linkTextView.text.toString())
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.copied_to_clipboard))
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

}
