@file:JvmName("ScreenScaleKt")

package screen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp

/**
 * The Compose screens' design-size scale (shortest screen side in dp over the 475 dp design width),
 * under the names the screens read it by.
 */
object ScreenScale {
    @JvmStatic fun scale(): Float = getScreenScale()
    @JvmStatic fun factor(): Float = getScreenScale()
    @JvmStatic fun sizeScale(): Float = getScreenScale()
    @JvmStatic fun iconScale(): Float = getScreenScale()
    @JvmStatic fun layoutScale(): Float = getScreenScale()
    @JvmStatic fun marginScale(): Float = getScreenScale()
    @JvmStatic fun uiScale(): Float = getScreenScale()
    @JvmStatic fun widthScale(): Float = getScreenScale()
    @JvmStatic fun widthRatio(): Float = getScreenScale()
    @JvmStatic fun heightRatio(): Float = getScreenScale()

    /** A design font size, scaled like the other design sizes. */
    @JvmStatic fun sp(size: Int): TextUnit = scaledSp(size)
}

val dpFactor: Float get() = getScreenScale()

fun xScale(): Float = getScreenScale()
fun yScale(): Float = getScreenScale()
fun widthScale(): Float = getScreenScale()
fun heightScale(): Float = getScreenScale()
fun iconScale(): Float = getScreenScale()
fun dpScale(): Float = getScreenScale()

/** This design size in dp, scaled by the screen scale. */
val Int.density: Dp get() = (this * getScreenScale()).dp
