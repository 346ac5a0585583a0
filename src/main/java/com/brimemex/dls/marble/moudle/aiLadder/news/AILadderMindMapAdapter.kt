/*
 * Supplies a MindMapView with everything it needs to draw a tree of TreeNodeItem: child lists, a
 * type key per node, a view per node and connector views between levels. createView chooses one of
 * three layouts from style.type: a Compose text box for "teen_root", a local image for "teen_img",
 * and otherwise a bordered text option whose action icon reports clicks to clickListener through
 * dispatchItemClick. createConnector builds either a single straight line or a bracket that spans
 * several children, coloured by level and measured to exact pixel sizes. Both methods use the
 * shared inflater, taken from the view's context at construction, and the dp_6 spacing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.binding.ItemTeenMindMapImgBinding
import app.binding.MindMapViewLineBinding
import app.binding.MindMapViewLineTreeBinding
import app.binding.TeenMindMapTextOptionBinding
import app.certificate.TreeNodeItem
import shape.ShapeUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.view.mindMap.BaseAdapter2
import com.brimemex.dls.marble.common.view.mindMap.MindMapView
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked

class AILadderMindMapAdapter(mindMapView: MindMapView) : BaseAdapter2<TreeNodeItem>() {

    /**
     * Spacing in whole pixels; createConnector subtracts half of it from each end of a connector.
     */
    val spacing = R.dimen.dp_6.getDimen().toInt()
    val inflater: LayoutInflater = LayoutInflater.from(mindMapView.context)
    /**
     * May stay null, in which case action clicks are dropped by the safe call in
     * dispatchItemClick.
     */
    var clickListener: AILadderMindMapLayout.ItemClickListener? = null

    /**
     * Requires style to be non-null, since !! throws otherwise. Image nodes are keyed by
     * localImgId, with 0 when it is null, and every other node is keyed 0. An image node with no
     * id therefore shares a key with text nodes.
     */
    override fun getNodeType(data: TreeNodeItem): Int {
        return if (data.style!!.type == "teen_img") {
            data.style?.localImgId ?: 0
        } else {
            0
        }
    }

    override fun createConnector(
        level: Int,
        startTop: Int,
        x: Int,
        y: Int,
        paddingItem: Int,
        vararg otherEnds: Int
    ): ConnectorView {
        // Child levels are widened by dp_4, and the returned start is moved back by the same
        // amount. Example with dp_4 = 4, startTop 100 and y 140 at level 1: the width is 44 and
        // the start is 96.
        val paddingStart = if (level > 0) {
            R.dimen.dp_4.getDimen().toInt()
        } else {
            0
        }
        val paddingRange = (y - startTop) + paddingStart
        // With no other ends there is a single child, so a straight line is enough.
        if (otherEnds.isEmpty()) {
            // Example: x = 50 with spacing 6 gives an end of 47.
            val endTop = x - spacing / 2
            val binding = MindMapViewLineBinding.inflate(inflater).apply {
                // A height spec of 0 is UNSPECIFIED, so the height comes from the line layout's
                // own content, while the width is fixed to paddingRange.
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(paddingRange, View.MeasureSpec.EXACTLY),
                    0
                )
            }

            // Levels 1 to 3 each get their own colour; every other level, including 0, reuses the
            // level-2 drawable.
            binding.ivLine.setBackgroundResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_h_orange
                    2 -> R.drawable.icon_mind_map_view_line_h_blue
                    3 -> R.drawable.icon_mind_map_view_line_h_green
                    else -> R.drawable.icon_mind_map_view_line_h_blue
                }
            )

            val imageResource = when (level) {
                1 -> R.drawable.icon_mind_map_view_line_start_orange
                2 -> R.drawable.icon_mind_map_view_line_start_blue
                3 -> R.drawable.icon_mind_map_view_line_start_green
                else -> R.drawable.icon_mind_map_view_line_start_blue
            }

            binding.ivStart.setImageResource(imageResource)
            binding.ivEnd.setImageResource(imageResource)
            // Negative elevation keeps the connector drawn behind sibling node views that sit at
            // elevation 0.
            binding.root.elevation = -1f
            return ConnectorView(
                binding.root, startTop - paddingStart, endTop
            )
        } else {
            // otherEnds holds the other children's ends as x, y pairs, so its last value is the
            // last child's centre. Example with spacing 6, paddingItem 20 and otherEnds 40, 50:
            // endTop = 17, paddingHeight = 53, and the height is 53 - 17 = 36.
            val endTop = paddingItem - spacing / 2
            val paddingHeight = otherEnds.last() + spacing / 2
            val otherItemRange = paddingHeight - endTop

            // Each half is integer-divided on its own. With x = 100 it gives 100 - 26 - 8 = 66.
            val translationY = x - paddingHeight / 2 - endTop / 2
            // The bracket image is shifted vertically by translationY after inflation, before the
            // measure pass.
            val binding = MindMapViewLineTreeBinding.inflate(inflater).apply {
                lineImage.setTranslationY(translationY.toFloat())
                // Both dimensions are EXACTLY: the width spans the horizontal range and the height
                // spans from the first child to the last.
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        paddingRange,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        otherItemRange,
                        View.MeasureSpec.EXACTLY
                    ),
                )
            }
            binding.lineImage.setBackgroundResource(
                when (level) {
                    1 -> R.drawable.icon_mind_map_view_line_tree_root_orange
                    2 -> R.drawable.icon_mind_map_view_line_tree_root_blue
                    3 -> R.drawable.icon_mind_map_view_line_tree_root_green
                    else -> R.drawable.icon_mind_map_view_line_tree_root_blue
                }
            )

            // The top and bottom caps use the same level-coloured start drawables as the straight
            // line's ends.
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
            binding.root.elevation = -1f

            // Here x only feeds translationY; the returned end comes from paddingItem.
            return ConnectorView(
                binding.root, startTop - paddingStart, endTop
            )
        }

    }

    private fun dispatchItemClick(
        adapter: AILadderMindMapAdapter,
        item: TreeNodeItem,
        view: View
    ) {
        adapter.clickListener?.onItemAction(view, item)
    }

    /**
     * A null child list is treated as a leaf.
     */
    override fun getChildData(parent: TreeNodeItem): List<TreeNodeItem> {
        return parent.children ?: emptyList()
    }

    /**
     * Requires a non-null style. Any type other than the two named ones falls through to the
     * text-option layout.
     */
    override fun createView(data: TreeNodeItem): View {

        return when (data.style!!.type) {
            "teen_root" -> ComposeView(inflater.context).apply {
                setContent {
                    Text(
                        text = data.title ?: "",
                        color = androidx.compose.ui.graphics.Color.White,
                        fontSize = 11.intToDpPacked(),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 16.intToDpPacked(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                androidx.compose.ui.graphics.Color(0xFF1E8EFF),
                                RoundedCornerShape((getScreenScale() * 11).dp)
                            )
                            .padding((11 * getScreenScale()).dp)
                    )
                }

            }
            "teen_img" ->
                ItemTeenMindMapImgBinding.inflate(inflater).apply {
                    ivImg.setImageResource(

                        when (data.style!!.localImgId) {
                            1 -> R.drawable.icon_teen_mind_map_img_1
                            2 -> R.drawable.icon_teen_mind_map_img_2
                            3 -> R.drawable.icon_teen_mind_map_img_3
                            else -> R.drawable.icon_teen_mind_map_img_1
                        }
                    )
                }.root
            else -> TeenMindMapTextOptionBinding.inflate(inflater).apply {
                ivAction.setImageResource(R.drawable.icon_teen_mind_map_action_dark)
                tvOption.text = data.title
                // backgroundColor must be a string that Color.parseColor accepts, such as
                // "#RRGGBB", or it throws. It sets only the stroke; the fill is always white.
                tvOption.background =
                    ShapeUtils
                        .createStrokeShape(
                            /* color = */ ResUtils.getColor(R.color.white),
                            /* strokeWidth = */ R.dimen.dp_1.getDimen().toInt(),
                            /* strokeColor = */  Color.parseColor(data.style!!.backgroundColor),
                            /* radius = */  R.dimen.dp_6.getDimen()
                        )

                // INVISIBLE rather than GONE keeps the icon's space, so options line up whether or
                // not they can be edited.
                ivAction.visibility =
                    if (data.canEdit || data.canDelete) View.VISIBLE else View.INVISIBLE
                // Passes the tapped icon view and this node to the listener.
                ivAction.setOnClickListener {
                    dispatchItemClick(this@AILadderMindMapAdapter, data, it)
                }
            }.root
        }

    }
}
