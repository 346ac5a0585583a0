/*
 * Shows the teen mode invitation panel at most once per calendar day, and only while the session
 * user has teen mode off, keeping the last show time in preferences.
 */
package com.brimemex.dls.marble.moudle.teen

import app.core.UserSession
import app.util.PrefsUtils
import app.util.ResUtils
import bottomsheet.CommonBottomPanel
import com.brimemex.dls.marble.common.base.BaseActivity
import java.util.Calendar

object TeenModePopupManager {
    const val PREFS_NAME = "teen_mode"
    const val KEY_LAST_SHOW_TIME = "last_show_time"

    /**
     * 用于在Activity中展示未开启的青少年弹窗使用
     */
    fun showIfNeeded(activity: BaseActivity) {
        // The time is saved as soon as show is called, whether or not the user acts on the panel.
        if (!isTeenModeOpen() && !wasShownToday()) {
            CommonBottomPanel(
                activity,
                ResUtils.roundDpToPx(317f),
                fragment = TeenModePopupFragment()
            ).show(activity.supportFragmentManager, "teenModeWindow")
            saveShowTime()
        }
    }

    /**
     * Compares year and day of year in the default time zone. For example, last shown at 23:50 on
     * day 100 and checked at 00:10 on day 101 gives false. With no saved time, the default 0 falls
     * in 1970.
     */
    fun wasShownToday(): Boolean {
        val lastShowTime = PrefsUtils.getLong(PREFS_NAME, KEY_LAST_SHOW_TIME, 0L)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = lastShowTime
        }
        val today = Calendar.getInstance()
        return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 青少年模式是否已开启
     */
    fun isTeenModeOpen(): Boolean {
        val info = UserSession.getInstance().userInfo
        return info != null && info.isYoungOpen
    }

    fun saveShowTime() {
        PrefsUtils.putLong(PREFS_NAME, KEY_LAST_SHOW_TIME, System.currentTimeMillis())
    }
}
