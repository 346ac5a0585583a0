/*
 * Maps a measured size to an offset one full height upward with no horizontal shift; for example,
 * a 40 px tall element gets IntOffset(0, -40).
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

private object NegateOffsetX : (IntSize) -> IntOffset {
  private fun negateOffset(size: IntSize): IntOffset = IntOffset(0, -size.height)

  override operator fun invoke(size: IntSize): IntOffset = negateOffset(size)
}
