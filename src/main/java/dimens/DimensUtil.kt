package dimens

import androidx.compose.ui.unit.Dp

/** Design sizes (already multiplied by the screen scale) as Compose dp values. */
object DimensUtil {
    @JvmStatic
    fun toDp(value: Float): Dp = Dp(value)
}
