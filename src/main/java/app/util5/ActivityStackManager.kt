/*
 * Keeps a process-wide stack of activities that callers push and remove, and finishes entries from
 * it one at a time, by class, or all at once. pushActivity creates the stack lazily.
 * finishAllActivities, finishActivitiesByClass and removeActivity dereference it with !!, so
 * pushActivity must run before any of them. finishActivity takes an entry off the stack before
 * finishing it. restartApp finishes everything, starts the launch activity in a fresh task and
 * then ends the process. The remaining helpers ask the package manager for launcher or resolvable
 * activities, or build start intents, optionally with a shared-element transition.
 */
package app.util5

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import java.util.Stack
import kotlin.system.exitProcess

object ActivityStackManager {

    /**
     * Holds entries in push order, and entries may be null; the last element is treated as the
     * current activity.
     */
    var activityStack: Stack<Activity?>? = null

    @JvmStatic
    fun restartApp(context: Context) {
        try {
            // Skipped when nothing was ever pushed, because finishAllActivities would fail on a
            // null stack.
            if (activityStack != null) ActivityStackManager.finishAllActivities()
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launchIntent != null) {
                // makeRestartActivityTask builds an intent that starts the launch component as the
                // root of a new, cleared task.
                context.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
            }
            // Ends the process at once, so the catch only sees exceptions thrown by the steps
            // before it.
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun pushActivity(activity: Activity?) {
        if (activityStack == null) activityStack = Stack()
        activityStack?.add(activity)
    }

    @JvmStatic
    fun currentActivity(): Activity? {
        // Null if nothing was ever pushed or if the stack is empty.
        return activityStack?.lastOrNull()
    }

    @JvmStatic
    @JvmOverloads
    fun finishActivity(context: Context, withBack: Boolean = false) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        var activity = context as Activity
        ActivityStackManager.removeActivity(activity)
        // With withBack the activity's own back handling runs instead of a direct finish.
        if (withBack) activity.onBackPressed()
        else activity.finish()
    }

    @JvmStatic
    fun finishActivitiesByClass(clazz: Class<out Activity>) {
        // Iterate over a copy, finishActivity removes entries from the stack
        for (activity in activityStack!!.toList()) {
            // Compares exact classes, so subclasses of clazz are not matched.
            if (activity!!.javaClass == clazz) {
                ActivityStackManager.finishActivity(activity)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun finishCurrentActivity(withBack: Boolean = false) {
        var activity = activityStack?.lastOrNull()
        if (withBack) activity?.onBackPressed()
        else activity?.finish()
    }

    @JvmStatic
    fun finishAllActivities() {
        // Finishes entries from bottom to top, skipping nulls, then empties the stack; the stack
        // must already exist.
        val numActivities = activityStack!!.size
        for (j in 0 until numActivities) {
            if (activityStack!![j] != null) {
                activityStack!![j]!!.finish()
            }
        }
        activityStack!!.clear()
    }

    @JvmStatic
    fun getLauncherActivityName(context: Context, packageName: String): String {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pm = context.packageManager
        val mAllApps = pm.queryIntentActivities(intent, 0)
        for (appInfo in mAllApps) {
            if (appInfo.activityInfo.packageName == packageName) {
                return appInfo.activityInfo.name
            }
        }
        // Returns a text marker rather than null when no launcher activity belongs to the package.
        return "no $packageName"
    }

    fun isActivityDestroyedOrFinishing(activity: AppCompatActivity): Boolean {
        val isFinishing = activity.isFinishing()
        val isDestroyed = activity.isDestroyed()
        return isDestroyed || isFinishing
    }

    @JvmStatic
    fun isActivityAvailable(context: Context, packageName: String?, className: String?): Boolean {
        var targetIntent = Intent()
        // Both names must be non-null, otherwise the !! throws.
        targetIntent.setClassName(packageName!!, className!!)
        val info =
            context.packageManager.resolveActivity(targetIntent, 0)
        // The target must resolve through both resolveActivity calls and also appear in the query
        // below to count as available.
        if (info == null || targetIntent.resolveActivity(context.packageManager) == null) return false
        val list =
            context.packageManager.queryIntentActivities(targetIntent, 0)
        return list.size != 0
    }

    @JvmStatic
    fun removeActivity(activity: Activity?) {
        // Nulls and untracked activities are ignored; an activity pushed twice appears twice, and
        // remove drops only its first occurrence.
        if (activity != null && activityStack!!.contains(activity)) {
            activityStack?.let { it.remove(activity) }
        }
    }

    @JvmStatic
    fun startActivity(activity: Activity, targetClazz: Class<out Activity>?, requestCode: Int) {
        startActivityForResult(activity, targetClazz, null, requestCode)
    }

    @JvmStatic
    fun startActivityForResult(
        context: Activity, targetClazz: Class<out Activity>?, bundle: Bundle?, requestCode: Int
    ) {
        val it = Intent(context, targetClazz)
        if (bundle != null) it.putExtras(bundle)
        context.startActivityForResult(it, requestCode)
    }

    @JvmStatic
    fun startActivityWithTransition(
        mContext: Context,
        clazz: Class<out Activity>?,
        bundle: Bundle?,
        view: View?,
        s: String?
    ) {
        val intent = Intent(mContext, clazz)
        val activityOptionsCompat =
            ActivityOptionsCompat.makeSceneTransitionAnimation(mContext as Activity, view!!, s!!)
        // Extras are attached only when a bundle is given; both branches start the activity with
        // the same transition options.
        if (bundle != null) {
            intent.putExtras(bundle)
            mContext.startActivity(intent, activityOptionsCompat.toBundle())
        } else mContext.startActivity(intent, activityOptionsCompat.toBundle())
    }

    @JvmStatic
    fun startActivityWithTransition(
        context: Context, clazz: Class<out Activity>?, target: View?, transitionName: String?
    ) {
        startActivityWithTransition(context, clazz, null, target, transitionName)
    }

}
