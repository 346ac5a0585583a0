/*
 * A slot with a fixed 96 by 26 dp footprint in pixels, holding small profile data at the given
 * depth.
 */
package philosophy.layout

import app.util.ResUtils
import philosophy.model.SmallProfileData

class SmallProfileNode(depth: Float,val bean: SmallProfileData) : AppearSlot(depth) {

  override val size: Float
    get() = WIDTH
  override val height: Float
    get() = HEIGHT

  companion object{
    val WIDTH = ResUtils.dpToPx(96f)
    val HEIGHT = ResUtils.dpToPx(26f)
  }

}
