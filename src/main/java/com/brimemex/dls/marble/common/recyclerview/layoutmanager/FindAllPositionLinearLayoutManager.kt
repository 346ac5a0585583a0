/*
 * Makes lookups by adapter position return a view even when that position is off screen. Each
 * layout pass keeps the recycler it received, and when findViewByPosition finds no attached view,
 * it asks that recycler for one and measures it so callers can read its size.
 */
package com.brimemex.dls.marble.common.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class FindAllPositionLinearLayoutManager : LinearLayoutManager {
    /**
     * Holds the recycler from the latest layout pass; because it is lateinit,
     * createViewForPosition throws if called before the first onLayoutChildren.
     */
    lateinit var recyclerIn: RecyclerView.Recycler

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun findViewByPosition(position: Int): View? {
        val view = super.findViewByPosition(position)
        if (view == null) {
            return createViewForPosition(position)
        }
        return view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        this.recyclerIn = recycler
    }

    // Builds and measures a view for a position that is not currently laid out
    fun createViewForPosition(position: Int) : View {
        val view = recyclerIn.getViewForPosition(position)
        // Zero extra used space in both directions, so the view is measured with its margins as if
        // it were alone in the list.
        measureChildWithMargins(view, 0, 0)
        recyclerIn.recycleView(view)
        return view
    }
}
