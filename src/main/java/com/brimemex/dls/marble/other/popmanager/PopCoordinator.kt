/*
 * Keeps one pop-up queue per Activity class name and shows at most one item per host at a time.
 * register appends a new PopItem, and the set* calls after it edit that latest item. showNext
 * checks only the queue head: if it is ready, it starts an Activity or shows a PopDialog, marks
 * the host visible and drops the item. PopActivity and PopDialog call releaseHost when they close,
 * which clears the flag and tries the next head. A running guide defers showing until
 * flushPending.
 */
package com.brimemex.dls.marble.other.popmanager

import android.app.Activity
import android.content.Intent
import app.guide.GuideManager
import app.popup.PopItem
import app.popup.PopState
import java.io.Serializable
import java.lang.ref.WeakReference

class PopCoordinator {

    /**
     * Latest item from register. The set* builders write to it, so calling one before any register
     * throws because the field is lateinit.
     */
    private lateinit var popBean: PopItem

    /**
     * Host last deferred by a running guide. Each deferral overwrites the previous one, so
     * flushPending retries only the last.
     */
    private var pendingHostName: String = ""

    /**
     * 以Activity的类名为键
     */
    private val entriesByActivity = HashMap<String, PopState>()

    companion object {
        @JvmStatic
        val instance: PopCoordinator = PopCoordinatorHolder.instance
    }

    private object PopCoordinatorHolder {
        val instance = PopCoordinator()
    }

    /**
     * 为Activity注册一个新的待弹出对象，默认可弹出
     */
    fun register(
            activity: Activity
    ): PopCoordinator {
        //每次都新建对象，否则之前注册的条目会共用同一个对象
        popBean = PopItem()
        popBean.sticky = true
        // Keyed by localClassName, so instances of one Activity class share a queue and the
        // WeakReference points to the latest registrant.
        if (entriesByActivity.containsKey(activity.localClassName)) {
            //已有活动，更新引用并追加
            entriesByActivity[activity.localClassName]?.apply {
                this.activity = WeakReference(activity)
            }
            entriesByActivity[activity.localClassName]?.items?.add(popBean)
        } else {
            //新建活动
            val popItems = ArrayList<PopItem>()
            popItems.add(popBean)
            entriesByActivity[activity.localClassName] = PopState().apply {
                visible = false
                this.activity = WeakReference(activity)
                items = popItems
            }
        }
        return this
    }

    /**
     * 激活标签匹配的待弹出对象并设置数据
     */
    fun activateWithData(activity: Activity, data: Serializable, tag: String): PopCoordinator {
        if (!entriesByActivity.containsKey(activity.localClassName)) {
            return this
        }
        val items = entriesByActivity[activity.localClassName]?.items
        // Every item with a matching name becomes ready, not just the first. Nothing is shown here
        // until showNext next runs for this host.
        for (item in items!!) {
            if (tag == item.name) {
                item.sticky = true
                item.data = data
            }
        }
        return this
    }

    /**
     * 设置默认标签，激活生命周期之外的Dialog必须要有标签来定位
     */
    fun setTag(tag: String): PopCoordinator {
        popBean.name = tag
        return this
    }

    /**
     * 设定类型：[PopType.ACTIVITY]或[PopType.DIALOG]
     */
    fun setType(type: PopType): PopCoordinator {
        this.popBean.type = type
        return this
    }

    /**
     * [PopType.DIALOG]的附属工具，设定Dialog回调
     */
    fun setDialog(dialog: PopDialog): PopCoordinator {
        this.popBean.callback = dialog
        return this
    }

    /**
     * [PopType.ACTIVITY]的附属工具，设定类
     */
    fun setTargetClass(cls: Class<*>): PopCoordinator {
        popBean.clazz = cls
        return this
    }

    /**
     * [PopType.ACTIVITY]的附属工具，用于设定传入数据
     */
    fun setData(data: Serializable): PopCoordinator {
        popBean.data = data
        return this
    }

    /**
     * 这里需要激活才能显示
     */
    fun setReady(isReady: Boolean): PopCoordinator {
        popBean.sticky = isReady
        return this
    }

    fun flushPending() {
        this.showNext(pendingHostName)
    }

    fun removeByTag(activity: Activity, tag: String) {
        if (!entriesByActivity.containsKey(activity.localClassName)) {
            return
        }
        val items = entriesByActivity[activity.localClassName]?.items
        // Only the first match is removed, and showForActivity runs even when none matched.
        val index = items!!.indexOfFirst {
            it.name == tag
        }
        if (index != -1) {
            items.removeAt(index)
        }
        showForActivity(activity)
    }

    fun showForActivity(activity: Activity) {
        showNext(activity.localClassName)
    }

    /**
     * 标记为未显示后尝试弹出下一个
     */
    fun releaseHost(hostName: String) {
        if (!entriesByActivity.containsKey(hostName)) {
            return
        }
        entriesByActivity[hostName]?.visible = false
        showNext(hostName)
    }

    /**
     * 尝试弹出下一个当前类的待弹出对象(如果没有就不弹出)，延迟队列在全局中统一
     */
    private fun showNext(hostName: String) {
        // While guiding, only the host name is kept and the queue is left untouched.
        if (GuideManager.getInstance().isGuiding()) {//如果当前正在走新手引导，就不弹出
            pendingHostName = hostName
            return
        }
        if (!entriesByActivity.containsKey(hostName)) {
            return
        }

        // If the Activity was collected, nothing is shown and the queue stays as is.
        val activity = entriesByActivity[hostName]?.activity?.get() ?: return
        val items = entriesByActivity[hostName]?.items

        val isVisible = entriesByActivity[hostName]?.visible ?: return
        //如果界面不在可视状态&&列表中有东西&&设置为粘性的需要弹出&&此时Activity正存活，就显示
        if (!isVisible && items!!.size > 0) {
            // A head that is not ready blocks the rest. With [A ready, B not ready], A is shown
            // and removed; after release, B waits until it is activated and showNext runs again.
            if (items[0].sticky) {
                when (items[0].type) {
                    PopType.ACTIVITY -> {
                        val intent = Intent()
                        intent.setClass(activity, items[0].clazz)
                        intent.putExtra("data", items[0].data)
                        intent.putExtra("host_name", hostName)
                        activity.startActivity(intent)
                    }
                    PopType.DIALOG -> {
                        items[0].callback!!.withHostName(hostName).show()
                    }
                    else -> throw Throwable("弹出框的类型只能是Activity或Dialog")
                }
                // Stays true until releaseHost, so no second item opens over the first.
                entriesByActivity[hostName]?.visible = true
                items.removeAt(0)
            }
        }
    }
}
