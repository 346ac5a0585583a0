/*
 * Fills the l1 and m1 values of a c1_2 from semantics properties of q_2 nodes, looked up through
 * m_2.a under keys from u_2.a_6. appendRangeInfo prefers the node's own a() value; otherwise it
 * counts the children carrying C() under a node that has B(). appendCollectionItemInfo sets the
 * node's own b() value and then derives a position among such siblings. checkSpacing chooses
 * between the two argument orders of those derived values by summing the gaps between consecutive
 * nodes, and the two to*Info helpers map single property values directly.
 */
package app.semantics.layout

import androidx.compose.ui.semantics.b_2
import androidx.compose.ui.semantics.c_2
import androidx.compose.ui.semantics.m_2
import androidx.compose.ui.semantics.q_2
import androidx.compose.ui.semantics.u_2

import h5.c1_2

import r2.g_2
import r2.h_2

import kotlin.math.abs

/**
 * Returns true when the nodes are spread further horizontally than vertically.
 */
fun List<q_2>.checkSpacing(): Boolean {
    // With fewer than two nodes there is no gap to measure, so the answer defaults to true.
    if (size < 2) {
        return true
    }
    val spacings: List<g_2> = if (size == 0 || size == 1) {
        emptyList()
    } else {
        ArrayList<g_2>().apply {
            var previous = this@checkSpacing[0]
            for (index in 1..this@checkSpacing.lastIndex) {
                val currentState = this@checkSpacing[index]
                // Only consecutive nodes are compared. For nodes A, B and C it adds the gaps A to
                // B and B to C, never A to C, taking absolute differences of g_2.p and of g_2.r on
                // j().o().
                val dx = abs(g_2.p(previous.j().o()) - g_2.p(currentState.j().o()))
                val dy = abs(g_2.r(previous.j().o()) - g_2.r(currentState.j().o()))
                add(g_2.d(h_2.a(dx, dy)))
                previous = currentState
            }
        }
    }
    // total spacing
    val totalSpacing: Long = if (spacings.size == 1) {
        spacings.first().A()
    } else {
        if (spacings.isEmpty()) {
            throw UnsupportedOperationException("Empty collection can't be reduced.")
        }
        // Gaps are folded left to right with g_2.v, and each step is wrapped by g_2.d so that A()
        // can be read again on the next step.
        var accumulator = spacings.first()
        for (index in 1..spacings.lastIndex) {
            accumulator = g_2.d(g_2.v(accumulator.A(), spacings[index].A()))
        }
        accumulator.A()
    }
    // True only when g_2.r of the total is strictly smaller than g_2.p of it; equal values give
    // false.
    return g_2.r(totalSpacing) < g_2.p(totalSpacing)
}

/**
 * True when the node has either an a() or a B() value, the same two keys that appendRangeInfo
 * checks.
 */
fun q_2.isSelectableOrScrollable(): Boolean = m_2.a(
    o(), u_2.a_6.a()
) != null || m_2.a(
    o(), u_2.a_6.B()
) != null

fun b_2.hasNegativeOffset(): Boolean {
    // Either b() or a() below zero is enough; zero itself does not count as negative.
    if (b() < 0) return true
    return a() < 0
}

/**
 * Sets the collection info of [info] from the node's own collection info or,
 * if there is none, from its selected children.
 */
fun appendRangeInfo(semanticsNode: q_2, info: c1_2) {
    // An a() value wins: it is mapped with toRangeInfo and passed to l1, and no children are
    // considered.
    m_2.a(semanticsNode.o(), u_2.a_6.a())?.let {
        info.l1(it.toRangeInfo())
        return
    }

    val scrollableChildren = ArrayList<q_2>()
    // Children are only collected when the node has a B() value; otherwise the list stays empty
    // and nothing is set.
    if (m_2.a(semanticsNode.o(), u_2.a_6.B()) != null) {
        val children = semanticsNode.y()
        for (index in children.indices) {
            val child = children[index]
            if (child.o().j(u_2.a_6.C())) {
                scrollableChildren.add(child)
            }
        }
    }

    // Worked example: three qualifying children with checkSpacing true give f(1, 3, false, 0), and
    // with false give f(3, 1, false, 0).
    val spacingGood = scrollableChildren.checkSpacing()
    if (scrollableChildren.isNotEmpty()) {
        info.l1(
            c1_2.f_2
                .f(
                    if (spacingGood) {
                        1
                    } else {
                        scrollableChildren.size
                    },
                    if (spacingGood) {
                        scrollableChildren.size
                    } else {
                        1
                    },
                    false,
                    0
                )
        )
        return
    }
}

