/*
 * Configures the mind map layout with fixed pixel spacings, a dp_34 vertical header offset and
 * three levels with fixed weights. onAttach does nothing. It also declares the callback interface
 * that AILadderMindMapAdapter invokes when a node's action icon is tapped.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.view.View
import app.certificate.TreeNodeItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.view.mindMap.LayoutManager
import com.brimemex.dls.marble.common.view.mindMap.MindMapView

class AILadderMindMapLayout : LayoutManager(
    /* horizontalSpacing = */R.dimen.dp_17.getDimen().toInt(),
    /* verticalSpacing = */R.dimen.dp_12.getDimen().toInt(),
    /* lineWeightSpacing = */R.dimen.dp_5.getDimen().toInt()
) {
    override fun onAttach(mindMapView: MindMapView) {

    }

    override fun getHeaderOffset(): Pair<Int, Int> =
        Pair(0, R.dimen.dp_34.getDimen().toInt())

    override fun getLevelCount(): Int = 3


    /**
     * Level 0 weighs 167, level 1 weighs 73, and level 2 or any higher level weighs 250.
     */
    override fun getLevelWeight(level: Int): Int {

        return when (level) {
            0 -> 167
            1 -> 73
            else -> 250
        }

    }


    interface ItemClickListener {
        fun onItemAction(view: View, item: TreeNodeItem)
    }

}
