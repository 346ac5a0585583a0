/*
 * Shows each EventNode in its own TimeSpacePillarView and reports taps to an optional
 * OnVeinActionListener. Binding gives the pillar the node, the shared filterManager and a bottom
 * inset, then registers a state listener that forwards card selections and blank taps. Recycling
 * clears the card manager, the bottom space and the offset so that a reused view starts fresh.
 * Attaching asks the pillar for a layout again after 100 ms.
 */
package app.pillar.adapter

import android.view.MotionEvent
import app.annotation2.NonNull
import app.annotation2.Nullable
import app.timespace.filter.FilterManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState

/**
 * 脉络碎片 Adapter
 */
class PillarVeinAdapter(@NonNull nodes: List<EventNode>, private val position: Int, @Nullable val filterManager: FilterManager?) : PreloadingRecyclerAdapter<EventNode>(R.layout.item_pillar_vein, nodes) {


    /**
     * Receives forwarded taps: onCardClick for a selected event card and onBlankTouch for a tap on
     * the pillar's tap handler.
     */
    interface OnVeinActionListener {
        fun onCardClick(@NonNull nodeInfo: EventNode, @NonNull layout: CardLayout)

        fun onBlankTouch(@Nullable event: MotionEvent?)
    }

    /**
     * Read only when a tap arrives, so a value assigned after binding still applies; while null,
     * taps are dropped.
     */
    @Nullable
    var listener : OnVeinActionListener? = null

    override fun onViewAttachedToWindow(@NonNull holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        val pillarView = holder.getView<TimeSpacePillarView>(R.id.pillar_view)
        pillarView?.postDelayed({ pillarView.requestLayout() }, 100)
    }

    override fun onViewRecycled(@NonNull holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        val pillarView = holder.getView<TimeSpacePillarView>(R.id.pillar_view)
        pillarView?.cardManager?.reset()
        pillarView?.bottomExtraSpace = 0
        // Puts the pillar back at its maximum vertical offset before the view is bound again.
        pillarView?.transY = pillarView.maxTransY
    }

    override fun viewBindData(@NonNull holder: RecyclerViewHolder, @NonNull node: EventNode, pos: Int) {
        val pillarView = holder.getView<TimeSpacePillarView>(R.id.pillar_view)
        pillarView.showVein(node)
        pillarView.filterManager = filterManager
        pillarView.background = null
        // Uses the adapter's constructor position, not pos, so every row gets the same inset.
        pillarView.setBottomInset(position)
        // A new listener object is registered on each bind and captures this row's pillarView.
        pillarView.setPillarStateListener(object : TimeSpacePillarView.PillarStateListener {
            override fun onStateAnimated(@NonNull pillarState: PillarState, animated: Boolean) {}

            override fun onNodeSelected(@NonNull baseNode: BaseNode, @NonNull layout: CardLayout) {
                if (baseNode is EventNode) {
                    // Event nodes with null or empty relations produce no card click.
                    if (baseNode.relations.isNullOrEmpty()) return
                    pillarView.getCardPosition(baseNode.id)
                    this@PillarVeinAdapter.listener?.onCardClick(baseNode, layout)
                }
            }

            override fun onScrollStateChanged(@NonNull pillarState: PillarState, startYear: Int) {}

            override fun onTapEvent(event: MotionEvent?) {
                pillarView.getCardPosition(0)
                listener?.onBlankTouch(event)
            }
        })
    }


}
