package shape

import android.graphics.drawable.GradientDrawable

/**
 * Builds shape drawables for view backgrounds.
 */
object ShapeUtils {

    /**
     * A rounded rectangle filled with [color] and outlined by a [strokeWidth] px line of
     * [strokeColor]; [radius] is the corner radius in px.
     */
    @JvmStatic
    fun createStrokeShape(color: Int, strokeWidth: Int, strokeColor: Int, radius: Float): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius
        }
    }
}
