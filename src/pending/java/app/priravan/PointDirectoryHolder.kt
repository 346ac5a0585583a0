/*
 * Binds a bare pillar point by coloring it from the node type. Directory nodes use color_fa6b52
 * when leftDir is true and color_63a0fb otherwise. Event nodes use their level-2 style's
 * pointColor, falling back to color_63a0fb. Any other node uses color_63a0fb.
 */
package app.priravan

import androidx.compose.runtime.internal.StabilityInferred
import app.timespace.filter.buildLabelStyle
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.DirectoryNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.PillarLayoutManager
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.PillarPointView
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView

@StabilityInferred(parameters = 0)
class PointDirectoryHolder(val pointView: PillarPointView) : PillarLayoutManager.BaseCardViewHolder(pointView) {

    /**
     * Passed to buildLabelStyle for event nodes.
     */
    override var level: Int = 2

    override fun bindData(
        node: BaseNode,
        leftDir: Boolean,
        maxWIdth: Int,
        listener: TimeSpacePillarView.PillarStateListener?
    ) {
        // This override does not call super.bindData; it only stores the node and sets the point
        // color.
        bindNode = node
        val color = if(node is DirectoryNode){
            ResUtils.getColor(if(leftDir) R.color.color_fa6b52 else R.color.color_63a0fb)
        }else if(node is EventNode){
            val style = node.buildLabelStyle(level)
            style.pointColor ?: ResUtils.getColor(R.color.color_63a0fb)
        }else{
            ResUtils.getColor(R.color.color_63a0fb)
        }
        pointView.innerColor = color
    }
}
