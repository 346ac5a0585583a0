/*
 * Turns TreeNodeItem data into node views for a MindMapView and builds the connectors between
 * them. A node's style type picks a root title card, a picture node or a text option with an
 * action icon. A connector is either a straight line to one end or a tree-shaped bracket spanning
 * several children, tinted by level. Taps on a text option's action icon go, with the node, to the
 * listener set from outside.
 */
package dorbelor

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.binding.ItemTeenMindMapImgBinding
import app.binding.MindMapViewLineBinding
import app.binding.MindMapViewLineTreeBinding
import app.binding.TeenMindMapRootItemBinding
import app.binding.TeenMindMapTextOptionBinding
import app.certificate.TreeNodeItem
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.view.mindMap.BaseAdapter2
import com.brimemex.dls.marble.common.view.mindMap.MindMapView
import shape.ShapeUtils

class MindMapNodeAdapter(mindMapView: MindMapView) : BaseAdapter2<TreeNodeItem>() {

    private val inflater = LayoutInflater.from(mindMapView.context)
    /**
     * Size of a connector end dot; half of it is subtracted so connector ends line up with node
     * centres.
     */
    private val nodeSize = R.dimen.dp_6.getDimen().toInt()
    /**
     * Read at click time, so a listener set after the views were created still receives taps.
     */
    var listener: MindMapRobotNode.RobotClickListener? = null

    override fun createView(data: TreeNodeItem): View {
        // Every node must have a non-null style, or this throws. Any type other than the two named
        // ones gets the text option layout.
        return when (data.style!!.type) {
            "teen_root" -> {
                TeenMindMapRootItemBinding.inflate(inflater).apply {
                    tvTitle.text = data.title
                }.root
            }
            "teen_img" -> {
                val binding = ItemTeenMindMapImgBinding.inflate(inflater)
                binding.ivImg.setImageResource(
                    when (data.style!!.localImgId) {
                        1 -> R.drawable.icon_teen_mind_map_img_1
                        2 -> R.drawable.icon_teen_mind_map_img_2
                        3 -> R.drawable.icon_teen_mind_map_img_3
                        else -> R.drawable.icon_teen_mind_map_img_1
                    }
                )
                binding.root
            }
            else -> {
                TeenMindMapTextOptionBinding.inflate(inflater).apply {
                    tvOption.text = data.title
                    // backgroundColor must be a string Color.parseColor accepts, such as
                    // "#RRGGBB"; otherwise this throws IllegalArgumentException.
                    tvOption.background = ShapeUtils.createStrokeShape(
                        ResUtils.getColor(R.color.white),
                        R.dimen.dp_1.getDimen().toInt(),
                        Color.parseColor(data.style!!.backgroundColor),
                        R.dimen.dp_6.getDimen()
                    )
                    // INVISIBLE rather than GONE keeps the icon's space, so options with and
                    // without actions keep the same layout.
                    ivAction.visibility = if (data.canEdit || data.canDelete) View.VISIBLE else View.INVISIBLE
                    ivAction.setOnClickListener {
                        listener?.onClick(it, data)
                    }
                }.root
            }
        }
    }

