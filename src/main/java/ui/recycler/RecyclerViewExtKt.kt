/*
 * Adds a RecyclerView extension that caps fling speed by writing to the private mMaxFlingVelocity
 * field through reflection; any failure only prints a stack trace.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 *  通过反射修改 RecyclerView 的 mMaxFlingVelocity，限制最大滑动速度
 */

fun RecyclerView.setMaxFlingVelocity(maxFlingVelocity: Int = 4000) {
    try {
        val clazz = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
        clazz.isAccessible = true
        clazz.set(this@setMaxFlingVelocity, maxFlingVelocity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
