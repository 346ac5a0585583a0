package drawable

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Builds a rectangle background with a stroke and rounded corners and sets it on a view.
 */
class BitmapPool private constructor() {
    private val shape = GradientDrawable()

    fun setStroke(width: Int, color: Int): BitmapPool {
        shape.setStroke(width, color)
        return this
    }

    fun setCornerRadius(radius: Float): BitmapPool {
        shape.cornerRadius = radius
        return this
    }

    /** Sets the background on [view]; a null view is skipped. */
    fun into(view: View?) {
        view?.background = shape
    }

    companion object {
        @JvmStatic
        fun create(): BitmapPool = BitmapPool()
    }
}
