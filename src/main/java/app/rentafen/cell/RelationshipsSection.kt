/*
 * Builds a section that lists how this entry relates to other entries, plus a button that opens a
 * screen for the current item. All setup runs once in init from the NodeDetailV2 passed in.
 * RelationshipItemAdapter binds each Relationship row's avatar, name and relation text. Only when
 * the related item has an id does the row log the click against the shared lifecycleOwner and open
 * that entry's detail screen.
 */
package app.rentafen.cell

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellNodedetailRelationshipsBinding
import app.community.article.Relationship
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SpacingDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.RentaFenNodeDetailActivity
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity

/**
 * 与其他条目的关系
 */
class RelationshipsSection(
    lifecycleOwner: LifecycleOwner,
    recyclerView: RecyclerView,
    detail: NodeDetailV2,
) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_relationships) {
    init {
        // Binds to the view SingleViewAdapter already inflated from the section layout, so no new
        // view is created.
        val binding = CellNodedetailRelationshipsBinding.bind(view)
        binding.relationships.adapter = RelationshipItemAdapter(lifecycleOwner).apply {
            updateAll(detail.relationships)
        }
        // Added in init, which runs once per section, so the decoration is applied a single time
        // rather than stacking.
        binding.relationships.addItemDecoration(SpacingDecoration(0, 1, 12f, 0f, 0f))
        // The click logs "relationButton" before it starts the activity with the current entry's
        // itemId.
        binding.checkDetailButton.setOnClickListener { view ->
            AnalysisApi.clickModItem(lifecycleOwner, "", "relationButton")
            StarDrareTecActivity.actionStart(view.context, detail.itemId)
        }

    }

    /**
     * Keeps the lifecycleOwner only so that row clicks can be logged against it.
     */
    class RelationshipItemAdapter(
        private val lifecycleOwner: LifecycleOwner,
    ) : BaseRecyclerAdapter<Relationship>(R.layout.cell_nodedetail_relationships_item) {

        override fun viewBindData(holder: RecyclerViewHolder, t: Relationship, position: Int) {
            with(holder) {
                // Loads the avatar into a circular image, with a gray circle drawable as its
                // placeholder.
                setCircleImageUrlVisibleWithPlaceHolder(
                    R.id.iv_relationshipIcon,
                    t.avatar,
                    R.drawable.icon_default_circle_gray
                )
                setText(R.id.tv_name, t.name)
                setText(R.id.tv_relationship, t.relation)
                // Clearing the listener matters because holders are recycled. Without it, a row
                // with no itemId could keep the click of an earlier row that had one.
                if (t.itemId.isNullOrEmpty()) {
                    setOnClickListener(null)
                } else {
                    // Logs "relationOpen" with the node id as a key-value pair, then opens the
                    // related entry's detail screen.
                    setOnClickListener { view ->
                        AnalysisApi.clickModItem(
                            lifecycleOwner,
                            "",
                            "relationOpen",
                            "nodeID",
                            t.itemId
                        )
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
