package philosophy.layout

/**
 * 树图布局出的一个节点：所在层级、放置的节点 profile，以及它完整出现时的缩放比例 appearDistance（每像素的年数，
 * 视图的缩放比例不大于它时完整显示）。
 * index、position、sizeAt 与 layout 为巡览视图按偏移放置节点所用，树图节点未给出时取其层级、缩放比例与固定尺寸。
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

  val index: Int
    get() = level

  val position: Float
    get() = appearDistance

  /** 给定偏移下的尺寸 */
  fun sizeAt(offset: Float): Float = size

  /** 偏移为 offset 时节点在 top 与 bottom 之间放置的尺寸 */
  fun layout(offset: Float, top: Float, bottom: Float): Float = LayoutMath.solve(this, offset, top, bottom)

  /** 节点所在的年份 */
  val year: Float
    get() = profile.depth

  /**
   * 缩放比例为 distance、可见年份为 lowerLimit 到 upperLimit 时节点绘制的年份位置。
   */
  fun computePosition(distance: Float, lowerLimit: Float, upperLimit: Float): Float = getPosition(distance)
}
