/*
 * Wraps a PhilosopherItem of a small slot as a Layoutable of its summary form. Every property and
 * call is forwarded to the wrapped item, except profile.
 */
package philosophy.layout

import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherItem

class ProfileNodeAdapter(val p: PhilosopherItem<SmallProfileNode>) : Layoutable<SummaryProfileNode> {

  /**
   * Created once at construction, so it keeps the small slot's depth and bean.
   */
  override val profile: SummaryProfileNode = SummaryProfileNode(p.profile)
  override val appearDistance: Float get() = p.appearDistance

  override val level: Int
    get() = p.level
  override val span: Float
    get() = p.span
  override val size: Float
    get() = p.size

  override fun getPosition(x: Float): Float {
    return p.getPosition(x)
  }

  override fun setProgress(progress: Float) {
    p.setProgress(progress)
  }


}
