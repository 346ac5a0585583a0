/*
 * Compose helpers for playing Lottie assets once or forever, adding weighted or density-scaled
 * spacers, painting a drawable resource behind content, and opening a tapped image in a
 * full-screen viewer. The helpers share no state. OneLottie keeps its playing flag in state that
 * the caller passes in, or else in state it remembers itself.
 */
package com.brimemex.dls.marble.compose

import android.content.Context
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes
import app.browseimage.BrowseImageBuilder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import kotlinx.coroutines.delay
import screen.ScreenDensity
import styledattrs.ContextColorUtils

@Composable
fun OneLottie(
    path: String,
    isPlaying: MutableState<Boolean>? = null,
    modifier: Modifier = Modifier,
    stayDuration: Long = 0
) {
    // A flag passed in by the caller lets that caller restart or watch playback. Otherwise the
    // flag is remembered per path, so a new path starts playing again.
    val playing = isPlaying ?: remember(path) { mutableStateOf(true) }
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(path))
    val progress by animateLottieCompositionAsState(composition, isPlaying = playing.value)
    // The effect restarts on every progress change but acts only on the final frame. With
    // stayDuration 500 it waits 500 ms and then hides the animation. With 0 it hides it at once. A
    // negative value never hides it.
    LaunchedEffect(progress) {
        if (progress != 1.0f) return@LaunchedEffect
        if (stayDuration > 0)
            delay(stayDuration)

        if (stayDuration >= 0)
            playing.value = false
    }
    // Once the flag is false nothing is emitted, so the animation vanishes instead of freezing on
    // its last frame.
    if (playing.value) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier,
        )
    }


}

@Composable
fun LottieLoopForever(assetFileName: String, modifier: Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetFileName))
    // The animation repeats with no end and has no flag, so it plays for as long as it stays in
    // composition.
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(
        composition = composition,
        progress = {progress},
        modifier,
    )
}

@Composable
fun ColumnScope.VWeight(weight: Float = 1f) {
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun RowScope.HWeight(weight: Float = 1f) {
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun HSpace(dp: Int) {
    // The value is scaled before conversion: 8 with a dpFactor of 1.5 becomes a 12.dp width.
    Spacer(modifier = Modifier.width((dp * ScreenDensity.dpFactor).dp))
}

@Composable
fun VSpace(dp: Int) {
    Spacer(modifier = Modifier.height((dp * ScreenDensity.dpFactor).dp))
}


fun Modifier.drawBehindResource(context: Context, @DrawableRes drawableId: Int): Modifier {
    // The drawable is fetched again on every draw pass and stretched to the current size. If the
    // lookup gives null, nothing is drawn.
    return this.drawBehind {
        val canvas = this.drawContext.canvas
        ContextColorUtils.getDrawable(context, drawableId)?.also {

            it.setBounds(Rect(0, 0, size.width.toInt(), size.height.toInt()))
            it.draw(canvas.nativeCanvas)
        }
    }
}

fun Modifier.clickToEnlarge(context: Context, imageUrl: String): Modifier {
    // 查看图片大图
    return clickWithSound {
        // Any other kind of context makes the tap open no viewer and track no event.
        if (context is ComponentActivity) {
            // 这里只记录enlarge事件
            AnalysisApi.trackItem("", "enlarge")

            BrowseImageBuilder.fromActivity(context)//context가 반드시 ComponentActivity여야함.
                .setUrls(imageUrl)
                .setNeedTransformIn(false)
                .setNeedTransformOut(false)
                .show()
        }
    }
}
