// Stand-in for Haze (dev.chrisbanes.haze), which no registry serves: only the members this app calls.
// Plain: the source marks nothing; the effect draws its background colour over its area (no blur), so
// the content drawn on it stays readable.
package dev.chrisbanes.haze

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.Dp

/** Links the areas that are blurred ([hazeSource]) with those that draw the blur ([hazeEffect]). */
class HazeState

/** What a [hazeEffect] block sets. */
class HazeEffectScope {
    var blurEnabled: Boolean = true
    var blurRadius: Dp = Dp.Unspecified
    var backgroundColor: Color = Color.Unspecified
}

/** Marks this content as what [state]'s effects blur: nothing to do in this stand-in. */
fun Modifier.hazeSource(state: HazeState, zIndex: Float = 0f, key: Any? = null): Modifier = this

/** Draws the effect set by [block] behind this content: its background colour over the whole area. */
fun Modifier.hazeEffect(state: HazeState?, block: (HazeEffectScope.() -> Unit)? = null): Modifier {
    val scope = HazeEffectScope().apply { block?.invoke(this) }
    val color = scope.backgroundColor
    return if (color.isSpecified) drawBehind { drawRect(color) } else this
}
