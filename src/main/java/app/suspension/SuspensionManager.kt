/*
 * Shows, hides and destroys floating SuspensionView overlays in an activity's content container.
 * Views are created once and cached by class in SuspensionRegistry, and SuspensionViews does the
 * attaching, detaching and ordered insertion. Destruction is posted to the main thread and
 * unregisters the view, so a later show creates a fresh instance.
 */
package app.suspension

import activity.ActivityTracker
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.suspension.SuspensionView

/**
 * 悬浮窗口管理类
 */
class SuspensionManager {
    companion object {
        private fun getMainHandler() = mainHandler
        /**
         * Handler on the main looper; destroyViews posts through it so view removal runs on the UI
         * thread, whatever thread the caller is on.
         */
        private val mainHandler = Handler(Looper.getMainLooper())


        // 将除[exceptViewClass]中的类型外的所有view添加到当前页面
        @JvmStatic
        fun hideViewsExcept(activity: Activity, exceptViewClass: List<Class<out SuspensionView>>) {
            // Attaches every registered view whose exact runtime class is not in the list, so
            // subclasses of a listed class are still attached. Does nothing when the activity has
            // no content group.
            SuspensionViews.getContentGroup(activity)?.let { g ->
                SuspensionRegistry.getViews().filter { v ->
                    !exceptViewClass.contains(v::class.java)
                }.forEach { v ->
                    SuspensionViews.attachView(v, g)
                }
            }
        }

        // 隐藏所有view
        @JvmStatic
        fun hideViews(activity: Activity) {
            // Detaches each registered view only if its parent is this activity's content group.
            // The views stay registered so they can be attached again.
            SuspensionViews.getContentGroup(activity)?.let { g ->
                SuspensionRegistry.getViews().forEach { v ->
                    SuspensionViews.detachView(v, g)
                }
            }
        }

        // 通过类获取view实例，第一个参数可进行类型推断
        fun <T : SuspensionView> getSuspensionView(viewClass: Class<T>): T? {
            // Unchecked cast; returns null when no view of that class is registered.
            return SuspensionRegistry.findView(viewClass) as? T
        }

        // 判断是否已经存在className为类的view
        fun hasView(viewClass: Class<out SuspensionView>): Boolean {
            val view = SuspensionRegistry.findView(viewClass)
            return view != null
        }

        // 移除并销毁指定悬浮窗口
        @JvmStatic
        fun destroyViews(vararg viewClass: Class<out SuspensionView>) {
            // Each lookup happens immediately, but removal is posted, so the view stays registered
            // until the posted task runs.
            viewClass.forEach { c ->
                SuspensionRegistry.findView(c)?.let {
                    getMainHandler().post {
                        removeAndDestroy(it, c)
                    }
                }
            }
        }

        /**
         * Order: detach the view from its parent, drop it from the registry, then call its destroy
         * hook.
         */
        private fun removeAndDestroy(it: SuspensionView, c: Class<out SuspensionView>) {
            it.parent?.let { parent ->
                (parent as? ViewGroup)?.removeView(it)
            }
            SuspensionRegistry.unregister(c)
            it.onViewDistroyed()
        }

        // 展示对应悬浮窗口
        @JvmStatic
        fun showViews(vararg viewClass: Class<out SuspensionView>) {
            // Returns without doing anything when there is no current activity, or when its window
            // is floating or has no content group.
            val activity = ActivityTracker.getInstance().getCurrentActivity() ?: return

            // 获取容器
            val group = SuspensionViews.getContentGroup(activity) ?: return

            viewClass.forEach { c ->
                // 如果已经显示则不重复显示
                if (hasView(c)) return@forEach

                val view = SuspensionViews.getOrCreateView(activity, c)

                // 如果是BaseActivity的子类
                if (activity is BaseActivity) {
                    // 添加除该页面不支持的view外的所有view
                    val unSupportSuspensionView = activity.unSupportSuspensionView()
                    hideViewsExcept(activity, unSupportSuspensionView)
                } else {
                    SuspensionViews.attachView(view, group)
                }
            }
        }
    }
}
