/*
 * Places SuspensionViews into an activity's content container and creates them by reflection on
 * first request. Suspension views are kept at the end of the container, ordered by priority, and
 * each new view goes before any trailing views of higher priority.
 */
package app.suspension

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.brimemex.dls.marble.moudle.suspension.SuspensionView

/**
 * Suspension view management logic.
 *
 * @see SuspensionManager
 */
object SuspensionViews {
    fun attachView(view: SuspensionView, group: ViewGroup) = addViewToGroup(view, group)
    fun detachView(view: SuspensionView, group: ViewGroup) = removeViewFromGroup(view, group)

    fun getContentGroup(activity: Activity): ViewGroup? = findContentGroup(activity)
    fun getOrCreateView(activity: Activity, c: Class<out SuspensionView>): SuspensionView {
        return createSuspensionView(activity, c)
    }

    /**
     * 将[view]按一定顺序添加到[group]中
     */
    private fun addViewToGroup(view: SuspensionView, group: ViewGroup) {
        // A view with another parent is first removed from it, since a view can have only one
        // parent; a view already in this group keeps its position.
        view.parent?.let {
            if (it === group) return // 无需重复添加
            (it as? ViewGroup)?.removeView(view)
        }

        val insertIndex = findInsertIndex(group, view)
        group.addView(view, insertIndex)

        // Set after addView, which gives the view default layout params from the group if it had
        // none.
        view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // 计算[view]在[group]中的插入位置，-1表示添加到末尾
    private fun findInsertIndex(group: ViewGroup, view: SuspensionView): Int {
        // Walks back from the last child over the trailing run of SuspensionViews while they have
        // a higher priority. Example: with children [content, S(1), S(5)] and priority 3, S(5)
        // sets index 2 and S(1) stops the walk, so the view goes before S(5). With priority 6 the
        // walk stops at once and -1 appends. A view of equal priority goes after the existing one.
        val priority = view.priority()
        var index = -1
        var i = group.childCount - 1
        while (i >= 0 && group.getChildAt(i) is SuspensionView) {
            if ((group.getChildAt(i) as SuspensionView).priority() <= priority) {
                break
            }
            index = i
            i--
        }
        return index
    }

    /**
     * 从[group]中移除[view]
     */
    private fun removeViewFromGroup(view: SuspensionView, group: ViewGroup) {
        if (view.parent == group) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }


    private fun findContentGroup(activity: Activity): ViewGroup? {
        try {
            // A floating window returns null, so no overlay is added to it.
            if (activity.window.isFloating) {
                return null
            }
            val content: ViewGroup? = activity.window.decorView.findViewById(android.R.id.content)
            return content
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun createSuspensionView(
        activity: Activity,
        c: Class<out SuspensionView>,
    ): SuspensionView {
        // 如果先前获取不到则创建
        var view = SuspensionRegistry.findView(c)
        if (view == null) {
            // Each SuspensionView class needs a public constructor taking a single Context; it
            // receives the application context, not the activity.
            val constructor = c.getConstructor(Context::class.java)
            view = constructor.newInstance(activity.application)
            // 第一次创建要将view缓存
            SuspensionRegistry.register(view)
            // view创建完毕后回调
            view.onViewCreated()
        }
        return view
    }
}
