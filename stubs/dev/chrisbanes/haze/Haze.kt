// Stand-in for Haze (dev.chrisbanes.haze), which the registry here does not serve: only what this app calls.
// hazeSource records its content into a graphics layer held by the HazeState; hazeEffect draws that layer,
// placed where the source lies and blurred (BlurEffect), under its background colour and its own content.
package dev.chrisbanes.haze

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Links one blur source to the effects drawn over it. */
class HazeState {
    internal var sourceLayer: GraphicsLayer? by mutableStateOf(null)
    internal var sourcePosition: Offset by mutableStateOf(Offset.Zero)
}

/** The settings of one hazeEffect. */
interface HazeEffectScope {
    var blurEnabled: Boolean
    var blurRadius: Dp
    var backgroundColor: Color
}

private class HazeEffectSettings : HazeEffectScope {
    override var blurEnabled: Boolean = true
    override var blurRadius: Dp = 20.dp
    override var backgroundColor: Color = Color.Unspecified
}

/** Marks this content as what the effects of [state] blur. */
fun Modifier.hazeSource(state: HazeState, zIndex: Float = 0f, key: Any? = null): Modifier =
    onGloballyPositioned { state.sourcePosition = it.positionInWindow() }
        .drawWithCache {
            val layer = obtainGraphicsLayer()
            state.sourceLayer = layer
            onDrawWithContent {
                layer.record { this@onDrawWithContent.drawContent() }
                drawLayer(layer)
            }
        }

/** Draws the blurred source of [state] behind this content. */
fun Modifier.hazeEffect(state: HazeState, block: (HazeEffectScope.() -> Unit)? = null): Modifier {
    val settings = HazeEffectSettings().apply { block?.invoke(this) }
    var position = Offset.Zero
    return onGloballyPositioned { position = it.positionInWindow() }
        .drawWithCache {
            val blurred = obtainGraphicsLayer()
            onDrawWithContent {
                val source = state.sourceLayer
                if (source != null) {
                    val radius = settings.blurRadius.toPx()
                    blurred.renderEffect =
                        if (settings.blurEnabled && radius > 0f) BlurEffect(radius, radius, TileMode.Decal) else null
                    val offset = state.sourcePosition - position
                    blurred.record { translate(offset.x, offset.y) { drawLayer(source) } }
                    clipRect { drawLayer(blurred) }
                }
                if (settings.backgroundColor.isSpecified) drawRect(settings.backgroundColor)
                drawContent()
            }
        }
}

private val Color.isSpecified: Boolean get() = this != Color.Unspecified
