/*
 * Builds a genealogy tree of person cards, spouse pairs and their children from PersonNode data.
 * It computes target positions generation by generation and animates the cards and connecting
 * lines from their current positions to their targets. Each node keeps its target in left/top, its
 * current animated position in right/bottom, and where the running animation began in
 * startX/startY. expandNode and collapseNode follow one order: change the tree, flatten it into
 * levels, snap to the old targets, lay out, shift so the touched node keeps its place, rebuild
 * lines, hand levels to the view, then animate. bind follows the same order without the snap, and
 * expandNode, collapseNode and retractNode return early while isExpanding or isAnimating is set.
 */
package app.genealogy

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.view.View
import app.draretec.grid.LineSegmentDrawer
import app.util.CollectionUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.drareTecNative.GenealogyActivity
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.PersonNode
import com.brimemex.dls.marble.moudle.drareTecNative.view.genealogy.GenealogyView
import kotlin.math.abs

/**
 * Computes the positions for every person card in the genealogy view and
 * animates from the current state to the target state.
 *
 *  - All level-N nodes share the same `top` offset computed from the depth.
 *  - Nodes within a level are packed left-to-right with at least
 *    [horizontalGap] between them.
 *  - Lines read the node positions lazily, so they follow the animation.
 */
class GenealogyTreeLayout(
    private val inPageLineDrawer: LineSegmentDrawer,
    private val attachedView: GenealogyView
) {

    /**
     * Set by bind; buildPerson and buildFacingTree create every view through it, so they must not
     * run before bind.
     */
    private lateinit var adapter: GenealogyActivity.PersonBinder
    /**
     * Topmost node of the current tree; levels and lines are rebuilt from it after every
     * structural change.
     */
    private lateinit var originNode: PersonItem
    /**
     * Assigned only while isFirst is true, so only the first build after bind picks it; bind then
     * moves the whole layout so its target lands at 0,0.
     */
    lateinit var centerNode: PersonItem
    /**
     * One row per generation, index 0 at the top; the row order comes from buildLevels and decides
     * the left-to-right packing.
     */
    val levels = ArrayList<ArrayList<TreeItem>>()
    private val highlightedNodes = ArrayList<TreeItem>()
    /**
     * Must be cleared before buildLines, otherwise every line would be added a second time.
     */
    private val lineSegments = ArrayList<Line>()

    private var animationDuration = 1000L
    /**
     * -1 means not measured yet; buildFacingTree measures once when this is <= 0.
     */
    private var nodeWidth = -1f
    /**
     * Used with levelGap as the vertical step between generations.
     */
    private var slotWidth = -1f
    private var horizontalGap = ResUtils.dpToPx(20f)
    private var levelGap = ResUtils.dpToPx(60f)
    private var spouseGap = ResUtils.dpToPx(20f)
    /**
     * True from bind until the first buildFacingTree returns; only then does the built person get
     * the full person view and become centerNode.
     */
    private var isFirst = true
    /**
     * Held while retractNode runs.
     */
    private var isExpanding = false
    /**
     * Held by expandNode and collapseNode until their animation ends.
     */
    private var isAnimating = false

    /** Runs the position animation and triggers line redraw on every tick. */
    fun startLayoutAnimation(onEnd: (() -> Unit)? = null) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Current positions become the start, so a new animation continues from wherever the
        // previous one left the nodes.
        levels.forEach { row ->
            row.forEach {
                it.startX = it.right
                it.startY = it.bottom
            }
        }
        animator.addUpdateListener { a ->
            val fraction = a.animatedFraction
            for (row in levels) {
                for (node in row) {
                    // Nodes already at their target are skipped, so their view translation is not
                    // touched on this tick.
                    if (node.right == node.left && node.bottom == node.top) continue
                    // Linear interpolation: at fraction 0 right equals startX, at fraction 1 it
                    // equals left.
                    node.right = (node.left - node.startX) * fraction + node.startX
                    node.bottom = (node.top - node.startY) * fraction + node.startY
                    // move the card from its start position towards its target, in scaled view pixels
                    val remaining = 1f - fraction
                    // left plus translation equals the interpolated position times mScale; e.g.
                    // mScale 2, startX 100, left 50, fraction 0.5 gives 50*2*0.5 + 100 - 50 = 100,
                    // and the position 75 times 2 minus 50 is also 100.
                    node.view.translationX = (node.startX - node.left) * attachedView.mScale * remaining +
                            node.left * attachedView.mScale - node.left
                    node.view.translationY = (node.startY - node.top) * attachedView.mScale * remaining +
                            node.top * attachedView.mScale - node.top
                }
            }
            // Redraws each tick so the lines, which read right/bottom, follow the cards.
            attachedView.postInvalidateOnAnimation()
            // onEnd runs inside the update listener on the tick whose fraction is exactly 1.
            if (fraction == 1f) onEnd?.invoke()
        }
        animator.duration = animationDuration
        animator.start()
    }

    // ------------------------------------------------------------------
    //  Helpers
    // ------------------------------------------------------------------

    /** Moves a node together with its children (a person's pairs stay in place). */
    fun shift(node: TreeItem, dx: Float) {
        node.left += dx
        when (node) {
            is PersonItem -> {
                // Unlike shiftSubtree, the person's own pairs are not moved here.
                for (c in node.children) shiftSubtree(c, dx)
            }
            is CompositeNode -> {
                // The spouse is placed from the pair's new left instead of being moved by dx; e.g.
                // left 100, widths 40 and 60, gap 20 put it at 170.
                node.rightNode.left = node.left +
                        (node.measureWidth() + node.rightNode.measureWidth()) / 2 + horizontalGap
                for (c in node.children) shiftSubtree(c, dx)
            }
        }
    }

    /** Moves an entire subtree (node + children + pairs). */
    fun shiftSubtree(node: TreeItem, dx: Float) {
        node.left += dx
        when (node) {
            is CompositeNode -> {
                node.rightNode.left = node.left +
                        (node.measureWidth() + node.rightNode.measureWidth()) / 2 + horizontalGap
                for (c in node.children) shiftSubtree(c, dx)
            }
            is PersonItem -> {
                for (c in node.children) shiftSubtree(c, dx)
                // Pairs move too, and each pair then moves its rightNode and its children.
                for (entry in node.entries) shiftSubtree(entry, dx)
            }
        }
    }

    fun addLine(lines: ArrayList<Line>, line: Line): Boolean = lines.add(line)

    // ------------------------------------------------------------------
    //  Level building
    // ------------------------------------------------------------------

    /** Collects all nodes of [root]'s family into horizontal [levels] rows. */
    fun buildLevels(root: PersonItem, level: Int) {
        // Each call goes only one level deeper, so adding a single row always creates the row at
        // index level.
        if (levels.size <= level) levels.add(ArrayList())
        levels[level].add(root)

        // Children go down one row first; afterwards this row gets each pair followed by its
        // rightNode, so a row reads person, pair, spouse, pair, spouse in depth-first order.
        for (child in root.children) {
            buildLevels(child, level + 1)
        }

        for (entry in root.entries) {
            levels[level].add(entry)
            levels[level].add(entry.rightNode)
            for (child in entry.children) {
                buildLevels(child, level + 1)
            }
        }
    }

    // ------------------------------------------------------------------
    //  Node factory
    // ------------------------------------------------------------------

    fun buildPerson(
        person: PersonNode,
        parent: PersonItem?
    ): PersonItem {
        val node = person.toGenealogyNode()
        node.view = adapter.createPersonCardView(node, this)

        // Spouses become pairs before any child is built, because each child searches this node's
        // entries for its matching pair.
        if (!CollectionUtils.isCollectionEmpty(person.spouses)) {
            for (spouse in person.spouses) {
                // Each spouse becomes a proxy with a compact view, joined to the person in a
                // CompositeNode carrying the love-flag view; both get this person as parent.
                val proxy = spouse.toPersonProxyNode()
                proxy.parent = node
                proxy.view = adapter.createCompactPersonView(proxy, this)

                val pair = CompositeNode(node, proxy)
                pair.parent = node
                pair.view = adapter.createLoveFlagView(pair, this)
                node.entries.add(pair)
            }
        }

        if (parent != null) {
            // A child matching one of the parent's pairs hangs under that pair and keeps it in
            // nextEntry; otherwise it hangs directly under the parent and keeps it in nextNode.
            val matchingPair = person.findMatchingLoveNode(parent.entries)
            if (matchingPair == null) {
                parent.children.add(node)
                node.nextNode = parent
            } else {
                matchingPair.children.add(node)
                node.nextEntry = matchingPair
            }
        }

        if (!CollectionUtils.isCollectionEmpty(person.children)) {
            for (child in person.children) {
                val childNode = buildPerson(child, node)
                // parent is the person even when the child sits under a pair; startChildrenAt
                // matches on this link.
                childNode.parent = node
            }
        }

        return node
    }

    // ------------------------------------------------------------------
    //  Layout passes
    // ------------------------------------------------------------------

    fun resetLayout() {
        // Only targets are reset; right/bottom keep the current positions for the next animation.
        for (level in levels) {
            for (node in level) {
                node.left = 0f
                node.top = 0f
            }
        }
    }

    fun buildFacingTree(person: PersonNode): PersonItem {
        val mother = person.mother()
        // Rewrites the mother's data so this person is her only child and, with a father, he is
        // her only spouse.
        mother?.children = arrayListOf(person)

        val father = person.father()
        if (father != null && mother != null) mother.spouses = arrayListOf(father)

        val root: PersonItem
        val result: PersonItem
        // Without a mother the person is both the returned top node and root.
        if (mother == null) {
            result = buildPerson(person, null)
            root = result
        } else {
            // If the mother has spouses, the person is read as the first child of her first pair,
            // otherwise as her first direct child.
            if (!mother.spouses.isNullOrEmpty()) {
                result = buildPerson(mother, null)
                root = result.entries[0].children[0]
            } else {
                result = buildPerson(mother, null)
                root = result.children[0]
            }
        }

        // Clears the parent links of the center node, of its nextNode, nextEntry and that pair's
        // rightNode.
        if (isFirst) {
            root.view = adapter.createPersonView(root, this)
            centerNode = root
            centerNode.parent = null
            centerNode.nextNode?.parent = null
            centerNode.nextEntry?.parent = null
            centerNode.nextEntry?.rightNode?.parent = null
        }

        // Measures the root view with unspecified specs sized from the screen sides; the width of
        // its roundImage becomes both nodeWidth and slotWidth.
        if (nodeWidth <= 0) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(ResUtils.getScreenShortSide(), View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(ResUtils.getScreenLongSide(), View.MeasureSpec.UNSPECIFIED)
            root.view.measure(widthSpec, heightSpec)
            nodeWidth = root.view.findViewById<View>(R.id.roundImage).measuredWidth.toFloat()
            slotWidth = nodeWidth
        }

        // Later builds, such as from expandNode, leave centerNode unchanged.
        isFirst = false
        return result
    }

    fun bind(adapter: GenealogyActivity.PersonBinder) {
        // Reset so the build in this call chooses centerNode.
        isFirst = true
        this.adapter = adapter
        try {
            originNode = buildFacingTree(adapter.person)
            levels.clear()
            buildLevels(originNode, 0)
            layoutWithConstraints()
            // Moves every target so centerNode lands at 0,0; e.g. a center at 240,-140 shifts
            // everything by -240,+140.
            moveAll(-centerNode.left, -centerNode.top)
            lineSegments.clear()
            buildLines(originNode)
            centerNode.isCenter = true
            attachedView.loadGenealogy(levels)
            centerNode.view.bringToFront()
            // The end callback only clears isAnimating.
            startLayoutAnimation { isAnimating = false }
        } catch (e: Exception) {
            // An exception in any step is printed and the remaining steps are skipped, leaving
            // whatever state was reached.
            e.printStackTrace()
        }
    }

    /**
     * Lays out nodes level by level from the deepest generation up to the root.
     *
     * For every level:
     *  - nodes are packed left-to-right with at least [horizontalGap] between them.
     *  - nodes are vertically positioned by their depth.
     *
     * After each depth row is positioned the parent row is aligned to
     * its children so couples stay centered over their children.
     */
    fun layoutWithConstraints() {
        // Every target starts at 0, so before a row is packed only nodes already placed by
        // alignParents have a left.
        resetLayout()

        // iterate from the deepest generation up to the root
        for (i in levels.indices.reversed()) {
            var prevRight = 0f
            // Deepest row sits at 0 and each higher row one step above; e.g. 3 rows, slotWidth 80,
            // levelGap 60 give tops -280, -140, 0.
            val row = (0.0f - (levels.size - i - 1) * (slotWidth + levelGap))

            for (index in 0 until levels[i].size) {
                val node = levels[i][index]

                // ensure at least horizontalGap between adjacent nodes
                if (index >= 1) {
                    val previous = levels[i][index - 1]
                    // Spacing by half of each width makes left act as a centre; e.g. previous at
                    // 100, widths 40 and 60, spouseGap 20, horizontalGap 20 give a minimum of 190.
                    prevRight = previous.left + (node.measureWidth() + previous.measureWidth()) / 2
                    prevRight += when {
                        // extra gap between unrelated persons and after a spouse
                        previous is PersonItem &&
                                node is PersonItem &&
                                !node.isSameFamilyGroup(previous) -> spouseGap
                        previous is LeafNode && node is PersonItem -> spouseGap
                        else -> 0f
                    }
                }
                // The first node of a row gets horizontalGap from 0.
                prevRight += horizontalGap

                // Nodes only move right; one already clearing prevRight keeps its left.
                if (node.left < prevRight) {
                    when (node) {
                        is CompositeNode, is PersonItem -> {
                            val delta = prevRight - node.left
                            // Later leaf pairs in the row are shifted by the same delta before
                            // this node, keeping their relative spacing.
                            if (node.isLeafPair()) {
                                // the following leaf pairs of this row move along
                                for (sibling in index + 1 until levels[i].size) {
                                    val neighbor = levels[i][sibling]
                                    if (neighbor.isLeafPair()) shift(neighbor, delta)
                                }
                            }
                            shift(node, delta)
                        }
                    }
                } else {
                    prevRight = node.left
                }

                // top is set after horizontal moves; shift never changes top.
                node.top = row
            }

            // The root row has no parent row to align.
            if (i == 0) break

            // The parent row is centred over this row before it is packed in the next pass, so
            // packing can push parents right and shift drags their children along.
            alignParents(levels, i)
        }
    }

    /**
     * Called before layout so current and start positions equal the old targets and the next
     * animation runs from the previous layout.
     */
    fun snapToTargets() {
        for (row in levels) {
            for (node in row) {
                node.right = node.left
                node.bottom = node.top
                node.startX = node.right
                node.startY = node.bottom
            }
        }
    }

    /**
     * Each highlighted view loses its background and the list is emptied.
     */
    fun clearHighlights() {
        for (node in highlightedNodes) {
            node.view.background = null
        }
        highlightedNodes.clear()
    }

    /** Lets the children of [node] start their animation from the given position. */
    fun startChildrenAt(x: Float, y: Float, node: PersonItem) {
        // Every node in any row whose parent is node, including its pairs, starts at x,y, so newly
        // shown nodes grow out of that point.
        for (row in levels) {
            for (item in row) {
                if (item.parent == node) {
                    item.right = x
                    item.bottom = y
                    item.startX = x
                    item.startY = y
                }
            }
        }
    }

    fun retractNode(node: PersonItem, animate: Boolean, onEnd: (() -> Unit)? = null) {
        // Returns silently while another change runs.
        if (isExpanding || isAnimating) return
        isExpanding = true
        val rawLeft = node.left
        val rawTop = node.top

        // The node is expanded first so the layout includes its descendants.
        node.expandNode()
        originNode = node.findTopNode()
        levels.clear()
        lineSegments.clear()
        buildLevels(originNode, 0)
        snapToTargets()
        layoutWithConstraints()
        // Keeps the node on screen where it was; e.g. old left 300, new left 120 shifts all
        // targets by 180.
        moveAll(-node.left + rawLeft, -node.top + rawTop)
        // In animated mode the lines are built after the collapse below; building them here too
        // would duplicate them.
        if (!animate) {
            buildLines(originNode)
        }
        startChildrenAt(node.left, node.top, node)

        if (animate) {
            // The collapsed tree is animated towards targets computed while expanded; when it
            // ends, the lock is released and a non-animated call expands the node again.
            node.collapseNode()
            originNode = node.findTopNode()
            levels.clear()
            buildLines(originNode)
            buildLevels(originNode, 0)
            attachedView.loadGenealogy(levels)
            node.view.bringToFront()
            startLayoutAnimation {
                isExpanding = false
                retractNode(node, false, onEnd)
            }
        } else {
            // Without animation the levels are handed over, the lock is released and onEnd runs
            // immediately.
            attachedView.loadGenealogy(levels)
            isExpanding = false
            onEnd?.invoke()
        }
    }

    /**
     * Moves targets only; current positions are left for the animation.
     */
    fun moveAll(dx: Float, dy: Float) {
        for (row in levels) {
            for (node in row) {
                node.left = node.left + dx
                node.top = node.top + dy
            }
        }
    }

    /** Aligns the row above [index] to the children laid out in row [index]. */
    fun alignParents(rows: ArrayList<ArrayList<TreeItem>>, index: Int) {
        // Row 0 has no parent row.
        if (index == 0) return
        for (parent in rows[index - 1]) {
            when (parent) {
                is CompositeNode -> {
                    if (parent.children.isNotEmpty()) {
                        // Centred between the first and last child; e.g. children at 100 and 300
                        // give 200.
                        parent.left = (parent.children[0].left +
                                parent.children[parent.children.size - 1].left) / 2
                    }
                    parent.rightNode.left = parent.left + parent.measureWidth() + horizontalGap
                }
                is PersonItem -> {
                    if (parent.children.isNotEmpty()) {
                        parent.left = (parent.children[0].left +
                                parent.children[parent.children.size - 1].left) / 2
                    }
                }
                is LeafNode -> parent.left = parent.loveNode.left + parent.measureWidth() + horizontalGap
            }
        }
    }

    // ------------------------------------------------------------------
    //  Top-level API
    // ------------------------------------------------------------------

    fun expandNode(node: PersonItem, rowNode: PersonNode, onEnd: (() -> Unit)? = null) {
        // Ignored while a change runs or when the node has no connections.
        if (isExpanding || isAnimating || !node.hasConnections()) return
        isAnimating = true
        val rawLeft = node.left
        val rawTop = node.top

        // Builds the family around rowNode and merges it with node; a null merge keeps the current
        // originNode, and centerNode stays as it is since isFirst is false.
        originNode = buildFacingTree(rowNode).mergeNodes(node) ?: originNode
        levels.clear()
        lineSegments.clear()
        buildLevels(originNode, 0)
        snapToTargets()
        layoutWithConstraints()
        moveAll(-node.left + rawLeft, -node.top + rawTop)
        buildLines(originNode)
        // Runs after moveAll so new nodes start at the node's final target.
        startChildrenAt(node.left, node.top, node)

        attachedView.loadGenealogy(levels)
        node.view.bringToFront()
        startLayoutAnimation {
            isAnimating = false
            onEnd?.invoke()
        }
    }

    fun collapseNode(node: PersonItem, onEnd: (() -> Unit)? = null) {
        // Only expanded nodes can be collapsed; the steps then match expandNode.
        if (isExpanding || isAnimating || !node.isExpanded) return
        isAnimating = true
        val rawLeft = node.left
        val rawTop = node.top

        node.collapseNode()
        originNode = node.findTopNode()
        levels.clear()
        lineSegments.clear()
        buildLevels(originNode, 0)
        snapToTargets()
        layoutWithConstraints()
        moveAll(-node.left + rawLeft, -node.top + rawTop)
        buildLines(originNode)
        startChildrenAt(node.left, node.top, node)

        attachedView.loadGenealogy(levels)
        node.view.bringToFront()
        startLayoutAnimation {
            isAnimating = false
            onEnd?.invoke()
        }
    }

    // ------------------------------------------------------------------
    //  Break line segments into small pieces for better rendering
    // ------------------------------------------------------------------
    fun drawLineSegment(
        canvas: Canvas,
        fromX: Float,
        fromY: Float,
        toX: Float,
        toY: Float,
        h: Float
    ) {
        val midX = (fromX + toX) / 2f
        val midY = (fromY + toY) / 2f
        // Halves the line while either span exceeds 1200 unscaled units; e.g. 0 to 3000 ends as
        // four pieces of 750, each scaled by h only when drawn.
        when {
            abs(fromX - toX) > 1200f -> {
                drawLineSegment(canvas, fromX, fromY, midX, midY, h)
                drawLineSegment(canvas, midX, midY, toX, toY, h)
            }
            abs(fromY - toY) > 1200f -> {
                drawLineSegment(canvas, fromX, fromY, midX, midY, h)
                drawLineSegment(canvas, midX, midY, toX, toY, h)
            }
            else -> inPageLineDrawer.drawLine(canvas, fromX * h, fromY * h, toX * h, toY * h, attachedView.mScale)
        }
    }

    /**
     * Each segment's endpoints are read at draw time, picking up the current animated positions.
     */
    fun drawLines(canvas: Canvas, h: Float) {
        for (segment in lineSegments) {
            drawLineSegment(canvas, segment.x1, segment.y1, segment.x2, segment.y2, h)
        }
    }

    // ------------------------------------------------------------------
    //  Line building
    // ------------------------------------------------------------------

    /** Creates the connecting lines of [node] and everything below it. */
    fun buildLines(node: TreeItem) {
        if (node is PersonItem) {
            // The first pair is linked straight to the person and its own subtree is drawn.
            if (node.entries.size >= 1) {
                connect(node, node.entries[0])
                buildLines(node.entries[0])
            }
            // With several pairs a bar runs above the person, raised by the first spouse's width,
            // from the midpoint of person and first pair to the last pair, joined by a vertical
            // from that midpoint.
            if (node.entries.size > 1) {
                addLine(lineSegments, Line(
                    { (node.right + node.entries[0].right) / 2 },
                    { node.bottom - node.entries[0].rightNode.measureWidth() },
                    { node.entries[node.entries.size - 1].right },
                    { node.bottom - node.entries[0].rightNode.measureWidth() }
                ))
                addLine(lineSegments, Line(
                    { (node.right + node.entries[0].right) / 2 },
                    { node.bottom },
                    { (node.right + node.entries[0].right) / 2 },
                    { node.bottom - node.entries[0].rightNode.measureWidth() }
                ))
            }
            // Each further pair gets a vertical up to a height raised by its own spouse's width.
            for (index in 1 until node.entries.size) {
                val pair = node.entries[index]
                addLine(lineSegments, Line(
                    { pair.right },
                    { pair.bottom },
                    { pair.right },
                    { pair.bottom - pair.rightNode.measureWidth() }
                ))
                buildLines(pair)
            }
            connectChildren(node, node.children)
        } else if (node is CompositeNode) {
            // A pair is linked to its spouse and then to its children.
            connect(node, node.rightNode)
            connectChildren(node, node.children)
        }
    }

    fun connect(from: TreeItem, to: TreeItem) {
        // Coordinates are passed as lambdas over right/bottom rather than fixed numbers.
        addLine(lineSegments, Line({ from.right }, { from.bottom }, { to.right }, { to.bottom }))
    }

    fun connectChildren(parent: TreeItem, children: ArrayList<out TreeItem>) {
        if (children.isNotEmpty()) {
            // The bar sits 40% of the way from the first child up to the parent; e.g. parent at
            // -140 and child at 0 give -56, and each lambda recomputes this from current
            // positions.
            val midY = (parent.bottom - children[0].bottom) * 0.4f + children[0].bottom
            val size = children.size
            addLine(lineSegments, Line(
                { parent.right },
                { parent.bottom },
                { parent.right },
                { (parent.bottom - children[0].bottom) * 0.4f + children[0].bottom }
            ))
            addLine(lineSegments, Line(
                { children[0].right },
                { (parent.bottom - children[0].bottom) * 0.4f + children[0].bottom },
                { children[size - 1].right },
                { (parent.bottom - children[0].bottom) * 0.4f + children[0].bottom }
            ))
        }
        // Each child gets a drop from the bar and its own subtree of lines.
        for (child in children) {
            addLine(lineSegments, Line(
                { child.right },
                { (parent.bottom - children[0].bottom) * 0.4f + children[0].bottom },
                { child.right },
                { child.bottom }
            ))
            buildLines(child)
        }
    }
}