/**
 * Sets the collection item info of [info] from the node's own item info and,
 * for a selected child of a selectable group, from its position among the selectable siblings.
 */
fun appendCollectionItemInfo(semanticsNode: q_2, info: c1_2) {
    val cim = m_2.a(semanticsNode.o(), u_2.a_6.b())
    // The node's own b() value goes to m1 first; a derived value from the sibling checks below is
    // passed to m1 after it.
    cim?.let {
        info.m1(it.toCollectionItemInfo(semanticsNode))
    }
    val nearestScrollAncestor = semanticsNode.u()
    // Without an ancestor from u(), only the node's own value, if any, is applied.
    if (nearestScrollAncestor != null) {
        if (m_2.a(nearestScrollAncestor.o(), u_2.a_6.B()) == null) {
            return
        }

        val scrollOffset = m_2.a(nearestScrollAncestor.o(), u_2.a_6.a())
        // An a() value on the ancestor with a negative b() or a() stops the derivation.
        if (scrollOffset != null && scrollOffset.hasNegativeOffset()) {
            return
        }

        if (!semanticsNode.o().j(u_2.a_6.C())) {
            return
        }

        var counter = 0
        val childrenIndexes = ArrayList<q_2>()
        val children = nearestScrollAncestor.y()
        for (index in children.indices) {
            val node = children[index]
            if (node.o().j(u_2.a_6.C())) {
                childrenIndexes.add(node)
                // counter ends as the number of qualifying siblings whose r().C0() is strictly
                // below this node's. For example, siblings at 10, 20 and 30 with the node at 30
                // give 2. Siblings with an equal C0 are not counted.
                if (node.r().C0() <
                    semanticsNode.r().C0()
                ) {
                    counter++
                }
            }
        }
        if (childrenIndexes.isNotEmpty()) {
            val spacingGood = childrenIndexes.checkSpacing()
            // With checkSpacing true the call is j(0, 1, counter, 1, false, flag); otherwise
            // counter moves to the first argument and 0 to the third, mirroring the swap in
            // appendRangeInfo. The flag is the node's C() value, with a lambda returning false as
            // the fallback.
            c1_2.g_2.j(
                    if (spacingGood) {
                        0
                    } else {
                        counter
                    },
                    1,
                    if (spacingGood) {
                        counter
                    } else {
                        0
                    },
                    1,
                    false,
                    semanticsNode.o().q(
                        u_2.a_6.C()
                    ) { false }
                ).also { collectionItemInfo ->
                    if (collectionItemInfo != null) {
                        // The result of j is checked for null, so m1 is skipped when it returns
                        // none.
                        info.m1(collectionItemInfo)
                    }
                }
        }
    }
}

fun b_2.toRangeInfo(): c1_2.f_2 {
    // Arguments go in the order b(), then a(), then false and 0, the same trailing pair that
    // appendRangeInfo passes.
    return c1_2.f_2.f(b(), a(), false, 0)
}

fun c_2.toCollectionItemInfo(
    selectableItem: q_2
): c1_2.g_2 {
    // Passes the property's c(), d(), a() and b() in that order, then false and the item's C()
    // value with false as the fallback, matching the call appendCollectionItemInfo builds for
    // derived positions.
    return c1_2.g_2.j(
            c(),
            d(),
            a(),
            b(),
            false,
            selectableItem.o().q(
                u_2.a_6.C()
            ) { false }
        )
}
