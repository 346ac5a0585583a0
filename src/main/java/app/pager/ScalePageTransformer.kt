/*
 * Scales ViewPager2 pages by their position: 1 at position 0, falling linearly to
 * DEFAULT_MIN_SCALE at -1 and 1, and held there beyond. Each range also moves the horizontal
 * pivot, which changes where the scaled page sits.
 */
package app.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {

    companion object {
        const val DEFAULT_MIN_SCALE: Float = 0.8f

        // 从中间缩放
        private const val DEFAULT_CENTER: Float = 0.5f
    }

    override fun transformPage(view: View, position: Float) {
        view.also {
            val pageWidth = it.width
            // The pivot is reset to the page center on every call, and each branch below then
            // overrides pivotX.
            it.pivotY = it.height / 2f
            it.pivotX = pageWidth.toFloat() / 2

            when {
                position < -1 -> { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    it.scaleX = DEFAULT_MIN_SCALE
                    it.scaleY = DEFAULT_MIN_SCALE
                    // At position -3 the pivot is 0.5 * 5 = 2.5 page widths.
                    it.pivotX = pageWidth * (DEFAULT_CENTER * (2 - position))
                }

                position <= 1 -> { // [-1,1]
                    // Modify the default slide transition to shrink the page as well
                    when {
                        position < 0 -> { // [-1,0)
                            // At position -0.5 the scale factor is 0.5, the scale is 0.8 + 0.5 *
                            // 0.2 = 0.9, and pivotX is 0.5 * 1.5 = 0.75 of the width.
                            val scaleFactor = (1 + position)
                            it.scaleX = DEFAULT_MIN_SCALE + scaleFactor * (1 - DEFAULT_MIN_SCALE)
                            it.scaleY = DEFAULT_MIN_SCALE + scaleFactor * (1 - DEFAULT_MIN_SCALE)
                            it.pivotX = pageWidth * (DEFAULT_CENTER * (1 - position))
                        }

                        else -> { // [0,1]
                            // At position 0.5 pivotX is 0.25 of the width and the scale is 0.9. At
                            // 0 the pivot is the center and the scale is 1.
                            it.pivotX = pageWidth.toFloat() * (DEFAULT_CENTER * (1 - position))

                            //scale the page down (between MIN_SCALE and 1)
                            val scaleFactor = 1 - position
                            it.scaleX = DEFAULT_MIN_SCALE + scaleFactor * (1 - DEFAULT_MIN_SCALE)
                            it.scaleY = DEFAULT_MIN_SCALE + scaleFactor * (1 - DEFAULT_MIN_SCALE)
                        }
                    }
                }

                // At position 1.5 the scale stays 0.8 and pivotX is 0.5 * 0.5 = 0.25 of the width.
                position < 2 -> { // (1,2)
                    it.scaleX = DEFAULT_MIN_SCALE
                    it.scaleY = DEFAULT_MIN_SCALE
                    it.pivotX = pageWidth.toFloat() * (DEFAULT_CENTER * (position - 1))
                }

                else -> { // [2,+Infinity]
                    // This page is way off-screen to the right.
                    it.pivotX = pageWidth.toFloat() * (-DEFAULT_CENTER * position)

                    // At position 3 the pivot set above is -1.5 page widths, left of the page.
                    it.scaleX = DEFAULT_MIN_SCALE
                    it.scaleY = DEFAULT_MIN_SCALE
                }
            }
        }
    }
}
