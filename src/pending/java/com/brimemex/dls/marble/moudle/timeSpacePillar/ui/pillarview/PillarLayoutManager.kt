/*
 * Creates, positions and recycles the card and dot views on the pillar of the enclosing view. Each
 * frame, `layoutForState` picks a layout by `PillarState`. Directory states stack section cards
 * per side. Detail states either stack cards per year in compact mode, or place cards level by
 * level against a `BitTileGrid` and show a dot when a card cannot fit; the highlighted year groups
 * are then drawn on the top layer. Vein state places only the first node level on alternating
 * sides. All layouts share `holderPool` for reuse and `cache` for placed event cards, and
 * `lastState` decides when cards from the previous state are recycled first.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.graphics.Rect
import android.util.SparseArray
import android.view.View

import androidx.core.util.keyIterator
import androidx.core.util.valueIterator

import app.util.ResUtils
import util.ScreenUtils

import app.pillar.BitTileGrid
import app.pillar.PillarLayout
import app.pillar.TimelineConstants
import app.priravan.PointDirectoryHolder
import app.priravan.SectionCardHolder
import app.priravan.ViewHolderBase
import app.recycle.HolderPool
import app.timespace.filter.PillarTimeline
import app.timespace.filter.nodeViewType
import app.worldmap.gesture.MapProjectionUtils

import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterDimension
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.BaseNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.DirectoryNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.CardHLayoutType
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.CardLineStyle
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState

import layout.CenturyLayoutUtil
import db.GeoPosition

/**
 * Creates, lays out and recycles the card view holders shown on the pillar of
 * [TimeSpacePillarView].
 */
