/*
 * Shared base for feed entry rows in a tree. It picks the dot icon for a node from one of two
 * image lists, chosen by depth and expansion state, and sets the dot's visibility from mode. Dot
 * clicks go to one shared listener. Both row subclasses shown call bindDot from their bind, so the
 * lists and mode should be set before rows are bound.
 */
package app.religion.feed

import android.view.View
import android.widget.ImageView
import app.religion.model.FeedEntry
import app.religion.model.TreeNode
import com.brimemex.dls.marble.moudle.religion.bean.Image
import image3.ImageLoader

abstract class FeedItemBase : CardBase<TreeNode<FeedEntry>>() {
    /**
     * 0 完整模式 1 缩略模式
     */
    var mode: String = "0"

    /**
     * 一级
     */
    var firstLevelImages: MutableList<Image> = arrayListOf()

    /**
     * more than second level
     */
    var nestedImages: MutableList<Image> = arrayListOf()

    fun bindDot(dot: ImageView, pos: Int, t: TreeNode<FeedEntry>) {
        if (mode == "0") {
            dot.visibility = View.VISIBLE
        } else {
            dot.visibility = View.INVISIBLE
        }
        // Depth 1 uses firstLevelImages, while depth 0 and depth 2 or more both fall into
        // nestedImages.
        if (getDepth(t) == 1) {
            bindImages(t, dot, firstLevelImages)
        } else {
            //more than second level
            bindImages(t, dot, nestedImages)
        }
        // The listener is read when the click happens, so assigning clickListener after binding
        // still takes effect; while it is null, a click does nothing.
        dot.setOnClickListener { v -> clickListener?.invoke(v, pos, t) }
    }

    fun getDepth(t: TreeNode<FeedEntry>): Int {
        return if (t.parent == null) 0 else 1 + getDepth(t.parent)
    }

    /**
     * The image index follows the node's state: a leaf uses index 0, a collapsed parent index 1
     * and an expanded parent index 2. If the list is too short for that index, no request is made
     * and this method leaves the dot's drawable unchanged.
     */
    fun bindImages(
        node: TreeNode<FeedEntry>,
        dot: ImageView,
        images: List<Image>
    ) {
        if (node.isHasChild) {
            if (node.isCollapsed) {
                if (images.size > 1) {
                    ImageLoader.newRequest(dot.context)
                        .url(images[1].url)
                        .setSize(images[1].width, images[1].height)
                        .into(dot)
                        .load()
                }
            } else {
                if (images.size > 2) {
                    ImageLoader.newRequest(dot.context)
                        .url(images[2].url)
                        .setSize(images[2].width, images[2].height)
                        .into(dot)
                        .load()
                }
            }
        } else {
            if (images.size > 0)
                ImageLoader.newRequest(dot.context)
                    .url(images[0].url)
                    .setSize(images[0].width, images[0].height)
                    .into(dot)
                    .load()
        }
    }

    /**
     * 统一走这个事件出口
     */
    var clickListener: ((View, Int, TreeNode<FeedEntry>) -> Unit)? = null
}
