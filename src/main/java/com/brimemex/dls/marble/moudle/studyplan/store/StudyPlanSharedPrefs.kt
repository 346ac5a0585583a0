/*
 * Keeps the study plan's daily check flag through a boolean property delegate and implements
 * DailyCheckSwitch, so callers read and write it only via isDailyChecked and setDailyChecked.
 */
package com.brimemex.dls.marble.moudle.studyplan.store

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.common.im.store.BaseSharedPreferences

@StabilityInferred(parameters = 1)
class StudyPlanSharedPrefs(context: Context) : BaseSharedPreferences(context),
    DailyCheckSwitch {

    companion object {
        /**
         * DailySwitchPreference opens its default file by this constant, which ties the two
         * classes together.
         */
        const val STUDY_PLAN_SP_NAME = "study_plan"
    }

    override val preferencesFileName: String
        get() = STUDY_PLAN_SP_NAME

    /**
     * Uses the same key and default of true as DailySwitchPreference.
     */
    private var dailySwitch: Boolean by BooleanPrefDelegate("KEY_DAILY_SWITCHER", true)

    override fun isDailyChecked(): Boolean = dailySwitch

    override fun setDailyChecked(isChecked: Boolean) {
        dailySwitch = isChecked
    }

}
