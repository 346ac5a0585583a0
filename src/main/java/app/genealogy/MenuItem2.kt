/*
 * A family tree node that links to a parent node and a parent CompositeNode, child and entry lists
 * plus visible subsets, a next node or entry, and an index of item lists keyed by string. Its
 * layout width is measured once, from the roundImage inside its view.
 */
package app.genealogy

import android.view.View
import app.util.ResUtils
import com.brimemex.dls.marble.R
import java.util.LinkedList

/**
 * 菜单项节点。
 */
class MenuItem2(
    override var id: String,
    val name: String,
    val isMale: Boolean,
    val avatar: String?,
    val isVisible: Boolean,
    val isDismissible: Boolean,
    val summary: String,
    var isEmperor: Boolean
) : TreeItem() {

    var parentNode: MenuItem2? = null
    var parentEntry: CompositeNode? = null
    var children: ArrayList<MenuItem2> = arrayListOf()
    var entries: ArrayList<CompositeNode> = arrayListOf()
    var visibleChildren: ArrayList<MenuItem2> = arrayListOf()
    var visibleEntries: ArrayList<CompositeNode> = arrayListOf()
    var nextNode: MenuItem2? = null
    var nextEntry: CompositeNode? = null
    var entryIndex: HashMap<String, LinkedList<MenuItem2>> = hashMapOf()
    /**
     * A value of 0 means the width has not been measured yet.
     */
    private var cachedWidth = 0
    var isExpanded = false

    /** 是否为族谱的中心人物 */
    var isCenter = false

    override fun measureWidth(): Int {
        if (cachedWidth == 0) {
            // Measuring with UNSPECIFIED lets the view take its natural size, with the screen
            // sides passed only as hints. The view must already be assigned, or the lateinit
            // access throws. A measured width of 0 leaves the cache empty, so the view is measured
            // again on the next call.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    ResUtils.getScreenShortSide(),
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    ResUtils.getScreenLongSide(),
                    View.MeasureSpec.UNSPECIFIED
                )
            )
            cachedWidth = view.findViewById<View>(R.id.roundImage).measuredWidth
        }
        return cachedWidth
    }
}
