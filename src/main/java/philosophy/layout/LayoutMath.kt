package philosophy.layout

object LayoutMath {

  /**
   * 偏移为 offset 时放置 item：取其在该偏移下的尺寸 sizeAt（偏移未超过阈值 limit 时为自身尺寸），
   * 限制在 top 与 bottom 之间（两者相悖时以 top 为准）。
   */
  fun solve(item: Layoutable<*>, offset: Float, top: Float, bottom: Float): Float =
    maxOf(minOf(item.sizeAt(offset), bottom), top)
}
