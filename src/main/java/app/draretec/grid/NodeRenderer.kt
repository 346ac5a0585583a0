/*
 * Declares the contract a renderer fulfils for a DrareTecNode page. It supplies views for the
 * page, its cells and its classify views, reports labels, cell text, column spans and scale, and
 * applies selection, highlight and expansion state to views it created. Calls take the
 * DrareTecView and the i, j indices as given.
 */
package app.draretec.grid

import android.view.View
import com.brimemex.dls.marble.moudle.drareTecNative.view.ClassifyView
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.DrareTecNode
import com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.DrareTecView

abstract class NodeRenderer {
    /**
     * lateinit, so it must be assigned before any member that reads it runs.
     */
    lateinit var page: DrareTecNode
    abstract fun getLabel(): String
    abstract fun updateSelection(view: View, selected: Boolean, multiple: Boolean)
    abstract fun createView(drareTecView: DrareTecView): View
    /**
     * createCellView and getCellText take the same drareTecView, i, j arguments.
     */
    abstract fun createCellView(drareTecView: DrareTecView, i: Int, j: Int): View
    abstract fun getCellText(drareTecView: DrareTecView, i: Int, j: Int): String
    abstract fun canExpand(): Boolean
    abstract fun setHighlighted(view: View, highlighted: Boolean)
    abstract fun setExpanded(view: View, expanded: Boolean)
    abstract fun createClassifyView(drareTecView: DrareTecView, i: Int): ClassifyView
    abstract fun getColumnSpan(i: Int): Int
    abstract fun getScale(): Float
    abstract fun setTitle(title: String)

    /**
     * Integer constants 1 through 14, reachable without a renderer instance.
     */
    companion object {
        const val CODE_1 = 1
        const val CODE_2 = 2
        const val CODE_3 = 3
        const val CODE_4 = 4
        const val CODE_5 = 5
        const val CODE_6 = 6
        const val CODE_7 = 7
        const val CODE_8 = 8
        const val CODE_9 = 9
        const val CODE_10 = 10
        const val CODE_11 = 11
        const val CODE_12 = 12
        const val CODE_13 = 13
        const val CODE_14 = 14
    }
}
