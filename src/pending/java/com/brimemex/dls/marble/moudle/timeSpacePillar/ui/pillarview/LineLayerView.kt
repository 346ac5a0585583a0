/*
 * A full-size overlay that draws the connector lines of the cards tracked by PillarLayoutManager,
 * clipped to a rectangle. layerZ both sets this view's translationZ and picks the source: above
 * 100 it draws the front layer holders, otherwise the back layer ones. Each card draws its own
 * lines through CardLayout.drawLines, offset by its left and top.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import androidx.core.util.valueIterator

class LineLayerView @JvmOverloads constructor(
    context: Context, private val cardManager: PillarLayoutManager, private val layerZ: Float = 99f
) : View(context) {
    init {
        this.translationZ = layerZ
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private var clipPath: Path = Path()

    private var clipRect: RectF? = null

    fun updateClipRect(left: Float, top: Float, right: Float, bottom: Float) {
        clipRect = RectF(left, top, right, bottom)
        clipPath.reset()
        clipPath.addRect(clipRect!!, Path.Direction.CW)
    }


    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        val array =
            if (layerZ > 100f) cardManager.frontLayerHolders() else cardManager.backLayerHolders()
        // Holders whose view has been detached from its parent are skipped.
        array?.valueIterator()?.forEach {
            val view = it.itemView as CardLayout
            if (view.parent != null) view.drawLines(canvas, view.left, view.top)
        }
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size change sets a default clip covering the whole view. Once a clip
        // exists, later resizes keep it.
        if (clipRect == null) {
            updateClipRect(0f, 0f, w.toFloat(), h.toFloat())
        }
    }
}
