package com.brimemex.dls.marble.compose.support

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Design sizes of the Compose screens, under the names the screens call them by. Every size here is
 * a design size times the design scale of Screens.kt (getScreenScale()); pixels go through the
 * display density.
 */

private val displayDensity: Float get() = Resources.getSystem().displayMetrics.density

/** Design dp as a scaled Dp: dp(16) is 16 design units. */
@JvmName("dpOf")
fun dp(size: Int): Dp = (size * getScreenScale()).dp

fun Int.dp(): Dp = dp(this)

/** A Dp taken as design units and scaled: 2.dp.dp. */
val Dp.dp: Dp get() = (value * getScreenScale()).dp

/** A Dp in pixels of this display. */
val Dp.px: Float get() = value * displayDensity

val Int.ww: Dp get() = dp(this)

fun Int.w(): Dp = dp(this)

val Int.s: Dp get() = dp(this)

val Float.s: Dp get() = (this * getScreenScale()).dp

val Double.s: Dp get() = (this * getScreenScale()).dp

fun Double.w(): Dp = (this * getScreenScale()).dp

val Int.sdp: Dp get() = dp(this)

val Double.sdp: Dp get() = (this * getScreenScale()).dp

/** Design sp as a scaled TextUnit: sp(14) is 14 design units. */
@JvmName("spOf")
fun sp(size: Int): TextUnit = scaledSp(size)

fun Int.sp(): TextUnit = scaledSp(this)

val Int.sp: TextUnit get() = scaledSp(this)

fun intToSp(size: Int): TextUnit = scaledSp(size)

val Int.intToDp: TextUnit get() = scaledSp(this)

val Int.intAsSp: TextUnit get() = scaledSp(this)

val Int.textSize: TextUnit get() = scaledSp(this)

val Int.spdp: TextUnit get() = scaledSp(this)

fun Int.toDpPacked(): TextUnit = scaledSp(this)

fun Int.toDpSize(): TextUnit = scaledSp(this)

fun Float.toTextSize(): TextUnit = (this * getScreenScale()).sp

fun Int.placeholderInt(): TextUnit = scaledSp(this)

fun Int.doubleToSpSize(): TextUnit = scaledSp(this)

fun scaleSp(size: Int): TextUnit = scaledSp(size)

fun adaptSp(size: Int): TextUnit = scaledSp(size)

fun adaptiveSp(size: Int): TextUnit = scaledSp(size)

fun scaleFactor(): Float = getScreenScale()

fun uiScale(): Float = getScreenScale()

fun computeScreenScale(): Float = getScreenScale()

val ScreensScale: Float get() = getScreenScale()

val scaleStateInitialValue: Float get() = getScreenScale()

val densityLazy: Float get() = getScreenScale()

val bodyScale: Float get() = getScreenScale()

/** Pixels of one design unit over the dp of one: the design scale. */
fun pxToDp(): Float = getScreenScale()

/** Pixels of this display as a dp value. */
fun pxToDp(px: Float): Float = px / displayDensity

fun pxToDp(px: Int): Float = pxToDp(px.toFloat())

@JvmName("pxToDpExt")
fun Float.pxToDp(): Float = pxToDp(this)

/** A Dp in pixels of this display. */
fun dpToPx(dp: Dp): Float = dp.px

@JvmName("dpToPxExt")
fun Dp.dpToPx(): Float = px

fun screenWidthDp(): Float = Resources.getSystem().displayMetrics.let { it.widthPixels / it.density }

fun screenHeightDp(): Float = Resources.getSystem().displayMetrics.let { it.heightPixels / it.density }

fun screenHeight(): Dp = screenHeightDp().dp

/** Height of the system status bar, 24 dp where the system names none. */
fun statusBarHeight(): Dp {
    val res = Resources.getSystem()
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) (res.getDimensionPixelSize(id) / res.displayMetrics.density).dp else 24.dp
}

/** The density of this display (pixels per dp). */
fun readDensity(): Float = displayDensity

/** The dim colour laid under dialogs and popups. */
@get:JvmName("scrimColorValue")
val scrimColor: Color = Color(0x99000000)

fun getScrimColor(): Color = scrimColor

/** The load state of one piece of a screen, kept across recompositions (per key). */
@Composable
fun rememberLocalStatus(key: Any? = null): MutableState<LoadState> =
    remember(key) { mutableStateOf(LoadState.None) }

/** Screen scale and design text sizes, for callers that reach them through an object. */
object ScreensKt {
    @JvmStatic
    val screenScale: Float
        @JvmName("screenScaleValue") get() = designScaleValue()

    @JvmStatic
    fun getScreenScale(): Float = designScaleValue()

    @JvmStatic
    fun getSL(): Float = designScaleValue()

    @JvmStatic
    fun scale(): Float = designScaleValue()

    @JvmStatic
    fun scaledSp(size: Int): TextUnit = designSp(size)

    @JvmStatic
    fun intToDpSp(size: Int): TextUnit = designSp(size)

    @JvmStatic
    fun sp(size: Int): TextUnit = designSp(size)

    @JvmStatic
    fun doubleToDpPacked(size: Int): TextUnit = designSp(size)

    @JvmStatic
    fun textSize(size: Int): TextUnit = designSp(size)

    @JvmStatic
    fun pxToDp(px: Int): Float = pxToDp(px.toFloat())
}

object ScreensUtils {
    @JvmStatic
    fun getScreenScale(): Float = designScaleValue()
}

object ScreenScale {
    @JvmStatic
    fun factor(): Float = designScaleValue()

    @JvmStatic
    fun scale(): Float = designScaleValue()

    @JvmStatic
    fun sp(size: Int): TextUnit = designSp(size)
}

object ComposeScale {
    @JvmStatic
    fun scale(): Float = designScaleValue()

    @JvmStatic
    fun scaledSp(size: Int): TextUnit = designSp(size)
}

object TextSizes {
    @JvmStatic
    fun scale(): Float = designScaleValue()

    @JvmStatic
    fun scaleRatio(): Float = designScaleValue()

    @JvmStatic
    fun sp(size: Int): TextUnit = designSp(size)
}

object TextUnits {
    @JvmStatic
    fun sp(size: Int): TextUnit = designSp(size)
}

object ScreenText {
    @JvmStatic
    fun sp(size: Int): TextUnit = designSp(size)
}

private fun designScaleValue(): Float = getScreenScale()

private fun designSp(size: Int): TextUnit = scaledSp(size)

val Int.scaledSp: TextUnit get() = scaledSp(this)

fun Int.scaledSp(): TextUnit = scaledSp(this)

fun Int.toSp(): TextUnit = scaledSp(this)
