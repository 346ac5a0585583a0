@file:JvmName("ScreenScales")

package com.brimemex.dls.marble.compose.support

import android.content.res.Resources
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Scale of the Compose screens' design sizes: the device's shortest screen side in dp over the
 * 475 dp design width (the same rule as screen.ScreenDensity's dp factor), read once.
 */
private val designScale: Float by lazy {
    val metrics = Resources.getSystem().displayMetrics
    val minSideDp = minOf(metrics.widthPixels, metrics.heightPixels) / metrics.density
    minSideDp / 475f
}

val screenScale: Float
    @JvmName("screenScaleValue") get() = designScale

fun screenScale(): Float = designScale

fun getScreenScale(): Float = designScale

/** A design font size, scaled like the other design sizes. */
fun scaledSp(size: Int): TextUnit = (size * designScale).sp

fun intToDpPacked(size: Int): TextUnit = (size * designScale).sp

@JvmName("intToDpPackedExt")
fun Int.intToDpPacked(): TextUnit = intToDpPacked(this)
