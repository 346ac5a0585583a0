/*
 * Joins a MenuItem2 and a LeafNode into one tree item. Construction links the leaf back to this
 * node and builds the id by joining both ids. The width comes from measuring the view once and is
 * then reused.
 */
package app.genealogy

import android.view.View.MeasureSpec
import app.util.ResUtils

class CompositeNode(  leftNode: MenuItem2,
                      val rightNode: LeafNode
) : TreeItem() {

    // 当前缓存宽度
    var cachedWidth: Int = 0
    var leftNode: MenuItem2 = leftNode
    var children: ArrayList<MenuItem2> = arrayListOf()

    init {
        // Runs during construction, so every leaf passed here has loveNode set before anything
        // else can read it.
        rightNode.loveNode = this
        // Id order depends on whether leftNode is male, so the same pair can yield two
        // different ids.
        id = if (leftNode.isMale) leftNode.id + rightNode.id else rightNode.id + leftNode.id
    }

    override fun measureWidth(): Int {
        // Zero means not yet measured, so a view whose measured width is zero is measured again on
        // every call.
        if (cachedWidth == 0) {
            // UNSPECIFIED mode lets the view choose its own size; the screen sides are passed only
            // as size hints.
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                ResUtils.getScreenShortSide(), MeasureSpec.UNSPECIFIED
            )
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                ResUtils.getScreenLongSide(), MeasureSpec.UNSPECIFIED
            )

            // 执行测量
            view.measure(widthMeasureSpec, heightMeasureSpec)

            // 获取测量后的宽度
            cachedWidth = view.measuredWidth
        }
        return cachedWidth
    }
}
