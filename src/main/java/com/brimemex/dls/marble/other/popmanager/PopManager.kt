/*
 * Static entry points that forward to the shared PopCoordinator. Callers register an item for an
 * Activity, configure it through the returned coordinator, then activate, remove or release items
 * by tag or host name.
 */
package com.brimemex.dls.marble.other.popmanager

import android.app.Activity
import java.io.Serializable

class PopManager {
    companion object {

        /**
         * 在Activity中调用，为该Activity注册一个新的待弹出对象，弹出时会检查该Activity是否仍存在
         */
        @JvmStatic
        fun registerActivity(activity: Activity): PopCoordinator {
            return PopCoordinator.instance.register(activity)
        }

        /**
         * 在[registerActivity]之后调用
         * 激活标签匹配的待弹出对象并设置数据
         */
        @JvmStatic
        fun activateWithData(
                activity: Activity,
                data: Serializable,
                tag: String
        ): PopCoordinator {
            // Activated items only appear once showNext runs for this Activity, for example
            // through dismissByTag or releaseHost.
            return PopCoordinator.instance.activateWithData(activity, data, tag)
        }

        /**
         * 移除标签匹配的待弹出对象，然后尝试弹出下一个
         */
        @JvmStatic
        fun dismissByTag(activity: Activity, tag: String) {
            PopCoordinator.instance.removeByTag(activity, tag)
        }

        /**
         * 标记该宿主当前没有正在显示的弹出，并尝试弹出下一个
         */
        @JvmStatic
        fun releaseHost(hostName: String) {
            PopCoordinator.instance.releaseHost(hostName)
        }
    }
}
