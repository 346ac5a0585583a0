/*
 * Shows a nested list of items that represent an entry, built once in init from
 * NodeDetailV2.represent. RepresentItemAdapter binds each item's image and name. A row opens that
 * item's detail screen only when the item has an id.
 */
package app.rentafen.cell

import androidx.recyclerview.widget.RecyclerView
import app.binding.CellNodeDetailRepresentBinding
import app.community.article.Represent
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity

class RepresentSection(
    recyclerView: RecyclerView,
    detail: NodeDetailV2,
) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_represent) {
    init {
        val binding = CellNodeDetailRepresentBinding.bind(view)
        // The list contents are set once here. The adapter is not kept, so it is not updated later
        // from this section.
        binding.represent.adapter = RepresentItemAdapter().apply {
            this.updateAll(detail.represent)
        }
        // Added once in init, so the spacing decoration is not applied twice to the nested list.
        binding.represent.addItemDecoration(SpacingDecoration(0, 1, 17f, 0f, 0f))
    }

    class RepresentItemAdapter :
        BaseRecyclerAdapter<Represent>(R.layout.cell_nodedetail_represent_item) {

        override fun viewBindData(holder: RecyclerViewHolder, t: Represent, position: Int) {
            with(holder) {
                // The image size is fixed at 80 by 104 dp, converted to pixels, with a gray color
                // shown as the placeholder.
                setImageVisibleWithPlaceHolderAndSize(
                    R.id.iv_representIcon,
                    t.avatar,
                    com.folioreader.R.color.gray,
                    ResUtils.roundDpToPx(80f),
                    ResUtils.roundDpToPx(104f)
                )
                setText(R.id.tv_representName, t.itemName)
                // A null or empty itemId clears the listener, so a recycled holder cannot keep an
                // earlier row's click.
                if (t.itemId.isNullOrEmpty()) {
                    setOnClickListener(null)
                } else {
                    // Unlike RelationshipsSection, this click opens the detail screen without
                    // logging anything first.
                    setOnClickListener { view ->
                        RentaFenNodeDetailActivity.actionStart(
                            view.context,
                            t.itemId,
                            162
                        )
                    }
                }
            }
        }
    }
}
