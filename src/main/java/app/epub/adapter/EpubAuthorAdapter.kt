/*
 * Shows book authors in list cells with the author's name, a summary and an avatar that Glide
 * loads with a default placeholder. Tapping a cell goes through ThrottleClickListener and opens a
 * ConfirmDialog with the name and summary, using the activity given to the constructor. Authors
 * whose summary is null or blank get no dialog, so their cells do nothing on tap.
 */
package app.epub.adapter

import android.widget.ImageView
import android.widget.TextView
import app.book2.BookAuthor
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.dialog.ConfirmDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener

class EpubAuthorAdapter(val activity: BaseActivity) :
    PreloadingRecyclerAdapter<BookAuthor>(R.layout.item_cell_epub_detail_author) {

    override fun viewBindData(holder: RecyclerViewHolder?, data: BookAuthor?, position: Int) {
        holder?.getView<TextView>(com.folioreader.R.id.tv_title)?.apply {
            text = data?.author ?: ""
        }

        holder?.getView<SpanBehindTextLayout>(R.id.sbtl_tv_subtitle)?.apply {
            text = data?.summary
        }

        holder?.getView<ImageView>(R.id.iv_author_avatar)?.apply {
            // Glide.with(holder.itemView) ties the load to this cell's view, and the placeholder
            // shows while the avatar loads.
            Glide.with(holder.itemView)
                .load(data?.avatar)
                .placeholder(R.drawable.icon_epub_default_author)
                .into(this)
        }

        holder?.itemView?.setOnClickListener(ThrottleClickListener({ onAuthorClicked(data) }))
    }

    private fun onAuthorClicked(data: BookAuthor?) {
        // With null data the safe-call chain yields a null summary, so isNullOrBlank is true and
        // no dialog opens.
        if (!data?.summary.isNullOrBlank()) {
            ConfirmDialog(activity).apply {
                title = data?.author
                content = data?.summary
                lineSpacing = 1.2f
                show()
            }
        }
    }

}
