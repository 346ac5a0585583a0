/*
 * Holds one leaf entry's name, gender flag, avatar, flags and summary. loveNode is set when a
 * CompositeNode is built with this leaf. measureWidth measures the whole view once but caches only
 * the width of its roundImage child.
 */
package app.genealogy

import android.view.View
import android.view.View.MeasureSpec
import app.util.ResUtils
import com.brimemex.dls.marble.R.id as IdRes

class LeafNode(
    override var id: String,
    val name: String,
    val isMale: Boolean,
    val avatar: String?,
    val pinned: Boolean,
    val visible: Boolean,
    val summary: String,
    var isEmperor: Boolean
) : TreeItem() {
    /**
     * Reading this before a CompositeNode has been constructed with this leaf throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loveNode: CompositeNode
    var children: ArrayList<MenuItem2>? = null

    // 当前缓存宽度
    var cachedWidth: Int = 0

    override fun measureWidth(): Int {
        // Zero acts as the not-yet-measured marker, so a zero child width causes a new measurement
        // on each call.
        if (cachedWidth == 0) {
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                ResUtils.getScreenShortSide(), MeasureSpec.UNSPECIFIED
            )
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                ResUtils.getScreenLongSide(), MeasureSpec.UNSPECIFIED
            )

            // 执行测量
            view.measure(widthMeasureSpec, heightMeasureSpec)
            // The layout must contain a roundImage child. Its width, not the whole view's width,
            // becomes the reported width.
            val expandView = view.findViewById<View>(IdRes.roundImage)
            // 获取测量后的宽度
            cachedWidth = expandView.measuredWidth
        }
        return cachedWidth
    }
}
