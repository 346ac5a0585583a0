/*
 * Exposes the study plan's daily switch flag as observable preference data. By default it reads
 * the boolean under "KEY_DAILY_SWITCHER" from the "study_plan" preferences file, the same name and
 * key StudyPlanSharedPrefs uses.
 */
package com.brimemex.dls.marble.moudle.studyplan.store

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AppHolder
import app.prefs.config.PreferenceLiveData

@StabilityInferred(parameters = 1)
class DailySwitchPreference(
    sharedPrefs: SharedPreferences = AppHolder.getContext().getSharedPreferences(StudyPlanSharedPrefs.STUDY_PLAN_SP_NAME, Context.MODE_PRIVATE),
    key: String = "KEY_DAILY_SWITCHER",
    defaultValue: Boolean = true
) : PreferenceLiveData<Boolean>(sharedPrefs, key, defaultValue) {

    /**
     * getBoolean returns defaultValue when the key is absent, so a fresh install reads true unless
     * a caller passed another default.
     */
    override fun getValueFromPreferences(key: String, defaultValue: Boolean): Boolean =
        sharedPrefs.getBoolean(key, defaultValue)
}
