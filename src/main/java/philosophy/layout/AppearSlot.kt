package philosophy.layout

/**
 * 巡览视图中可放置的一个节点：depth 为其所在的年份，size 与 height 为其卡片占用的尺寸（像素）。
 * 卡片以年份为中心放置，span 与 rightSpan 分别为年份前后两侧占用的尺寸，anchorY 为卡片中对准年份的纵坐标，
 * topPad 与 bottomPad 为其上下两侧的高度。
 */
abstract class AppearSlot(val depth: Float) {

  abstract val size: Float

  abstract val height: Float

  open val span: Float
    get() = size / 2

  open val rightSpan: Float
    get() = size - span

  open val anchorY: Float
    get() = height / 2

  /** 卡片中对准年份处上下两侧的高度 */
  open val topPad: Float
    get() = anchorY

  open val bottomPad: Float
    get() = height - anchorY

  val totalPad: Float
    get() = topPad + bottomPad
}
