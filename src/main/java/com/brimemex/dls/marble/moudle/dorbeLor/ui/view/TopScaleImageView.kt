/*
 * Scales the drawable uniformly so its width fills the view, anchored at the top-left, so any
 * extra height is cut off at the bottom. The matrix is recomputed every time the frame is set.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopScaleImageView : AppCompatImageView {
    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        val matrix = imageMatrix
        // Scale to the view's width, anchored at the top-left corner
        val image = drawable ?: return changed
        // For example, a 1080-wide view showing a 540-wide image gets a factor of 2.0 on both
        // axes.
        val scaleFactor = width.toFloat() / image.intrinsicWidth
        matrix.setScale(scaleFactor, scaleFactor, 0f, 0f)
        imageMatrix = matrix
        return changed
    }
}
