/*
 * A compact 84 by 15.3 dp slot built from a small slot, reusing its depth and its bean.
 */
package philosophy.layout

import app.util.ResUtils

class SummaryProfileNode(profile: SmallProfileNode): AppearSlot(profile.depth) {

  val bean = profile.bean

  companion object{
    val WIDTH = ResUtils.dpToPx(84f)
    val HEIGHT = ResUtils.dpToPx(15.3f)
  }

  override val size: Float
    get() = WIDTH
  override val height: Float
    get() = HEIGHT

}
