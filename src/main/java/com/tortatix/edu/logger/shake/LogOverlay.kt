package com.tortatix.edu.logger.shake

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import trigger.Trigger
import java.lang.ref.WeakReference

/**
 * Follows the resumed activity and, on a shake, shows the log sheet over it in the given order; the shake
 * detector is reset once the sheet is up (or when no activity can show it).
 */
class LogOverlay(private val order: Order) : Application.ActivityLifecycleCallbacks, ShakeDetector.ShakeListener {

    enum class Order { CHRONOLOGICAL_ASCENDING, CHRONOLOGICAL_DESCENDING }

    private var resumed: WeakReference<FragmentActivity>? = null

    override fun onShake(trigger: Trigger) {
        val manager = resumed?.get()?.supportFragmentManager
        if (manager != null && !manager.isStateSaved && manager.fragments.none { it is LogSheetFragment }) {
            LogSheetFragment.show(manager, order)
        }
        trigger.reset()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) {
            resumed = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) {
            resumed = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
