/*
 * Builds the related-books cell of a node detail page once, in its init block, from a
 * NodeDetailV2. The header text depends on philosophyType, and PhilBooksAdapter fills the
 * horizontal list. A right-side load that opens MoreZalnoMexActivity is enabled only for long
 * lists. PhilBooksAdapter reads that enable flag through the shared binding to set the last item's
 * end margin, and opens a book's detail page on click.
 */
package app.rentafen.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ZalnoMexCellBinding
import app.community.article.PhilosophyBook
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.zalnoMex.MoreZalnoMexActivity

class ZalnoMexGroup(recyclerView: RecyclerView, detail: NodeDetailV2) :
    SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_zalnomex) {

    companion object {
        /**
         * Opens the full list with the node's itemId, which must be non-null, and the header text
         * shown at the moment of the load.
         */
        private fun openMoreZalnoMex(binding: ZalnoMexCellBinding, detail: NodeDetailV2) {
            MoreZalnoMexActivity.actionStart(
                binding.rightLoadZalnoMex.context,
                detail.itemId!!,
                binding.tvZalnoMexCellName.text.toString())
        }
    }

    init {
        // All setup happens here, and detail is not kept as a field. The cell therefore shows the
        // detail it was constructed with.
        val binding = ZalnoMexCellBinding.bind(view)

        // Only 0 and 1 set a header; any other philosophyType leaves the layout's own text.
        when (detail.philosophyType) {
            1 -> {
                binding.tvZalnoMexCellName.text = ResUtils.getString(
                    R.string.school_philosophy_works)
            }
            0 -> {
                binding.tvZalnoMexCellName.text = ResUtils.getFormattedString(
                    R.string.related_books_of_somebody,
                    detail.itemName)
            }
        }

        val booksAdapter = PhilBooksAdapter(binding)
        // The data is loaded before the adapter is attached to the list.
        booksAdapter.updateAll(detail.philBooks)
        binding.rvZalnoMex.adapter = booksAdapter
        binding.rvZalnoMex.addItemDecoration(SpacingDecoration(
            0, 1, 8f,
            0f, 8f))

        // More than 20 books enables the load: 20 books exactly does not, 21 does.
        binding.rightLoadZalnoMex.enableLoad = detail.philBooks.size > 20
        binding.rightLoadZalnoMex.onRightLoad = {
            openMoreZalnoMex(binding, detail)
        }
    }

    class PhilBooksAdapter(private val binding: ZalnoMexCellBinding)
        : PreloadingRecyclerAdapter<PhilosophyBook>(R.layout.cell_nodedetail_philbooks_item) {

        companion object {
            private fun openItemDetail(item: PhilosophyBook, v: View) {
                // A null or empty itemId shows a toast instead of navigating.
                if (item.itemId.isNullOrEmpty()) {
                    AHToastUtils.showFormattedResToast(R.string.book_no_itemId_tip)
                } else {
                    RentaFenNodeDetailActivity.actionStart(v.context, item.itemId!!.toString(),
                        162)
                }
            }
        }

        override fun viewBindData(holder: RecyclerViewHolder, item: PhilosophyBook, position: Int) {
            // The cover is requested at 80x104 dp, converted to pixels.
            holder.setImageVisibleWithPlaceHolderAndSize(R.id.iv_bookCover, item.bookUrl,
                com.folioreader.R.color.gray, ResUtils.roundDpToPx(80f), ResUtils.roundDpToPx(104f))
            holder.setText(R.id.tv_bookName, item.bookName)
            holder.setText(R.id.tv_author, item.bookPublish)
            // 仅调整右边距，其余边距保持默认
            if (position == itemCount - 1) {
                // The last item leaves 8dp before the load area when loading is enabled, and 20dp
                // otherwise.
                if (binding.rightLoadZalnoMex.enableLoad) {
                    holder.itemView.setMargins(end = ResUtils.roundDpToPx(8f))
                } else {
                    holder.itemView.setMargins(end = ResUtils.roundDpToPx(20f))
                }
            } else {
                holder.itemView.setMargins(end = 0)
            }
            holder.setOnClickListener { v ->
                openItemDetail(item, v)
            }
        }

    }

}
