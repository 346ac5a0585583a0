/*
 * A FrameLayout that clips its children to rounded corners. The init block reads the four corner
 * radii from attributes, and a nonzero cornerRadius overrides all of them. When all four radii are
 * equal, clipping is handed to the view outline and dispatchDraw draws normally. Otherwise
 * dispatchDraw clips the canvas to a rounded path with a separate radius for each corner.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.brimemex.dls.marble.R

/**
 * 拥有圆角的布局
 */
class RoundRectLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The path is reused on every draw so that no new path is allocated per frame.
     */
    private val clipPath = Path()

    /**
     * The outline is inset by the padding and uses only topLeftRadius, which equals the others
     * whenever this provider is installed.
     */
    private val roundOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            view.run {
                outline.setRoundRect(
                    paddingLeft,
                    paddingTop,
                    width - paddingRight,
                    height - paddingBottom, topLeftRadius
                )
            }
        }

    }

    /**
     * Zero means unset, so the per-corner values are kept.
     */
    private var cornerRadius = 0.0f
    private var topLeftRadius = 0.0f
    private var topRightRadius = 0.0f
    private var bottomRightRadius = 0.0f
    private var bottomLeftRadius = 0.0f


    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout).run {
            cornerRadius = getDimension(4, cornerRadius)
            topLeftRadius = getDimension(1, topLeftRadius)
            topRightRadius = getDimension(3, topRightRadius)
            bottomRightRadius = getDimension(2, bottomRightRadius)
            bottomLeftRadius = getDimension(0, bottomLeftRadius)
            // For example, cornerRadius 8dp with topLeft 4dp gives all four corners 8dp.
            if (cornerRadius != 0.0f) {
                topLeftRadius = cornerRadius
                topRightRadius = cornerRadius
                bottomRightRadius = cornerRadius
                bottomLeftRadius = cornerRadius
            }
            recycle()
        }

        // When all radii are zero they also count as uniform, so the outline clip still applies as
        // a plain rectangle inside the padding.
        if (hasUniformRadius()) {
            clipToOutline = true
            outlineProvider = roundOutlineProvider
        }
    }

    private fun hasUniformRadius() =
        topLeftRadius == topRightRadius && topLeftRadius == bottomLeftRadius && topLeftRadius == bottomRightRadius

    override fun dispatchDraw(canvas: Canvas) {
        if (hasUniformRadius()) {
            super.dispatchDraw(canvas)
            return
        }
        // The values are x,y pairs for each corner, clockwise from top-left, which is the order
        // Path.addRoundRect expects.
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )
        clipPath.reset()
        // This path spans the full view and ignores padding, unlike the outline used in the
        // uniform case.
        clipPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    /**
     * Children show their pressed state at once, because this container does not scroll.
     */
    override fun shouldDelayChildPressedState(): Boolean = false

}
