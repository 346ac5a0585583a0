package com.brimemex.dls.marble.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.compose.support.getScreenScale

/*
 * Spacers, drawable backgrounds and asset Lottie animations under the names the screens call them
 * by. Spacer sizes are design units scaled by the screen scale.
 */

@Composable
fun WidthSpacer(width: Int) = Spacer(Modifier.width((width * getScreenScale()).dp))

@Composable
fun HeightSpacer(height: Int) = Spacer(Modifier.height((height * getScreenScale()).dp))

@Composable
fun HorizontalSpace(width: Int) = WidthSpacer(width)

@Composable
fun HorizontalSpacer(width: Int) = WidthSpacer(width)

@Composable
fun Space(width: Int) = WidthSpacer(width)

@Composable
fun VerticalSpace(height: Int) = HeightSpacer(height)

@Composable
fun VerticalSpacer(height: Int) = HeightSpacer(height)

@Composable
fun RowScope.WeightSpace(weight: Float = 1f) = Spacer(Modifier.weight(weight))

@Composable
fun ColumnScope.WeightSpace(weight: Float = 1f) = Spacer(Modifier.weight(weight))

/** A gap of this many dp in a row. */
@Composable
fun Int.spacer() = Spacer(Modifier.width(this.dp))

/** The thin upright rule set between the slots of a row. */
@Composable
fun spacerVertical() = Spacer(
    Modifier
        .width(0.5.dp)
        .height(10.dp)
        .background(Color(0xFFD8D8D8))
)

fun Modifier.drawableBackground(context: Context, @DrawableRes drawableId: Int): Modifier =
    drawBehindResource(context, drawableId)

fun Modifier.backgroundDrawable(context: Context, @DrawableRes drawableId: Int): Modifier =
    drawBehindResource(context, drawableId)

/** Nine-patch drawables stretch by their own patches when drawn to the bounds. */
fun Modifier.ninePatchBackground(context: Context, @DrawableRes drawableId: Int): Modifier =
    drawBehindResource(context, drawableId)

fun Modifier.imagePreviewClick(context: Context, imageUrl: String): Modifier = clickToEnlarge(context, imageUrl)

/** The asset animation played [repeatCount] more times after the first; below 0, forever. */
@Composable
fun LottieView(assetName: String, modifier: Modifier = Modifier, repeatCount: Long = -1L) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    val iterations = if (repeatCount < 0) LottieConstants.IterateForever else (repeatCount + 1).toInt()
    val progress by animateLottieCompositionAsState(composition, iterations = iterations)
    LottieAnimation(composition = composition, progress = { progress }, modifier = modifier)
}

@Composable
fun JsonAnimation(assetName: String, modifier: Modifier = Modifier, repeatCount: Long = -1L) =
    LottieView(assetName, modifier, repeatCount)

// Looping forever.

@Composable
fun LottieAssetAnimation(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

@Composable
fun AssetLottieAnimation(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

@Composable
fun ComposeLottie(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

@Composable
fun LottieLoop(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

@Composable
fun lottieLoop(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

@Composable
fun QuestionImage(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

@Composable
fun LottieAnimation(lottieFile: String, modifier: Modifier = Modifier) = LottieLoopForever(lottieFile, modifier)

@Composable
fun LottieAsset(fileName: String, modifier: Modifier = Modifier) = LottieLoopForever(fileName, modifier)

@Composable
fun LottieComposeImpl(filename: String, modifier: Modifier = Modifier) = LottieLoopForever(filename, modifier)

// Played once while the state is true (see OneLottie).

@Composable
fun LottieOnce(assetName: String, isPlaying: MutableState<Boolean>, modifier: Modifier = Modifier) =
    OneLottie(assetName, isPlaying, modifier)

@Composable
fun JsonAnimationOnce(assetName: String, isPlaying: MutableState<Boolean>, modifier: Modifier = Modifier) =
    OneLottie(assetName, isPlaying, modifier)

@Composable
fun updateLottie(assetName: String, isPlaying: MutableState<Boolean>, modifier: Modifier = Modifier, stayDuration: Long = 0) =
    OneLottie(assetName, isPlaying, modifier, stayDuration)

@Composable
fun AssetAnimation(fileName: String, modifier: Modifier = Modifier) = LottieLoopForever(fileName, modifier)

@Composable
fun Lottie(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)

/** The same helpers, for callers that reach them through one object. */
object MarbleComposeUtils {
    @Composable
    fun VSpacer(height: Int) = HeightSpacer(height)

    @Composable
    fun HSpacer(width: Int) = WidthSpacer(width)

    fun drawableBackground(modifier: Modifier, context: Context, @DrawableRes drawableId: Int): Modifier =
        modifier.drawBehindResource(context, drawableId)

    @Composable
    fun LottieView(assetName: String, modifier: Modifier = Modifier) = LottieLoopForever(assetName, modifier)
}
