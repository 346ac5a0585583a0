/*
 * A slot with a fixed 280 by 140 dp footprint, converted to pixels once, that carries a large
 * profile bean at its depth.
 */
package philosophy.layout

import app.util.ResUtils
import philosophy.model.ProfileModel

class LargeProfileNode(depth: Float, val bean: ProfileModel.LargeProfileData) : AppearSlot(depth) {

  override val size: Float
    get() = WIDTH
  override val height: Float
    get() = HEIGHT

  companion object {
    val WIDTH = ResUtils.dpToPx(280f)
    val HEIGHT = ResUtils.dpToPx(140f)
  }

}
