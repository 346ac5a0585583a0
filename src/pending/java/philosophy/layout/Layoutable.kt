package philosophy.layout

/**
 * 树图布局出的一个节点：所在层级、放置的节点 summary，以及按缩放比例（每像素的年数）求出的位置。
 */
interface Layoutable<T : AppearSlot> {

  val summary: T

  val level: Int

  val span: Float

  val size: Float

  /**
   * 缩放比例为 x 时节点所在的年份位置。
   */
  fun getPosition(x: Float): Float

  fun setProgress(progress: Float)
}