    override fun createConnector(
        level: Int,
        start: Int,
        startOffset: Int,
        length: Int,
        parentHeight: Int,
        vararg endOffset: Int
    ): ConnectorView {
        // Past level 0 the connector starts topOffset earlier and grows by the same amount, so its
        // far end stays at length. For example, length 100, start 20 and topOffset 4 give
        // realLength 84 placed from 16, ending at 100.
        val topOffset = if (level > 0) R.dimen.dp_4.getDimen().toInt() else 0
        val realLength = length - start + topOffset

        // Without further end points a straight line is drawn, otherwise a tree-shaped connector
        return if (endOffset.isEmpty()) {
            // Subtracting half of nodeSize centres the line on startOffset.
            val realStartOffset = startOffset - nodeSize / 2
            val binding = MindMapViewLineBinding.inflate(inflater)
            // A raw 0 height spec is MeasureSpec.UNSPECIFIED, so the height comes from the content
            // while the width is fixed to realLength.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(realLength, View.MeasureSpec.EXACTLY),
                0
            )
            // Level 1 maps to orange, 2 to blue and 3 to green; any other level, 0 included, falls
            // back to blue. Each image below uses the same mapping.
            binding.ivLine.setBackgroundResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_h_orange
                    2 -> R.drawable.icon_mind_map_view_line_h_blue
                    3 -> R.drawable.icon_mind_map_view_line_h_green
                    else -> R.drawable.icon_mind_map_view_line_h_blue
                }
            )
            binding.ivStart.setImageResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_start_orange
                    2 -> R.drawable.icon_mind_map_view_line_start_blue
                    3 -> R.drawable.icon_mind_map_view_line_start_green
                    else -> R.drawable.icon_mind_map_view_line_start_blue
                }
            )
            // The end dot reuses the start images, so both ends of a line look alike.
            binding.ivEnd.setImageResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_start_orange
                    2 -> R.drawable.icon_mind_map_view_line_start_blue
                    3 -> R.drawable.icon_mind_map_view_line_start_green
                    else -> R.drawable.icon_mind_map_view_line_start_blue
                }
            )
            // Negative elevation draws the connector beneath node views left at the default
            // elevation of 0.
            ConnectorView(binding.root.apply { elevation = -1F }, start - topOffset, realStartOffset)
        } else {
            // endOffset holds the other children's ends as x, y pairs, so its last value is the
            // last child's centre. For example, with parentHeight 40, nodeSize 6, endOffset
            // [128, 130] and startOffset 85: realStartOffset is 37, height is 133, and
            // realTopOffset is 85 - 66 - 18 = 1 in integer division.
            val realStartOffset = parentHeight - nodeSize / 2
            val height = endOffset.last() + nodeSize / 2
            val realTopOffset = startOffset - height / 2 - realStartOffset / 2

            val binding = MindMapViewLineTreeBinding.inflate(inflater).apply {
                // Only the line image is translated by realTopOffset; the top and bottom dots are
                // not moved here.
                lineImage.translationY = realTopOffset.toFloat()
            }
            // The tree is measured as height - realStartOffset tall, which is 96 in the example
            // above: from the first child's centre to the last's, with half a dot at each end.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(realLength, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height - realStartOffset, View.MeasureSpec.EXACTLY)
            )
            binding.lineImage.setBackgroundResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_tree_root_orange
                    2 -> R.drawable.icon_mind_map_view_line_tree_root_blue
                    3 -> R.drawable.icon_mind_map_view_line_tree_root_green
                    else -> R.drawable.icon_mind_map_view_line_tree_root_blue
                }
            )
            binding.topImage.setImageResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_start_orange
                    2 -> R.drawable.icon_mind_map_view_line_start_blue
                    3 -> R.drawable.icon_mind_map_view_line_start_green
                    else -> R.drawable.icon_mind_map_view_line_start_blue
                }
            )
            binding.bottomImage.setImageResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_start_orange
                    2 -> R.drawable.icon_mind_map_view_line_start_blue
                    3 -> R.drawable.icon_mind_map_view_line_start_green
                    else -> R.drawable.icon_mind_map_view_line_start_blue
                }
            )
            ConnectorView(binding.root.apply { elevation = -1F }, start - topOffset, realStartOffset)
        }
    }

    override fun getNodeType(data: TreeNodeItem): Int {
        // A picture node's type is its image id, or 0 when that is null; root nodes, text options
        // and id-0 picture nodes all share type 0.
        return if (data.style!!.type == "teen_img") (data.style?.localImgId ?: 0) else 0
    }

    override fun getChildData(parent: TreeNodeItem): List<TreeNodeItem> {
        // A null children list is treated as a leaf.
        return parent.children ?: emptyList()
    }
}
