/*
 * Draws a tap-to-fill colouring picture in Compose. A FillColorManager holds the pan, zoom and
 * fill history, and the Canvas draws its latest bitmap. Transform gestures move and zoom the
 * picture, and taps fill the region under the finger once FillColorState.offset holds a non-zero
 * colour. FillColorState also carries the undo trigger in and the can-undo flag out. The URL
 * overload loads the bitmap with Glide and then hands it to the bitmap overload.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import sound.SoundManager

@Composable
fun FillColorImage(
    modifier: Modifier,
    sourceBitmap: Bitmap,
    state: FillColorState = remember { FillColorState() },
    shape: Shape = RectangleShape,
) {
    // Remembered without keys, so a later sourceBitmap or state argument does not replace this
    // manager.
    val manager = remember { FillColorManager(sourceBitmap, state) }

    // Each change of the counter to a value above zero undoes one step; the first run with 0 does
    // nothing.
    LaunchedEffect(state.counterState.intValue) {
        if (state.counterState.intValue > 0) {
            manager.undo()
        }
    }
    // Copies the manager's can-undo flag out to state.flagState for the caller.
    LaunchedEffect(manager.canUndoState.value) {
        state.flagState.value = manager.canUndoState.value
    }

    Canvas(
        modifier = modifier
            .clip(shape)
            .pointerInput(Unit) {
                // Rotation is ignored; the pan is applied before the zoom at the gesture centroid.
                detectTransformGestures {
                    centroid, pan,
                    zoom, _,
                    ->
                    manager.clampOffset(pan)
                    manager.zoomAt(centroid, zoom)
                }
            }
            .pointerInput(Unit) {
                detectTapGestures {
                    val x = manager.regionIndexAt(it)
                    // A negative index means the tap hit no fillable region, so nothing plays or
                    // fills.
                    if (x >= 0) {
                        SoundManager.playWsLadderSound()
                        // An ARGB value of 0 (transparent black) counts as no colour chosen: the
                        // tap is tracked with "0" and a toast asks for a colour first.
                        if (state.offset.toArgb() != 0) {
                            AnalysisApi.trackItem("", "picture", "orColor", "1")
                            manager.fillRegion(x)
                        } else {
                            AnalysisApi.trackItem("", "picture", "orColor", "0")
                            AHToastUtils.showPlainToast("先选颜色，再来填色哦～")
                        }
                    }
                }
            },
        onDraw = {
            if (!manager.init) {
                // 在第一次绘制时初始化，获取canvas的宽高信息
                manager.init(size)
            }
            // 保留当前状态，平移缩放后绘制，结束后恢复
            withTransform({
                // Translates, then scales about the origin. With offset (10, 20) and scale 2,
                // bitmap pixel (5, 5) lands at (20, 30).
                translate(manager.offsetXState.floatValue, manager.offsetYState.floatValue)
                val scaleValue = manager.scaleState.floatValue
                scale(scaleValue, scaleValue, Offset(0f, 0f))
            }) {
                drawImage(manager.historyState.value.second.asImageBitmap())
            }
        }
    )
}

@Composable
fun FillColorImage(
    modifier: Modifier,
    imageUrl: String?,
    state: FillColorState = remember { FillColorState() },
    shape: Shape = RectangleShape,
) {
    val context = LocalContext.current
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // The null key runs the load once per composition; the 850x850 override bounds the decoded
    // size.
    LaunchedEffect(null) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .override(850, 850)
            .into(BitmapTarget(bitmapState))
    }
    // Until the bitmap arrives, or after Glide clears it, an empty Canvas with the same modifier
    // is drawn.
    bitmapState.value?.let { FillColorImage(modifier, it, state, shape) }
        ?: Canvas(modifier) {}
}
