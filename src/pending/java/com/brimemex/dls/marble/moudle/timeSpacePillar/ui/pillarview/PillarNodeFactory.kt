/*
 * Builds the views and view holders the pillar shows for each node. createCardNode calls
 * createCardLayout, which pairs a PillarPointView with an inflated card inside a CardLayout, then
 * wraps that layout in a holder chosen by node type. createPointNode instead adds a faded point
 * straight into the container, measures it, sets its offset, and binds it in a
 * PointDirectoryHolder. Card layout and holder class are chosen by the same branches, so each
 * holder receives the card layout it matches.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.priravan.EventCardHolder
import app.priravan.EventCardHolder2
import app.priravan.PointDirectoryHolder
import app.priravan.SectionCardHolder
import nodeutil.nodeViewType
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode

class PillarNodeFactory(private val container: TimeSpacePillarView) {
    private val inflater = LayoutInflater.from(container.context)

    fun createCardLayout(
        node: BaseNode,
        maxWidth: Int,
        leftDir: Boolean,
        pillarYearY: Int,
        cardVerticalDisToLast: Int,
    ): CardLayout {
        val point = PillarPointView(container.context)
        // An EventNode whose view type is 1 uses item_time_space_pillar_card, and any other
        // EventNode uses item_time_space_pillar_card1. Every other node uses the directory layout.
        // The null parent means no parent layout params are applied while inflating.
        val card: View = when (node) {
            is EventNode -> if (nodeViewType(node) == 1) {
                inflater.inflate(R.layout.item_time_space_pillar_card, null)
            } else {
                inflater.inflate(R.layout.item_time_space_pillar_card1, null)
            }

            else -> {
                inflater.inflate(R.layout.item_time_space_pillar_directory, null)
            }
        }

        val layout = CardLayout(container.context)
        layout.pointView = point
        layout.cardView = card
        layout.leftDir = leftDir
        layout.maxWidth = maxWidth
        layout.pillarYearY = pillarYearY
        layout.cardVerticalDisToLast = cardVerticalDisToLast
        val params = ViewGroup.LayoutParams(
            View.MeasureSpec.makeMeasureSpec(
                maxWidth, View.MeasureSpec.EXACTLY
            ), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The point is added first, so it is child 0 and the card is child 1.
        layout.addView(point)
        layout.addView(card, params)
        // Cards sit at Z 100 and loose points at 98. A LineLayerView at its default Z of 99
        // therefore draws between them, while a layer above 100 draws over the cards.
        layout.translationZ = 100f
        return layout
    }

    fun createPointNode(node: BaseNode, pillarYearY: Int): PointDirectoryHolder {
        val point = PillarPointView(container.context)
        container.addCardViewWithParams(
            point, ViewGroup.LayoutParams(-2, -2)
        )
        // The point is measured right after it is added so its offset can use the result. With
        // arrows off this is dotSize both ways, giving an offset of half the dot, e.g. 5dp by 5dp
        // for a 10dp dot.
        container.measureChildView(point)
        val offsetX = point.measuredWidth / 2
        val offsetY = point.measuredHeight / 2
        point.layoutOffset = Pair(offsetX, offsetY)
        point.pillarYearY = pillarYearY
        point.translationZ = 98f
        point.alpha = 0.4f
        val vh = PointDirectoryHolder(point)
        vh.bindData(node, false, 0)
        return vh
    }

    fun createCardNode(
        node: BaseNode,
        maxWidth: Int,
        leftDir: Boolean,
        pillarYearY: Int,
        cardVerticalDisToLast: Int = Int.MAX_VALUE,
    ): PillarLayoutManager.BaseCardViewHolder {
        val layout =
            createCardLayout(node, maxWidth, leftDir, pillarYearY, cardVerticalDisToLast)
        // This branches like createCardLayout: type-1 events get EventCardHolder, other events get
        // EventCardHolder2, and all other nodes get SectionCardHolder.
        return when (node) {
            is EventNode -> if (nodeViewType(node) == 1) {
                EventCardHolder(layout)
            } else {
                EventCardHolder2(layout)
            }

            else -> {
                SectionCardHolder(layout)
            }
        }
    }
}