class PillarLayoutManager(
    /** Reference to the enclosing view for coordinate transformations and layout */
    private val container: TimeSpacePillarView,
    /** Layout that maps time to pixels and exposes scroll offsets */
    private val pillarHelper: PillarLayout
) {
    /** Cache of all currently visible card view holders */
    private val cache: ViewHolderCache = ViewHolderCache()

    /** Pool of reusable view holders of type BaseCardViewHolder */
    private val holderPool: HolderPool<BaseCardViewHolder> = HolderPool()

    /** Factory used to create new card nodes or point nodes when the holder pool is exhausted */
    private val nodeFactory: PillarNodeFactory = PillarNodeFactory(container)

    /** Lowest internal year that is visible below the top inset in detail state */
    private var topYearLimit: Int = 0

    /**
     * Track the minimum year offset (internal year domain) for each side of the pillar.  A
     * sentinel of Int.MAX_VALUE indicates no card has been added on that side yet.
     */
    private var leftMinYear: Int = Int.MAX_VALUE
    /**
     * Both min and max bounds are widened only by `updateBounds`, and `resetBounds` restores the
     * sentinels at the start of each non-compact detail pass.
     */
    private var rightMinYear: Int = Int.MAX_VALUE

    /** Track the maximum year offset for each side of the pillar.  -1 shows there is no card. */
    private var leftMaxYear: Int = -1
    private var rightMaxYear: Int = -1

    /** Card holders per internal year in the compact detail state */
    private val levelHolders: SparseArray<MutableList<BaseCardViewHolder>> = SparseArray()

    /** Track top card view in vein state */
    val veinHolders: SparseArray<BaseCardViewHolder> = SparseArray()

    /**
     * Because of `lazy`, the grid's size comes from `container.height` and `topInset` at its first
     * use and is not rebuilt later. Its area starts `largeGapPx` above the top inset and is as
     * wide as the screen's short side. The last argument is 20 dp converted to pixels.
     */
    private val bitGrid: BitTileGrid by lazy {
        BitTileGrid(
            0,
            pillarHelper.topInset - TimelineConstants.largeGapPx,
            ScreenUtils.getScreenShortSide(),
            // add a buffer to avoid overlap
            container.height + TimelineConstants.largeGapPx,
            ResUtils.dpToPxInt(20f)
        )
    }

    /**
     * Iterated front to back when repositioning, but stacked from the last node to the first in
     * `layoutDirectoryCards`.
     */
    var directoryNodes: List<DirectoryNode> = ArrayList()
    /**
     * Keyed by node id. Holders here are never given to `holderPool`: `recycleDirectoryCards` only
     * detaches their views, and `layoutDirectoryCards` reattaches any view whose parent is null.
     */
    private val directoryHolders: SparseArray<BaseCardViewHolder> = SparseArray()
    /**
     * When true, the next directory layout restacks every card before positioning. It is set on
     * entering a directory state or whenever `offsetX` is nonzero, and cleared at the end of
     * `layoutDirectoryCards`.
     */
    private var directoryDirty: Boolean = true
    /**
     * The state seen by the previous `layoutForState` call; comparing against it detects state
     * transitions.
     */
    private var lastState: PillarState = PillarState.NONE

    /** Holders representing dot points */
    private val pointHolders: SparseArray<PointDirectoryHolder> = SparseArray()

    /** The nodes grouped into different levels for later card generation */
    val levelNodes: ArrayList<List<BaseNode>> = ArrayList(3)

    /**
     * Side of the last card placed in detail layout. When cards are not sided by location, the
     * next new card takes the opposite side, so sides alternate.
     */
    var lastLeftDir: Boolean = true

    /**
     * Moves a cached card to the current scroll position, or drops it when it now
     * collides with an already placed card.
     */
    private fun relayoutHolder(
        id: Int,
        viewHolder: BaseCardViewHolder
    ) {
        val node: BaseNode = viewHolder.bindNode
        // The internal year is the domain used by the bounds fields and by the pillar offset
        // functions.
        val year: Int = pillarHelper.toInternalYear(node.year)
        val temp: CardLayout = viewHolder.view as CardLayout
        // The projected pixel of the node's longitude and latitude. Its `pixelY`, scaled by
        // `cosAngle`, tilts the card up or down from the year line.
        val pt: GeoPosition =
            MapProjectionUtils.latLngToPixelCentered(viewHolder.bindNode.lon, viewHolder.bindNode.lat, pillarHelper.scrollOffset)
        // Screen Y of the card's anchor: year offset plus header, minus the scroll `transY`, plus
        // tilt. Example: offset 400, header 100, `transY` 250, `pixelY` 20 and `cosAngle` 0.5 give
        // 260.0.
        val yearY: Double = (pillarHelper.computeOffsetWithScale(year)
                + pillarHelper.headerHeight) - container.transY + pt.pixelY * pillarHelper.cosAngle
        // Subtracting the anchor's vertical offset makes the anchor, not the top edge, land on
        // `yearY`. A null `layoutOffset` counts as 0.
        val top = (yearY - (temp.layoutOffset?.second ?: 0)).toInt()

        // Collision rects are stored relative to the card. They are shifted to the kept `left` and
        // the new `top`, so the grid compares screen coordinates.
        val rects = temp.collideRectList.map {
            Rect().apply {
                set(it)
                offset(temp.left, top)
            }
        }

        // When `offsetX` is 1, every card is kept and its area is claimed without a check.
        // Otherwise the card must win a collision test against cards already placed in this pass.
        if (pillarHelper.offsetX == 1) {
            // mark used
            bitGrid.markRects(rects)
            temp.layout(temp.left, top, temp.right, top + temp.height)
            updateBounds(temp.leftDir, top, top + temp.measuredHeight, year)
        } else {
            // A card without collision rects is left at its old position and does not widen the
            // bounds.
            if (rects.isEmpty()) {
                return
            }

            // As in `layoutDetailHolders`, a true result is read as an overlap. The card then goes
            // back to the pool, is detached and leaves both cache maps, so a later pass may show
            // it again.
            if (bitGrid.markIfFree(rects)) {
                holderPool.release(viewHolder)
                container.removeCardView(temp)
                cache.remove(node as EventNode)
            } else {
                // The card keeps its horizontal span and current height, and its new vertical span
                // widens the bounds for its side.
                temp.layout(temp.left, top, temp.right, top + temp.height)
                updateBounds(temp.leftDir, top, top + temp.measuredHeight, year)
            }
        }
    }

    /**
     * Only the pool and the view are touched; the caller, `recycleCards`, clears the cache
     * afterwards.
     */
    private fun recycleHolder(id: Int, viewHolder: BaseCardViewHolder) {
        holderPool.release(viewHolder)
        container.removeCardView(viewHolder.view)
    }

    /**
     * Changes only the holder whose cache key equals the node id. `GONE` also removes the card
     * from layout, not just from drawing.
     */
    private fun applyCardVisibility(
        eventNode: EventNode,
        mustGone: Boolean,
        id: Int,
        viewHolder: BaseCardViewHolder
    ) {
        if (id == eventNode.id) {
            viewHolder.view.visibility = if (mustGone) View.GONE else View.VISIBLE
        }
    }

    /**
     * Scans every cached holder, so the cost grows with the cache size. It is used to hide a main
     * card while its highlighted copy sits on the top layer, and to show it again.
     */
    private fun setCardVisibility(
        eventNode: EventNode,
        mustGone: Boolean,
    ) {
        cache.forEachVisible { id, viewHolder ->
            applyCardVisibility(
                eventNode,
                mustGone,
                id,
                viewHolder,
            )
        }
    }

    /** Recycle card views inserted in vein state */
    private fun recycleVeinCards() {
        // These views leave the top layer only. The holders are not returned to `holderPool`, and
        // clearing the map below makes `layoutYearGroups` build new ones next time.
        for (veinHolder in veinHolders.valueIterator()) {
            container.removeTopCardView(veinHolder.view)
            // show the main card hidden behind the vein card again
            setCardVisibility(veinHolder.bindNode as EventNode, false)
        }

        veinHolders.clear()
    }

    /**
     * Update main card position while in timeline state.
     * Update cards, point holder may become cards when go into Period/Detail state.
     */
    fun layoutForState() {
        // Each branch recycles the previous state's cards only on a transition, so ordinary scroll
        // frames just reposition existing views.
        when (pillarHelper.pillarState) {
            PillarState.DIRECTORY_1 -> {
                // On entering DIRECTORY_1, detail cards and directory views are detached, and the
                // dirty flag forces a full restack. Dot holders are left as they are.
                if (lastState != PillarState.DIRECTORY_1) {
                    recycleCards()
                    recycleDirectoryCards()
                    directoryDirty = true
                }
                layoutDirectoryHolders()
            }

            // Same as DIRECTORY_1, but dot holders are released as well.
            PillarState.DIRECTORY_2 -> {
                if (lastState != PillarState.DIRECTORY_2) {
                    recycleCards()
                    recycleDirectoryCards()
                    recyclePointHolders()
                    directoryDirty = true
                }
                layoutDirectoryHolders()
            }

            // Switching between DETAIL_FULL and DETAIL_PERIOD also counts as a change and clears
            // the cache. `levelHolders` is not touched here; it is pruned by `layoutLevelCards` or
            // emptied by `recycleLevelHolders`.
            PillarState.DETAIL_FULL, PillarState.DETAIL_PERIOD -> {
                if (isStateChanged(pillarHelper.pillarState)) {
                    recycleDirectoryCards()
                    recycleCards()
                }
                // Compact mode stacks cards per year in `levelHolders`. Otherwise cards are placed
                // by level with grid collision checks.
                if (pillarHelper.isCompact) {
                    layoutLevelCards()
                } else {
                    layoutDetailHolders()
                }
            }

            // Vein state recycles nothing on entry. It reuses any cards already in `cache` and
            // removes those scrolled out of range.
            PillarState.VEIN -> layoutVeinCards()

            PillarState.NONE -> {}
        }

        // Written after layout, so the next call's transition checks compare against this frame's
        // state.
        lastState = pillarHelper.pillarState
    }

    private fun isStateChanged(state: PillarState): Boolean {
        return lastState != state
    }

    private fun layoutDirectoryHolders() {
        // Any nonzero horizontal offset forces a full restack on every call. With zero offset,
        // cards are only repositioned from their stored `pillarYearY`.
        if (pillarHelper.offsetX != 0) {
            directoryDirty = true
        }
        if (directoryDirty) {
            layoutDirectoryCards(directoryNodes)
        }
        // Nodes without a holder are skipped, since holders are created only by
        // `layoutDirectoryCards`.
        for (node in directoryNodes) {
            if (directoryHolders.indexOfKey(node.id) >= 0) {
                val sectionCardHolder: SectionCardHolder = directoryHolders.get(node.id) as SectionCardHolder
                val temp: CardLayout = sectionCardHolder.view as CardLayout
                val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                    sectionCardHolder.bindNode.lon,
                    sectionCardHolder.bindNode.lat,
                    pillarHelper.scrollOffset
                )
                // A right-to-left card ends at the projected x plus `zoomFactor` and extends
                // leftwards; the other kind starts there. Example: x 300, zoom 40, width 200,
                // offset 10 gives 150 for the first kind and 330 for the second.
                val left: Int = (if (temp.leftDir) {(pt.pixelX + pillarHelper.zoomFactor) - temp.measuredWidth + (temp.layoutOffset?.first ?: 0)}
                                 else {(pt.pixelX + pillarHelper.zoomFactor) - (temp.layoutOffset?.first ?: 0)}).toInt()
                // Uses the `pillarYearY` stored during stacking instead of recomputing the year
                // offset, then adds header, scroll and tilt as in the other layouts.
                val offset: Double = (temp.pillarYearY + pillarHelper.headerHeight) - container.transY + pt.pixelY * pillarHelper.cosAngle
                val top = (offset - (temp.layoutOffset?.second ?: 0)).toInt()
                temp.layout(left, top, left + temp.measuredWidth, top + temp.measuredHeight)
            }
        }
    }

    /**
     * Holders stay in `directoryHolders` with their bound data, so returning to a directory state
     * reattaches the same views.
     */
    private fun recycleDirectoryCards() {
        for (viewHolder in directoryHolders.valueIterator()) {
            container.removeCardView(viewHolder.view)
        }
    }

    /**
     * Every dot goes back to the pool and is detached, and the map is emptied.
     */
    private fun recyclePointHolders() {
        for (pointHolder in pointHolders.valueIterator()) {
            holderPool.release(pointHolder)
            container.removeCardView(pointHolder.view)
        }

        pointHolders.clear()
    }

    private fun layoutLevelCards() {
        // The visible year range is clamped to start at 0, and the end is at least the start, plus
        // one extra year. Example: start -3 and end 10 give years 0 to 11.
        val startOffset: Int = maxOf(pillarHelper.startOffset, 0)
        val endOffset: Int = maxOf(pillarHelper.endOffset, startOffset) + 1

        // Keys are copied into a list first, because removing entries while iterating a
        // `SparseArray` would shift its indices.
        for (i in levelHolders.keyIterator().asSequence().toList()) {
            // Keep the holders of years that are still in range
            if (i in startOffset..endOffset) {
                continue
            }

            // Holders of years that left the range return to the pool and their views are
            // detached.
            for (holder in levelHolders.get(i)!!) {
                holderPool.release(holder)
                container.removeCardView(holder.view)
            }

            levelHolders.remove(i)
        }

        // Years are walked from the last to the first, so later years are added to the container
        // first. `step 1` does not change the default step.
        for (year in endOffset downTo startOffset step 1) {
            // Events are fetched by display year through the current filter. Years with a null or
            // empty result are skipped and keep no entry.
            val nodes: List<EventNode>? = PillarTimeline.instance
                .eventsForYear(
                    pillarHelper.toDisplayYear(year),
                    container.filterManager
                )

            if (nodes.isNullOrEmpty()) {
                continue
            }

            // At most 12 items are used to compute the item height
            val size = minOf(nodes.size, 12)
            // Pillar Y of the year line, before scrolling. `currentY` below converts it to screen
            // Y.
            val centerY: Int =
                pillarHelper.headerHeight + pillarHelper.computeOffsetWithScale(year)
            val currentY: Int = centerY - container.transY
            // At most 12 items feed this height, per the size cap above, so large years do not
            // shrink the spacing further.
            val heightPerItem: Int = pillarHelper.getHeightPerItem(size)

            // A year that already has holders is only repositioned. Its holder list is not
            // compared with `nodes`, so holders follow the order they were created in.
            if (levelHolders.indexOfKey(year) >= 0) {
                // reuse holders instead of pulling new ones
                val holders = levelHolders.get(year)!!

                for ((i, holder) in holders.withIndex()) {
                    val temp: CardLayout = holder.view as CardLayout
                    val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                        holder.bindNode.lon,
                        holder.bindNode.lat,
                        pillarHelper.scrollOffset
                    )

                    // The i-th card sits i item-heights above the year line, plus tilt. Example:
                    // `currentY` 500, `heightPerItem` 40 and i = 2 give 420 before tilt.
                    val offset: Double =
                        (currentY - i * heightPerItem) + pt.pixelY * pillarHelper.cosAngle
                    val top = (offset - (temp.layoutOffset?.second ?: 0)).toInt()

                    temp.layout(
                        temp.left,
                        top,
                        temp.left + temp.measuredWidth,
                        top + temp.measuredHeight
                    )
                }
            } else {
                val holders: MutableList<BaseCardViewHolder> = mutableListOf()

                for ((i, node) in nodes.withIndex()) {
                    // When sided by location, culture 1 selects right-to-left. Otherwise the side
                    // follows id parity: id 6 is right-to-left and id 7 is not.
                    val right2left: Boolean =
                        if (isLocationSided()) {
                            (node.culture == 1)
                        } else {
                            (node.id and 0x1) == 0
                        }
                    val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                        node.lon,
                        node.lat,
                        pillarHelper.scrollOffset
                    )
                    val top: Int = currentY - i * heightPerItem
                    // The card's available width is the distance from the projected x to the
                    // container edge on its side (see `computeCardX`).
                    val maxWidth: Int = computeCardX(pt, right2left)

                    // The pool is tried first for this node's view type, and the factory is used
                    // only when it has none.
                    val holder: BaseCardViewHolder =
                        holderPool.acquire(nodeViewType(node))
                            ?: nodeFactory.createCardNode(node, maxWidth, right2left, 0)

                    container.addCardView(holder.view)

                    val temp: CardLayout = holder.view as CardLayout
                    temp.maxWidth = maxWidth
                    temp.leftDir = right2left

                    // `maxWidth` and `leftDir` are set on the view before binding, and measuring
                    // follows binding, because the final left edge needs `measuredWidth`.
                    holder.bindData(node, right2left, maxWidth, container.pillarStateListener)

                    container.measureChildView(temp)
                    holders.add(holder)

                    val left: Int =
                        (if (right2left) {
                            ((pt.pixelX + pillarHelper.zoomFactor)
                                    - temp.measuredWidth) + (temp.layoutOffset?.first ?: 0)
                        } else {
                            ((pt.pixelX + pillarHelper.zoomFactor)) - (temp.layoutOffset?.first ?: 0)
                        }).toInt()

                    val offset: Double = top + pt.pixelY * pillarHelper.cosAngle
                    val yOffset: Int = (offset - (temp.layoutOffset?.second ?: 0)).toInt()

                    temp.layout(left, yOffset, left + temp.measuredWidth, yOffset + temp.measuredHeight)
                }

                // Stored so the next call with this year still in range takes the reuse branch
                // above.
                levelHolders.put(year, holders)
            }
        }
    }

    /**
     * Groups the nodes by their year.
     */
    private fun groupByYear(
        nodes: List<EventNode>
    ): SparseArray<MutableList<EventNode>>? {
        // Returns null for an empty list rather than an empty array. Keys are the raw `node.year`,
        // and `SparseArray` keeps them in ascending order. Within a year, nodes keep their input
        // order.
        if (nodes.isNotEmpty()) {
            val yearNodes = SparseArray<MutableList<EventNode>>()

            for (node in nodes) {
                if (yearNodes.indexOfKey(node.year) >= 0) {
                    yearNodes.get(node.year).add(node)
                } else {
                    val eventNodes = mutableListOf<EventNode>()
                    eventNodes.add(node)
                    yearNodes.put(node.year, eventNodes)
                }
            }

            return yearNodes
        }

        return null
    }

    /**
     * The nodes are sorted by year
     */
    private fun layoutDirectoryCards(nodes: List<BaseNode>) {
        // A starting "previous bottom" of -1000 on each side makes the first card's distance to
        // the last card equal to `yearY + 1000`.
        var leftOffset = -1000
        var rightOffset = -1000

        // Nodes are walked from the last to the first, and each side tracks the bottom of the card
        // placed just before it on that side.
        for (i in nodes.indices.reversed()) {
            val node = nodes[i]
            val year: Int = node.year
            val internalYear: Int = pillarHelper.toInternalYear(year)
            // Culture 1 puts a card on the right-hand stack. `isRight` is passed where the other
            // layouts pass `right2left`.
            val isRight: Boolean = node.culture == 1
            val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                node.lon,
                node.lat,
                pillarHelper.scrollOffset
            )
            val maxWidth: Int = computeCardX(pt, isRight)

            val yearY: Int = pillarHelper.computeOffsetWithScale(internalYear)
            val lastBottom: Int = if (isRight) rightOffset else leftOffset
            // The gap between this card's year line and the bottom of the previous card on the
            // same side. The card receives it as `cardVerticalDisToLast` and can use it when
            // measuring.
            val cardVerticalDisToLast: Int = yearY - lastBottom

            val holder: BaseCardViewHolder =
                if (directoryHolders.indexOfKey(node.id) >= 0) {
                    val holder: BaseCardViewHolder = directoryHolders.get(node.id)
                    val temp: CardLayout = holder.view as CardLayout

                    // A view detached by `recycleDirectoryCards` is reattached here, then
                    // remeasured with the new stacking inputs.
                    if (temp.parent == null) {
                        container.addCardView(temp)
                    }

                    temp.pillarYearY = yearY
                    temp.cardVerticalDisToLast = cardVerticalDisToLast
                    temp.remeasureCard()

                    holder
                } else {
                    // New directory holders come straight from the factory, not from the pool, and
                    // stay owned by `directoryHolders`.
                    val holder: BaseCardViewHolder = nodeFactory.createCardNode(
                        node,
                        maxWidth,
                        isRight,
                        yearY,
                        cardVerticalDisToLast
                    )
                    val temp: CardLayout = holder.view as CardLayout

                    holder.bindData(node, isRight, maxWidth, container.pillarStateListener)

                    container.addCardView(temp)
                    container.measureChildView(temp)
                    directoryHolders.put(node.id, holder)

                    holder
                }

            val temp: CardLayout = holder.view as CardLayout
            // Z grows with the list index, so later nodes draw above earlier ones. Index 0 gets
            // 100 and index 5 gets 105.
            val z: Float = i + 100f

            temp.translationZ = z

            // The bottom of this card in pillar coordinates plus a small gap. It becomes the
            // "previous bottom" for the next card on the same side.
            val nextMinTop: Int =
                yearY - (temp.layoutOffset?.second ?: 0) + temp.measuredHeight + TimelineConstants.smallGapPx

            if (isRight) {
                rightOffset = nextMinTop
            } else {
                leftOffset = nextMinTop
            }
        }

        // Cleared so later frames only reposition until a state change or horizontal offset marks
        // the layout dirty again.
        directoryDirty = false
    }

    /**
     * Does nothing for ids that are not cached. Otherwise the view is detached, the holder is
     * pooled, and the node leaves both cache maps.
     */
    private fun removeEventCard(eventNode: EventNode) {
        if (!cache.contains(eventNode.id)) {
            return
        }

        val holder = cache.getById(eventNode.id)!!
        container.removeCardView(holder.view)

        holderPool.release(holder)
        cache.remove(eventNode)
    }

    /**
     * Does nothing for unknown ids. Otherwise the dot is pooled, detached and removed from the
     * map.
     */
    private fun removePointHolder(id: Int) {
        if (pointHolders.indexOfKey(id) < 0) {
            return
        }

        val pointHolder = pointHolders.get(id)!!
        holderPool.release(pointHolder)
        container.removeCardView(pointHolder.view)
        pointHolders.remove(id)
    }

    /**
     * Only cards stored with `putByLevel` are visited: floors for levels 1 to 4 in order, each
     * from the highest node id down. Vein cards stored with `putById` are not moved here.
     */
    private fun relayoutCards() {
        cache.forEachByLevelReversed { key, viewHolder ->
            run {
                relayoutHolder(key, viewHolder)
            }
        }
    }

    /**
     * Widens the year range covered on one side, and only when the card's year lies outside the
     * current range. The new bound is the year at the card's edge. Example: min `MAX_VALUE`, year
     * 50, top maps to 47, limit 40 gives 47. Had the top mapped to 38 (at or above the limit), the
     * bound falls back to 50. The max side works the same against `endOffset`.
     */
    private fun updateBounds(leftDir: Boolean, top: Int, bottom: Int, year: Int) {
        if (leftDir) {
            if (year < leftMinYear) {
                leftMinYear = pillarHelper.computeYearOffset(top + container.transY)

                if (leftMinYear <= topYearLimit) {
                    leftMinYear = year
                }
            }
            if (year > leftMaxYear) {
                leftMaxYear = pillarHelper.computeYearOffset(bottom + container.transY)

                if (leftMaxYear >= pillarHelper.endOffset) {
                    leftMaxYear = year
                }
            }
        } else {
            if (year < rightMinYear) {
                rightMinYear = pillarHelper.computeYearOffset(top + container.transY)

                if (rightMinYear <= topYearLimit) {
                    rightMinYear = year
                }
            }
            if (year > rightMaxYear) {
                rightMaxYear = pillarHelper.computeYearOffset(bottom + container.transY)

                if (rightMaxYear >= pillarHelper.endOffset) {
                    rightMaxYear = year
                }
            }
        }
    }

    /**
     * Sentinels mean "no card on this side yet" and are tested explicitly in the skip checks of
     * `layoutDetailHolders`.
     */
    private fun resetBounds() {
        leftMinYear = Int.MAX_VALUE
        rightMinYear = Int.MAX_VALUE
        leftMaxYear = -1
        rightMaxYear = -1
    }

    fun setLevelNodes(nodes: ArrayList<List<BaseNode>>?) {
    }

    /**
     * An index past the end is added at that position, which only works when it equals the current
     * size; a larger index makes `ArrayList.add` throw `IndexOutOfBoundsException`.
     */
    fun setLevelNodeAt(index: Int, nodeList: List<BaseNode>) {
        if (index > levelNodes.size - 1) {
            levelNodes.add(index, nodeList)
        } else {
            levelNodes[index] = nodeList
        }
    }

    /**
     * Level 0 is allowed when `scaleDivisor` is at least 1. Level 1 is refused at `scaleDivisor`
     * 50 or more if the importance filter holds 1. Level 2 is refused at 10 or more if it holds 1
     * or 2. Any other level is refused. A null filter manager never refuses levels 1 and 2.
     */
    private fun canAddLevel(level: Int): Boolean {
        when (level) {
            0 -> {
                if (pillarHelper.scaleDivisor < 1) {
                    return false
                }
            }

            1 -> {
                if (pillarHelper.scaleDivisor >= 50 && container.filterManager?.containsValue(
                        FilterDimension.IMPORTANCE_LEVEL, 1
                    ) == true
                ) {
                    return false
                }
            }

            2 -> {
                if (pillarHelper.scaleDivisor >= 10) {
                    if (container.filterManager?.containsValue(FilterDimension.IMPORTANCE_LEVEL, 1) == true) {
                        return false
                    }

                    if (container.filterManager?.containsValue(FilterDimension.IMPORTANCE_LEVEL, 2) == true) {
                        return false
                    }
                }
            }

            else -> return false
        }

        return true
    }

    /** Lays out the highlighted cards of the listener's nodes, grouped by year */
    private fun layoutYearGroups() {
        // When not ready or when there are no nodes to highlight, any top-layer cards are removed
        // and their main cards shown again.
        if (!pillarHelper.isReady
            || pillarHelper.pillarListener?.nodesTimeMap.isNullOrEmpty()
        ) {
            recycleVeinCards()
            return
        }

        val nodesGroupByYear: SparseArray<MutableList<EventNode>>? =
            groupByYear(pillarHelper.pillarListener!!.nodesTimeMap)

        if (nodesGroupByYear != null) {
            // Carried across all years, so without location siding the sides keep alternating from
            // one group to the next.
            var right2left = true

            for (i in 0 until nodesGroupByYear.size()) {
                val year = nodesGroupByYear.keyAt(i)
                val nodes: List<EventNode> = nodesGroupByYear.valueAt(i)
                val internalYear: Int = pillarHelper.toInternalYear(year)
                // Screen Y of the year line that every card in this group hangs from.
                val globalTop: Int =
                    pillarHelper.computeOffsetWithScale(internalYear) + pillarHelper.headerHeight - container.transY

                // This is n/2 rounded up. For 5 nodes it is 3: indices 2, 1, 0 stack upward and 3,
                // 4 stack downward. For 4 nodes it is 2: 1, 0 go up and 2, 3 go down.
                val leftStartIndex = if (nodes.size % 2 > 0) {
                    (nodes.size / 2) + 1
                } else {
                    nodes.size / 2
                }

                // Starts one spacing above the line. It becomes the card's `cardVerticalDisToLast`
                // through the factory or the reuse branch.
                var curTop: Int = -pillarHelper.minSpacing

                // -------------first half, stacked upwards--------------
                for (index in leftStartIndex - 1 downTo 0) {
                    val node = nodes[index]

                    // hide the main card of this node
                    setCardVisibility(node, true)
                    right2left =
                        if (isLocationSided()) {
                            (node.culture == 1)
                        } else {
                            !right2left
                        }

                    val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                        node.lon,
                        node.lat,
                        pillarHelper.scrollOffset
                    )
                    val offset: Double = pillarHelper.cosAngle * pt.pixelY
                    val textLeft = computeCardX(pt, right2left)
                    val top: Int = (curTop + offset).toInt()
                    // A holder kept from an earlier frame is reattached to the top layer if needed
                    // and remeasured with the new line position and stacking distance.
                    val holder: BaseCardViewHolder = if (veinHolders.indexOfKey(node.id) >= 0) {
                        val holder: BaseCardViewHolder = veinHolders.get(node.id)
                        val temp: CardLayout = holder.view as CardLayout

                        if (temp.parent == null) {
                            container.addTopCardView(temp)
                        }

                        temp.pillarYearY = globalTop
                        temp.cardVerticalDisToLast = top
                        temp.remeasureCard()

                        holder
                    } else {
                        val holder: BaseCardViewHolder = nodeFactory.createCardNode(
                            node,
                            textLeft,
                            right2left,
                            globalTop,
                            top
                        )
                        // Upper-half cards are highlighted and draw a TURN_DOWN line; lower-half
                        // cards below use TURN_UP.
                        holder.highlighted = true

                        val temp: CardLayout = holder.view as CardLayout
                        temp.lineStyle = CardLineStyle.TURN_DOWN
                        // bind node before measure cardview
                        holder.bindData(node, right2left, textLeft, container.pillarStateListener)

                        container.addTopCardView(temp)
                        container.measureChildView(temp)
                        veinHolders.put(node.id, holder)

                        holder
                    }

                    val temp = holder.view as CardLayout

                    val left: Int =
                        (if (right2left) {
                            ((pt.pixelX + pillarHelper.zoomFactor)
                                    - temp.measuredWidth) + (temp.layoutOffset?.first ?: 0)
                        } else {
                            ((pt.pixelX + pillarHelper.zoomFactor)) - (temp.layoutOffset?.first ?: 0)
                        }).toInt()

                    // The layout position uses only the year line, tilt and anchor. Separation
                    // between stacked cards comes through the `cardVerticalDisToLast` value the
                    // card was given.
                    val cardTop: Int = (globalTop + offset - (temp.layoutOffset?.second ?: 0)).toInt()
                    temp.layout(
                        left,
                        cardTop,
                        left + temp.measuredWidth,
                        cardTop + temp.measuredHeight
                    )

                    // The distance from the year line to just below this card, which feeds the
                    // next upward card. Example: `globalTop` 500, `cardTop` 440, height 80 and gap
                    // 8 give -28.
                    curTop =
                        globalTop - (cardTop + temp.measuredHeight + TimelineConstants.smallGapPx)
                }

                // Lower-half stacking restarts at the year line for each year.
                var curTopRight = 0
                // -------------second half, stacked downwards--------------
                for (j in leftStartIndex until nodes.size) {
                    val node = nodes[j]

                    setCardVisibility(node, true) // hide the main card of this node
                    right2left =
                        if (isLocationSided()) {
                            (node.culture == 1)
                        } else {
                            !right2left
                        }

                    val pt = MapProjectionUtils.latLngToPixelCentered(
                        node.lon,
                        node.lat,
                        pillarHelper.scrollOffset
                    )

                    var offset: Double =
                        pt.pixelY * pillarHelper.cosAngle
                    // A NaN tilt in the lower half falls back to half of `minSpacing`. The upper
                    // half has no such fallback.
                    if (offset.isNaN()) {
                        offset = pillarHelper.minSpacing / 2.0
                    }

                    val textLeft: Int =
                        computeCardX(pt, right2left)
                    val top: Int = (curTopRight + offset).toInt()
                    val holder: BaseCardViewHolder =
                        if (veinHolders.indexOfKey(node.id) >= 0) {
                            val holder: BaseCardViewHolder = veinHolders.get(node.id)
                            val temp = holder.view as CardLayout

                            if (temp.parent == null) {
                                container.addTopCardView(temp)
                            }

                            temp.pillarYearY = globalTop
                            temp.cardVerticalDisToLast = top
                            temp.remeasureCard()

                            holder
                        } else {
                            val holder: BaseCardViewHolder =
                                nodeFactory.createCardNode(
                                    node,
                                    textLeft,
                                    right2left,
                                    globalTop,
                                    top
                                )

                            holder.highlighted = true
                            val temp = holder.view as CardLayout
                            temp.lineStyle = CardLineStyle.TURN_UP
                            // bind node before measure cardview
                            holder.bindData(node, right2left, textLeft, container.pillarStateListener)

                            container.addTopCardView(temp)
                            container.measureChildView(temp)
                            veinHolders.put(node.id, holder)
                            holder
                        }

                    val temp = holder.view as CardLayout

                    val textRight: Int =
                        (if (right2left) {
                            ((pt.pixelX + pillarHelper.zoomFactor)
                                    - temp.measuredWidth) + (temp.layoutOffset?.first ?: 0)
                        } else {
                            ((pt.pixelX + pillarHelper.zoomFactor)) - (temp.layoutOffset?.first ?: 0)
                        }).toInt()

                    val cardTop: Int = (globalTop + offset - (temp.layoutOffset?.second ?: 0)).toInt()
                    temp.layout(
                        textRight,
                        cardTop,
                        textRight + temp.measuredWidth,
                        cardTop + temp.measuredHeight
                    )

                    // The distance from the year line down past this card's top plus a gap.
                    // Example: `globalTop` 500, `cardTop` 470 and gap 8 give 38.
                    curTopRight = TimelineConstants.smallGapPx + (globalTop - cardTop)
                }
            }
        }
    }

    /**
     * Only the first level list is shown in vein state, and nothing happens while `levelNodes` is
     * empty.
     */
    private fun layoutVeinCards() {
        if (levelNodes.isEmpty()) {
            return
        }

        val list = levelNodes[0]
        // toggled before each card, so the first card is placed with leftDir == true
        var leftDir = false

        for (node in list) {
            leftDir = !leftDir
            val pt: GeoPosition =
                MapProjectionUtils.latLngToPixelCentered(node.lon, node.lat, pillarHelper.scrollOffset)
            val maxWidth = computeCardX(pt, leftDir)

            // Y start position need be calculated in real-time.
            val top = pillarHelper.nodeOffsets[node.id]!! + pillarHelper.headerHeight - container.transY

            // `nodeOffsets` must hold every node's id, or the `!!` above throws. Cards whose start
            // lies above `-cardGap` or below the container height are removed, so views are only
            // kept for nodes near the screen.
            if (top < -pillarHelper.config.cardGap || top > container.height) {
                // this may happen while move pillarview quickly
                removeEventCard(node as EventNode)
                continue
            }

            // New vein cards are bound with the five-argument `bindData`, which also stores
            // `container.veinEventNode` on the holder.
            if (!cache.contains(node.id)) {
                val holder: BaseCardViewHolder =
                    holderPool.acquire(nodeViewType(node))
                        ?: nodeFactory.createCardNode(node, maxWidth, leftDir, top)

                container.addCardView(holder.view)

                val temp: CardLayout = holder.view as CardLayout
                temp.maxWidth = maxWidth
                temp.leftDir = leftDir

                holder.bindData(
                    node,
                    container.veinEventNode,
                    leftDir,
                    maxWidth,
                    container.pillarStateListener
                )
                container.measureChildView(temp)

                val globalLeft: Int =
                    (if (leftDir) {
                        ((pt.pixelX + pillarHelper.zoomFactor) - temp.measuredWidth) + (temp.layoutOffset?.first ?: 0)
                    } else {
                        (pt.pixelX + pillarHelper.zoomFactor) - (temp.layoutOffset?.first ?: 0)
                    }).toInt()

                val offset: Double = top + pt.pixelY * pillarHelper.cosAngle
                val globalTop: Int = (offset - (temp.layoutOffset?.second ?: 0)).toInt()

                // Stored by id only, so `relayoutCards` and the floor maps never see vein cards,
                // but `recycleCards` does.
                cache.putById(node as EventNode, holder)
                temp.layout(
                    globalLeft,
                    globalTop,
                    globalLeft + temp.measuredWidth,
                    globalTop + temp.measuredHeight
                )
            } else {
                // A card already on screen keeps its horizontal span and current height; only its
                // vertical position follows the scroll.
                val temp: CardLayout = cache.getById(node.id)?.view as CardLayout
                val offset: Double = top + pt.pixelY * pillarHelper.cosAngle
                val globalTop: Int = (offset - (temp.layoutOffset?.second ?: 0)).toInt()
                temp.layout(temp.left, globalTop, temp.right, globalTop + temp.height)
            }
        }
    }

    private fun layoutDetailHolders() {
        // Each pass empties the grid and bounds, then re-places cached cards first, so they claim
        // grid space before any new card is tried.
        bitGrid.resetWithOffset(container.transY)
        resetBounds()
        relayoutCards()

        // The first year shown below the top inset, never before the layout's `startOffset`. New
        // cards above it are not created.
        topYearLimit =
            maxOf(
                pillarHelper.computeYearOffset(pillarHelper.topInset + container.transY),
                pillarHelper.startOffset
            )

        // Counted across levels, so the 300-item threshold below applies to the running total.
        var totalItemCount = 0

        for (level in levelNodes.indices) {
            val nodes: List<BaseNode> = levelNodes[level]

            if (nodes.isNullOrEmpty()) {
                continue
            }

            // These find the first and last indices whose year is in range. Out-of-range nodes
            // lose their card and dot on the way.
            var topIndex: Int = (nodes.size - 1)
            var bottomIndex = 0

            for (i in nodes.indices) {

                val node = nodes[i]
                val year = node.year
                val internalYear = pillarHelper.toInternalYear(year)

                if (internalYear < topYearLimit || internalYear > pillarHelper.endOffset) {
                    val eventNode: EventNode = node as EventNode
                    removeEventCard(eventNode)
                    removePointHolder(eventNode.id)
                    continue
                }

                if (i < topIndex) {
                    topIndex = i
                }

                if (i > bottomIndex) {
                    bottomIndex = i
                }
            }

            // The span includes any out-of-range nodes between the first and last hits. Example:
            // indices 3 and 9 add 7.
            totalItemCount += (bottomIndex - topIndex + 1)

            // A level is skipped only when `canAddLevel` refuses it and the running total is
            // already over 300.
            if (!canAddLevel(level) && totalItemCount > 300) {
                continue
            }

            // The scan leaves `topIndex` above `bottomIndex` when it found no index to narrow the
            // span.
            if (topIndex > bottomIndex) {
                continue
            }

            for (j in topIndex..bottomIndex) {
                val node = nodes[j] as EventNode

                // Cards already cached were repositioned by `relayoutCards` and keep their side.
                if (cache.contains(node.id)) {
                    continue
                }

                val internalYear: Int = pillarHelper.toInternalYear(node.year)
                var right2left: Boolean =
                    if (isLocationSided()) {
                        node.culture == 1
                    } else {
                        !lastLeftDir
                    }

                // skip years above the cards already placed on the same side
                if (pillarHelper.startOffset > pillarHelper.minOffset) {
                    // While scrolled past the minimum, a new card is not added above the topmost
                    // year already covered on its side. An unset side does not block.
                    if (right2left && internalYear < leftMinYear && leftMinYear != Int.MAX_VALUE) {
                        continue
                    }
                    if (!right2left && internalYear < rightMinYear && rightMinYear != Int.MAX_VALUE) {
                        continue
                    }
                }

                // skip years below the cards already placed on the same side
                if (pillarHelper.endOffset < pillarHelper.maxOffset) {
                    // While the end is before the maximum, a new card is not added below the
                    // bottom year already covered on its side.
                    if (right2left && internalYear > leftMaxYear && leftMaxYear >= 0) {
                        continue
                    }
                    if (!right2left && internalYear > rightMaxYear && rightMaxYear >= 0) {
                        continue
                    }
                }

                // `maxYear` is at least `minYear + 1`. With both sides unset, `minYear` is
                // `MAX_VALUE`; adding 1 overflows to `Int.MIN_VALUE`, so `maxYear` becomes -1.
                val minYear: Int = minOf(leftMinYear, rightMinYear)
                val maxYear: Int = maxOf(maxOf(rightMaxYear, leftMaxYear), minYear + 1)

                // With `offsetX` -1, years strictly between the covered bounds are skipped. With
                // `offsetX` 1 and nothing covered (min `MAX_VALUE`, max -1), every non-negative
                // year is skipped.
                if (pillarHelper.offsetX == -1 && internalYear > minYear && internalYear < maxYear
                    || pillarHelper.offsetX == 1 && internalYear < minYear && internalYear > maxYear
                ) {
                    continue
                }

                val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                    node.lon,
                    node.lat,
                    pillarHelper.scrollOffset
                )
                val period: Int = pillarHelper.computeOffsetWithScale(internalYear)
                val top: Int = pillarHelper.headerHeight + period - container.transY

                // If the card's anchor point is already inside a claimed grid cell, the node is
                // shown as a dot instead of a card.
                if (bitGrid.containsPoint(
                        (pt.pixelX + pillarHelper.zoomFactor).toInt(),
                        (top + pt.pixelY * pillarHelper.cosAngle).toInt()
                    )
                ) {
                    addPointHolder(level, node, period)
                    continue
                }

                val maxWidth: Int = computeCardX(pt, right2left)
                val holder: BaseCardViewHolder = holderPool.acquire(nodeViewType(node))
                    ?: nodeFactory.createCardNode(node, maxWidth, right2left, top)

                container.addCardView(holder.view)

                val temp: CardLayout = holder.view as CardLayout
                temp.maxWidth = maxWidth
                temp.leftDir = right2left

                holder.bindData(node, right2left, maxWidth, container.pillarStateListener)

                container.measureChildView(temp)

                var globalLeft: Int =
                    (if (right2left) {
                        ((pt.pixelX + pillarHelper.zoomFactor)
                                - temp.measuredWidth) + (temp.layoutOffset?.first ?: 0)
                    } else {
                        ((pt.pixelX + pillarHelper.zoomFactor)) - (temp.layoutOffset?.first ?: 0)
                    }).toInt()

                val cardY: Double = pt.pixelY * pillarHelper.cosAngle + top
                var globalTop = (cardY - (temp.layoutOffset?.second ?: 0)).toInt()

                var placed = true

                // Cards without collision rects are placed without a grid check and claim no
                // space.
                if (!temp.collideRectList.isNullOrEmpty()) {
                    val rects = temp.collideRectList.map {
                        Rect().apply {
                            set(it)
                            offset(globalLeft, globalTop)
                        }
                    }

                    // A true result from the grid is read as an overlap, as in `relayoutHolder`.
                    val hasOverlap = bitGrid.markIfFree(rects)
                    placed = !hasOverlap

                    // The other side is tried only when sides are not fixed by location. The card
                    // is rebound and remeasured for the flipped width before its rects are tested
                    // again.
                    if (hasOverlap && !isLocationSided()) {
                        // If overlapped, try to place the card on the other side
                        val flipped = !right2left
                        val flippedWidth = computeCardX(pt, flipped)
                        temp.maxWidth = flippedWidth
                        temp.leftDir = flipped

                        holder.bindData(node, flipped, flippedWidth, container.pillarStateListener)

                        container.measureChildView(temp)

                        // `right2left` still holds the old side here, so `!right2left` is the
                        // flipped side and this matches the usual left-edge formula.
                        globalLeft =
                            (if (!right2left) {
                                ((pt.pixelX + pillarHelper.zoomFactor)
                                        - temp.measuredWidth) + (temp.layoutOffset?.first ?: 0)
                            } else {
                                ((pt.pixelX + pillarHelper.zoomFactor)) - (temp.layoutOffset?.first ?: 0)
                            }).toInt()

                        globalTop = (top + pt.pixelY * pillarHelper.cosAngle - (temp.layoutOffset?.second ?: 0)).toInt()

                        val flippedRects = temp.collideRectList.map {
                            Rect().apply {
                                set(it)
                                offset(globalLeft, globalTop)
                            }
                        }

                        placed = !bitGrid.markIfFree(flippedRects)
                        right2left = flipped
                    }
                }

                // A card that fits on neither side is recycled and replaced by a dot.
                // `cache.remove` does nothing here because the node was not cached yet.
                if (!placed) {
                    holderPool.release(holder)
                    container.removeCardView(temp)
                    cache.remove(node)
                    addPointHolder(level, node, period)
                    continue
                }

                // Requires `nodeLevel` from 1 to 4, since the floor list has four entries.
                cache.putByLevel(node, holder)
                temp.layout(
                    globalLeft,
                    globalTop,
                    globalLeft + temp.measuredWidth,
                    globalTop + temp.measuredHeight
                )

                // A dot left from an earlier frame is removed once the node has a real card.
                removePointHolder(node.id)

                // Records the final side, after any flip, so the next new card alternates from it.
                lastLeftDir = right2left
                updateBounds(
                    right2left,
                    globalTop,
                    globalTop + temp.measuredHeight,
                    internalYear,
                )
            }
        }

        // Dots are positioned after all cards, and the highlighted year groups come last so they
        // sit on the top layer over this frame's cards.
        layoutPointHolders()
        layoutYearGroups()
    }

    /**
     * Dots are always anchored by their left edge at the projected x, whatever side their node
     * would take as a card. Their Y follows the current scroll and tilt.
     */
    private fun layoutPointHolders() {
        for (holder in pointHolders.valueIterator()) {
            val temp = holder.view as CardLayout
            val node = holder.bindNode as EventNode
            val year = pillarHelper.toInternalYear(node.year)
            val top = pillarHelper.computeOffsetWithScale(year)
            val pt: GeoPosition = MapProjectionUtils.latLngToPixelCentered(
                node.lon,
                node.lat,
                pillarHelper.scrollOffset
            )
            val globalLeft =
                ((pt.pixelX + pillarHelper.zoomFactor) - (temp.layoutOffset?.first ?: 0)).toInt()
            val offset: Double = (top + pillarHelper.headerHeight - container.transY
                    + pt.pixelY * pillarHelper.cosAngle)
            val globalTop = (offset - (temp.layoutOffset?.second ?: 0)).toInt()
            temp.layout(globalLeft, globalTop, globalLeft + temp.measuredWidth, globalTop + temp.measuredHeight)
        }
    }

    /**
     * Add point holder for dot style display.
     *
     * @param level level of the node list
     * @param period pillar offset of the node's year
     */
    private fun addPointHolder(level: Int, node: EventNode, period: Int) {
        // Nothing is added when the level is refused or when more than 200 dots already exist.
        if (!canAddLevel(level) || pointHolders.size() > 200) {
            return
        }

        val holder: PointDirectoryHolder =
            if (pointHolders.indexOfKey(node.id) >= 0) {
                val holder = pointHolders.get(node.id)
                holder.bindData(node, false, 0)

                holder
            } else {
                // The pool is asked for view type 2 first; the factory is used only when none is
                // free.
                val holder: PointDirectoryHolder =
                    holderPool.acquire(2) as PointDirectoryHolder?
                        ?: nodeFactory.createPointNode(node, period)

                holder.bindData(node, false, 0)
                pointHolders.put(node.id, holder)

                if (holder.view.parent == null) {
                    container.addCardView(holder.view)
                }

                holder
            }

        val temp = holder.view as CardLayout
        // Set on both new and reused dots, so the stored pillar offset always matches the latest
        // call.
        temp.pillarYearY = period
    }

    fun selectNode(nodeId: Int): BaseCardViewHolder? {
        // While the layout is ready, selection applies to the highlighted top-layer cards;
        // otherwise it applies to the main card cache.
        val holders: SparseArray<BaseCardViewHolder> = if (pillarHelper.isReady) veinHolders else cache.holders()
        var result: BaseCardViewHolder? = null

        for (index in 0 until holders.size()) {
            val key: Int = holders.keyAt(index)
            val viewHolder: BaseCardViewHolder = holders.valueAt(index)
            // The matching holder is marked and reset. The previously selected holder, and any
            // other marked holder, is unmarked and reset so only one stays selected.
            if (key == nodeId) {
                viewHolder.selected = true
                viewHolder.reset()
                result = viewHolder
            } else if (key == container.curSelectedNodeId || viewHolder.selected) {
                viewHolder.selected = false
                viewHolder.reset()
            }
        }
        // Updated even when no holder matched, in which case the method returns null.
        container.curSelectedNodeId = nodeId

        return result
    }

    /**
     * Gives the space available beside the projected point. Example: width 1080, zoom 40 and x 300
     * give 340 for right-to-left and 740 otherwise.
     */
    private fun computeCardX(pt: GeoPosition, right2left: Boolean): Int {
        return if (right2left) {
            (pt.pixelX + pillarHelper.zoomFactor).toInt()
        } else {
            // origin x of scrollview is own container's right not parent's
            (container.width - pillarHelper.zoomFactor - pt.pixelX).toInt()
        }
    }

    /**
     * Includes vein cards stored with `putById`. Both cache maps are emptied after every holder
     * has been pooled and detached.
     */
    fun recycleCards() {
        cache.forEachVisible { firstKey, itemValue ->
            run {
                recycleHolder(firstKey, itemValue)
            }
        }
        cache.clear()
    }

    /** Call this function every time to recycle all holders */
    fun recycleAll() {
        // Directory holders, compact per-year holders and top-layer vein holders are not touched
        // here.
        recycleCards()
        recyclePointHolders()
    }

    /** Recycles all card holders of the compact detail state */
    fun recycleLevelHolders() {
        // Every per-year holder is pooled and detached, and the map is emptied.
        for (year in levelHolders.keyIterator()) {
            for (holder in levelHolders.get(year)!!) {
                holderPool.release(holder)
                container.removeCardView(holder.view)
            }
        }
        levelHolders.clear()
    }

    /** Card holders shown in the current pillar state, or null when nothing is shown */
    fun getCurrentHolders(): SparseArray<BaseCardViewHolder>? {
        // Vein state shares the main card cache with the detail states.
        return when (pillarHelper.pillarState) {
            PillarState.DIRECTORY_1, PillarState.DIRECTORY_2 -> directoryHolders
            PillarState.DETAIL_FULL, PillarState.DETAIL_PERIOD, PillarState.VEIN -> cache.holders()
            PillarState.NONE -> null
        }
    }

    /**
     * True only for the BY_LOC layout type when the filter is not empty and the subject uses a
     * century layout. A null filter manager or a null subject also counts as passing those two
     * checks.
     */
    fun isLocationSided(): Boolean {
        if (pillarHelper.cardHLayoutType === CardHLayoutType.BY_LOC
            && container.filterManager?.isEmptyFilter() != true
            && (container.filterManager?.selectedSubject?.let { CenturyLayoutUtil.isCenturyLayout(it) } ?: true)
        ) {
            return true
        }

        return false
    }

    /**
     * Base ViewHolder type for all timeline card holders.
     */
    abstract class BaseCardViewHolder(view: CardLayout) : ViewHolderBase(view) {
        /**
         * `lateinit`: reading it before the first `bindData` throws
         * `UninitializedPropertyAccessException`.
         */
        lateinit var bindNode: BaseNode

        var veinNode: EventNode? = null

        /**
         * for directory card state
         */
        var selected: Boolean = false

        var highlighted: Boolean = false

        /**
         * The base version stores the node and its vein node and wires the click to
         * `onNodeSelected` only when a listener is given. Subclasses can use `leftDir` and
         * `maxWidth`.
         */
        open fun bindData(node: BaseNode, veinEventNode: EventNode?, leftDir: Boolean, maxWidth: Int, pillarStateListener: TimeSpacePillarView.PillarStateListener? = null) {
            this.bindNode = node
            this.veinNode = veinEventNode

            if (pillarStateListener != null)
                (view as CardLayout).cardView?.setOnClickListener {
                    pillarStateListener.onNodeSelected(node, view as CardLayout)
                }
        }

        /**
         * Unlike the five-argument form, this one leaves `veinNode` unchanged from any earlier
         * binding.
         */
        open fun bindData(node: BaseNode, leftDir: Boolean, maxWidth: Int, pillarStateListener: TimeSpacePillarView.PillarStateListener? = null) {
            this.bindNode = node

            if (pillarStateListener != null)
                (view as CardLayout).cardView?.setOnClickListener {
                    pillarStateListener.onNodeSelected(node, view as CardLayout)
                }
        }

        override fun reset() {
        }
    }

    /**
     * Polymorphism holder cache
     */
    class ViewHolderCache {
        /**
         * Holds every placed card keyed by event id, whether it was stored by level or only by id.
         */
        private val cache = SparseArray<BaseCardViewHolder>()
        /**
         * One map per node level from 1 to 4, indexed by `nodeLevel - 1`, used for ordered
         * relayout.
         */
        private val cacheByFloor = listOf(SparseArray<BaseCardViewHolder>(), SparseArray<BaseCardViewHolder>(), SparseArray<BaseCardViewHolder>(), SparseArray<BaseCardViewHolder>())

        fun clear() {
            cache.clear()

            for (floor in cacheByFloor) {
                floor.clear()
            }
        }

        fun contains(id: Int): Boolean {
            return cache.indexOfKey(id) >= 0
        }

        /**
         * Returns the live map, so callers see later changes and their own changes reach the
         * cache.
         */
        fun holders(): SparseArray<BaseCardViewHolder> {
            return cache
        }

        fun getById(id: Int): BaseCardViewHolder? {
            return cache.get(id)
        }

        fun forEachVisible(block: (Int, BaseCardViewHolder) -> Unit) {
            for (index in 0 until cache.size()) {
                block(cache.keyAt(index), cache.valueAt(index))
            }
        }

        /**
         * Keys are read in descending order within each floor. Changing a floor from inside
         * `block` shifts the indices.
         */
        fun forEachByLevelReversed(block: (Int, BaseCardViewHolder) -> Unit) {
            for (floor in cacheByFloor) {
                for (index in floor.size() - 1 downTo 0) {
                    val key = floor.keyAt(index)

                    block(key, floor.get(key)!!)
                }
            }
        }

        /**
         * `nodeLevel` outside 1 to 4 throws on the floor lookup after the holder has already
         * entered `cache`.
         */
        fun putByLevel(node: EventNode, viewHolder: BaseCardViewHolder) {
            cache.put(node.id, viewHolder)
            cacheByFloor[node.nodeLevel - 1].put(node.id, viewHolder)
        }

        fun putById(node: EventNode, viewHolder: BaseCardViewHolder) {
            cache.put(node.id, viewHolder)
        }

        /**
         * The floor is skipped only for levels above 4; `nodeLevel` must still be at least 1, or
         * the index is negative and the lookup throws.
         */
        fun remove(node: EventNode) {
            cache.remove(node.id)

            if (node.nodeLevel <= cacheByFloor.size) {
                cacheByFloor[node.nodeLevel - 1].remove(node.id)
            }
        }
    }
}
