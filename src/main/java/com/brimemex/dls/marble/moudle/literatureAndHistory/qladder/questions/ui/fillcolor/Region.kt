/*
 * Keeps integer coordinate pairs in a list created lazily on first access, and getPositions
 * returns that same mutable list for callers to fill.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor

class Region {
    private val positions: Lazy<ArrayList<Pair<Int, Int>>> = lazy { newPositionList() }

    private fun newPositionList(): ArrayList<Pair<Int, Int>> {
        return arrayListOf()
    }

    /**
     * Linear scan; Pair compares by value, so a new pair with equal coordinates matches.
     */
    fun containsPosition(position: Pair<Int, Int>): Boolean {
        return getPositions().contains(position)
    }

    fun getPositions(): ArrayList<Pair<Int, Int>> {
        return positions.value
    }
}
