package app.window

import android.app.Activity
import androidx.annotation.RequiresApi

/**
 * 分屏多窗口的适配
 */
@RequiresApi(24)
object MultiWindowApi24Alt {
    /**
     *  见MultiWindowApi24
     */
    fun isInMultiWindow(activity: Activity): Boolean =
        activity.isInMultiWindowMode
}
