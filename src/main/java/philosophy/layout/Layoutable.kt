package philosophy.layout

/**
 * 树图布局出的一个节点：所在层级、放置的节点 profile，以及它完整出现时的缩放比例 appearDistance（每像素的年数，
 * 视图的缩放比例不大于它时完整显示）。
 */
interface Layoutable<T : AppearSlot> {

  val profile: T

  val level: Int

  val span: Float

  val size: Float

  val appearDistance: Float

  /**
   * 缩放比例为 x 时节点所在的年份位置。
   */
  fun getPosition(x: Float): Float

  fun setProgress(progress: Float)

  /** 节点所在的年份 */
  val year: Float
    get() = profile.depth

  /**
   * 缩放比例为 distance、可见年份为 lowerLimit 到 upperLimit 时节点绘制的年份位置。
   */
  fun computePosition(distance: Float, lowerLimit: Float, upperLimit: Float): Float = getPosition(distance)
}
