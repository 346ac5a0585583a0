package com.brimemex.dls.marble.other.rateApp

import android.content.Context
import com.brimemex.dls.marble.MyApplication

/**
 * Keeps the figures a rate-the-app prompt is based on: the time of first use and the number of
 * launches. Tracking starts once per process, from the first activity created.
 */
object RateAppManager {
    private const val PREFS = "rate_app"
    private const val KEY_FIRST_USE = "first_use_time"
    private const val KEY_LAUNCHES = "launch_count"

    private var started = false

    fun maybeStartRateTracking() {
        if (started) return
        val context = MyApplication.getContext() ?: return
        started = true
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        if (!prefs.contains(KEY_FIRST_USE)) {
            editor.putLong(KEY_FIRST_USE, System.currentTimeMillis())
        }
        editor.putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply()
    }
}
