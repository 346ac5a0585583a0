/*
 * A Compose Painter that draws a Lottie composition by pushing every setting into one retained
 * LottieDrawable on each draw, then drawing it through a matrix that scales the composition's own
 * bounds to the draw area. Each setting is backed by snapshot state, so changing one is seen in
 * onDraw and causes a redraw. Without a composition nothing is drawn and the intrinsic size is
 * Unspecified.
 */
package com.airbnb.lottie.compose

import android.graphics.Matrix
import android.graphics.Typeface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieFeatureFlag
import com.airbnb.lottie.RenderMode
import kotlin.math.roundToInt

class LottiePainter(
  composition: LottieComposition? = null,
  progress: Float = 0f,
  clipToCompositionBounds: Boolean = false,
  safeMode: Boolean = false,
  enableMergePaths: Boolean = false,
  renderMode: RenderMode = RenderMode.AUTOMATIC,
  useCompositionFrameRate: Boolean = false,
  dynamicProperties: LottieDynamicProperties? = null,
  autoplay: Boolean = true,
  outlineMasksAndMattes: Boolean = false,
  fontMap: Map<String, Typeface>? = null,
  asyncUpdates: AsyncUpdates = AsyncUpdates.AUTOMATIC,
) : Painter() {
  /**
   * Taken from the width and height of the composition's b() value, so an unconstrained layout
   * takes the composition's size.
   */
  override val intrinsicSize: Size
    get() {
      val comp = composition ?: return Size.Unspecified
      return Size(
        comp.b().width().toFloat(),
        comp.b().height().toFloat(),
      )
    }

  var composition: LottieComposition? by mutableStateOf(composition)

  var progress: Float by mutableFloatStateOf(progress)

  var clipToCompositionBounds: Boolean by mutableStateOf(clipToCompositionBounds)

  var safeMode: Boolean by mutableStateOf(safeMode)

  var enableMergePaths: Boolean by mutableStateOf(enableMergePaths)

  var renderMode: RenderMode by mutableStateOf(renderMode)

  var useCompositionFrameRate: Boolean by mutableStateOf(useCompositionFrameRate)

  var dynamicProperties: LottieDynamicProperties? by mutableStateOf(dynamicProperties)

  var autoplay: Boolean by mutableStateOf(autoplay)

  var outlineMasksAndMattes: Boolean by mutableStateOf(outlineMasksAndMattes)

  var fontMap: Map<String, Typeface>? by mutableStateOf(fontMap)

  var asyncUpdates: AsyncUpdates by mutableStateOf(asyncUpdates)

  /**
   * The dynamic properties last applied to the drawable, compared by identity, so a new object
   * with equal content is still removed and reapplied.
   */
  private var appliedDynamicProperties: LottieDynamicProperties? = null

  /**
   * One drawable reused across frames, so every setting is reapplied on each draw to match the
   * current state.
   */
  private val drawable = LottieDrawable()

  private val scaleMatrix = Matrix()

  override fun DrawScope.onDraw() {
    val composition = composition ?: return

    val canvas = drawContext.canvas

    val compBounds = composition.b()
    val viewWidth = size.width.roundToInt()
    val viewHeight = size.height.roundToInt()

    // Reset first because preScale multiplies into the existing matrix, so the scale would
    // compound frame after frame. Example: a 200x100 composition in a 400x400 area gives sx 2 and
    // sy 4, a non-uniform stretch.
    scaleMatrix.reset()
    scaleMatrix.preScale(
      /* sx = */ viewWidth.toFloat() / compBounds.width(),
      /* sy = */ viewHeight.toFloat() / compBounds.height(),
    )

    drawable.enableFeatureFlag(
      LottieFeatureFlag.MergePathsApi19,
      enableMergePaths,
    )
    drawable.setRenderMode(renderMode)
    drawable.setAsyncUpdates(asyncUpdates)
    drawable.setComposition(composition)
    drawable.setFontMap(fontMap)
    // Swap the dynamic properties on the drawable only when they changed
    if (dynamicProperties !== appliedDynamicProperties) {
      // The old set is removed before the new one is added, so switching from A to B leaves only
      // B; switching to null only removes.
      appliedDynamicProperties?.b(drawable)
      dynamicProperties?.a(drawable)
      appliedDynamicProperties = dynamicProperties
    }

    drawable.A1(clipToCompositionBounds)
    drawable.c1(safeMode)
    drawable.p1(useCompositionFrameRate)
    drawable.g1(autoplay)
    drawable.f1(outlineMasksAndMattes)

    drawable.C1(progress)
    // Bounds stay at the composition's own size; only the matrix maps them onto the draw area.
    drawable.setBounds(0, 0, compBounds.width(), compBounds.height())

    drawable.draw(canvas.nativeCanvas, scaleMatrix)
  }
}
