/*
 * Holds the editable state of a study plan: a daily count and a daily time changed by stepper
 * methods toward fixed bounds, a selected type and a toast flag. The current goal is loaded
 * through getPlanDetailStudy and exposed as LiveData. Each request posted to saveRequest runs
 * savePlan, and its result is exposed as saveResult.
 */
package com.brimemex.dls.marble.moudle.studyplan.adjust

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.study.PlanInfo
import app.study.StudyGoal
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.extensions.createLiveData
import com.brimemex.dls.marble.common.extensions.decrementDownTo
import com.brimemex.dls.marble.common.extensions.incrementUpTo
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.integration.launchThen

class StudyPlanAdjustViewModel : BaseViewModel() {
    val dailyNum: MutableLiveData<Int> = createLiveData(1)
    val dailyTime: MutableLiveData<Int> = createLiveData(5)
    /**
     * Starts at SELECT_TYPE_UN_SET (0) until setSelectType assigns a type.
     */
    val selectType: MutableLiveData<Int> = createLiveData(SELECT_TYPE_UN_SET)
    private val _isToast = MutableLiveData<Boolean>()
    /**
     * The request is set up in the property initializer, so the goal is requested when the view
     * model is created rather than on demand.
     */
    val goal: LiveData<StudyGoal> = suspendService.launchThen {
        getPlanDetailStudy()
    }.toNetWorkResultFlow().asSucceededLiveData()
    val saveRequest = MutableLiveData<PlanInfo>()
    /**
     * switchMap runs the save only while saveResult has an active observer, and each new request
     * replaces the source of the previous one.
     */
    val saveResult: LiveData<StudyGoal> = saveRequest.switchMap {
        suspendService.launchThen {
            savePlan(it)
        }.toNetWorkResultFlow().asSucceededLiveData()
    }
    val isToast: LiveData<Boolean>
        get() = _isToast

    fun setToast(flag: Boolean) {
        this._isToast.value = flag
    }

    fun addDailyNum() {
        dailyNum.incrementUpTo(
            INIT_DAIL_MAX_NUM,
        )
    }

    fun addDailyTime() {
        // Steps by 5 toward INIT_DAIL_MAX_TIME, so from the initial 5 it goes 10, 15 and onward
        // toward 90.
        dailyTime.incrementUpTo(
            INIT_DAIL_MAX_TIME,
            maxCondition = INIT_DAIL_MIN_TIME,
            increment = 5
        )
    }

    fun minusDailyNum() {
        dailyNum.decrementDownTo(
            INIT_DAIL_MIN_NUM,
            minCondition = INIT_DAIL_MIN_NUM,
        )
    }

    fun minusDailyTime() {
        dailyTime.decrementDownTo(
            INIT_DAIL_MIN_TIME,
            minCondition = INIT_DAIL_MIN_TIME,
        )
    }

    fun setDailyNum(value: Int) {
        this.dailyNum.value = value
    }

    fun setDailyTime(value: Int) {
        this.dailyTime.value = value
    }

    /**
     * Setting the value is what triggers a save through saveResult.
     */
    fun setSaveRequest(request: PlanInfo) {
        this.saveRequest.value = request
    }

    fun setSelectType(type: Int) {
        this.selectType.value = type
    }

    companion object {
        const val INIT_DAIL_MAX_NUM = 30
        const val INIT_DAIL_MAX_TIME = 90

        private const val INIT_DAIL_MIN_NUM = 1
        private const val INIT_DAIL_MIN_TIME = 5

        private const val SELECT_TYPE_UN_SET=0
    }


}
