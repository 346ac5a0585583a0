/*
 * Lays out child composables as a honeycomb. The first child is centred in the available space,
 * and each later child sits one hex step away from an earlier child, with HexPositioner computing
 * the offset. For each child index, nodeMap gives the index of an already placed parent and one of
 * six direction codes; the entry at index 0 is never read.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

@Composable
fun BeeHiveLayout(
    size: Dp,
    nodeMap: List<IntPair>,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember(size, nodeMap) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints,
                ): MeasureResult {
                    // Converts the step distance to pixels using this scope's density.
                    val helper = HexPositioner(size.roundToPx())
                    // Holds the centres of placed children in index order, so each parent index
                    // must be lower than its child's index or the lookup fails.
                    val locations = ArrayList<IntPair>()

                    val placeables = measurables.map {
                        // Each child is measured with the parent's constraints unchanged.
                        it.measure(constraints)
                    }
                    // Every child needs a nodeMap entry, including the unused one at index 0.
                    if (placeables.size != nodeMap.size) {
                        throw IllegalArgumentException("placeables size is not equal to nodeMap size")
                    }
                    // The layout takes the full maximum width and height of the constraints.
                    return layout(
                        width = constraints.maxWidth,
                        height = constraints.maxHeight,
                        placementBlock = {
                            placeables.forEachIndexed { index, placeable ->
                                if (index == 0) {
                                    // For example, 400 by 300 max constraints put the root centre
                                    // at (200, 150).
                                    val location = IntPair(
                                        constraints.maxWidth.div(2),
                                        constraints.maxHeight.div(2)
                                    )
                                    locations.add(location)
                                    // Subtracting half the child's size puts its centre on the
                                    // computed point.
                                    placeable.placeRelative(
                                        x = location.first - placeable.width.div(2),
                                        y = location.second - placeable.height.div(2),
                                    )
                                } else {
                                    val (srcIndex, position) = nodeMap[index]
                                    // With a 100 px step, an entry of (0, POSITION_TOP) and a root
                                    // at (200, 150) give a centre of (200, 50).
                                    val location = helper.placeNode(locations[srcIndex], position)
                                    locations.add(location)
                                    placeable.placeRelative(
                                        x = location.first - placeable.width.div(2),
                                        y = location.second - placeable.height.div(2),
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    )
}
