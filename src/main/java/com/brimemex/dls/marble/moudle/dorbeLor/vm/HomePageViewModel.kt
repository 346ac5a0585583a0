/*
 * Loads and holds home page data: ladder info, wrong-test tips, level-box results and exam
 * pre-checks, each fetched as a suspendService flow. getHomePage and getWrongTestTips run in
 * viewModelScope and write into lazily created LiveData fields. openLevelBox, preCheckExam and
 * refreshHomePage are suspend functions that collect their flow to the end and then return a local
 * result.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.StarResult
import app.stairs.ExamPreCheckRequest
import app.timeline7.TimelineStep
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LadderInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomePageViewModel : BaseViewModel() {

    /**
     * Each LiveData is built on first access through its factory method, so every reader and
     * writer shares that one instance.
     */
    val ladderInfo by lazy { createLadderInfoLiveData() }
    val tipVisible by lazy { createBooleanLiveData() }
    val tipText by lazy { createStringLiveData() }

    /**
     * Stays 0 until the page sets it, and both home page requests send it as is.
     */
    var ladderId: Long = 0

    fun showTip() {
        tipVisible.value = true
    }

    fun getHomePage() {
        viewModelScope.launch {
            suspendService.launch {
                getYoungHomepage(ladderId)
            }.applyPageStatus().collect {
                // A null payload leaves the previous ladderInfo value in place rather than
                // clearing it.
                if (it.data != null) {
                    ladderInfo.value = it.data
                }
            }
        }
    }

    fun getWrongTestTips() {
        viewModelScope.launch {
            suspendService.launch {
                getWrongTestTips()
            }.catch {
                tipText.value = ResUtils.getString(R.string.under_intense_development)
            }.collect {
                tipText.value = it.data
            }
        }
    }

    suspend fun openLevelBox(stepInfo: TimelineStep.LevelStatusInfo): StarResult {
        // Fields keep their StarResult defaults unless catch or collect sets them; starNum is
        // copied only when data is present.
        val openBoxResult = StarResult()
        suspendService.launch {
            openAwardBox(stepInfo)
        }.catch {
            openBoxResult.isSuccess = false
        }.collect {
            if (it.data != null) {
                openBoxResult.starNum = it.data.starNum
                openBoxResult.isSuccess = it.data.isSuccess
            } else {
                openBoxResult.isSuccess = false
            }
        }
        return openBoxResult
    }

    suspend fun preCheckExam(moduleType: Int, pickIds: List<String?>, pickType: Int): Boolean {
        // Starts false, so an error or a null payload reports the exam as not allowed.
        var result = false
        suspendService.launch {
            preCheckExamTest(
                ExamPreCheckRequest(moduleType, pickIds.filterNotNull(), pickType)
            )
        }.catch {
            result = false
        }.collect {
            if (it.data != null) {
                result = it.data.isAllowTest
                // Tell the user why the exam is not allowed
                if (!result){
                    AHToastUtils.showPlainToast(it.data.title)
                }
            }
        }
        return result
    }

    suspend fun refreshHomePage(): LadderInfo? {
        // Stays null when no emission carries data; unlike getHomePage, this never writes to the
        // ladderInfo LiveData and leaves that to the caller.
        var ladderInfo: LadderInfo? = null
        suspendService.launch(false) {
            getYoungHomepage(ladderId)
        }.collect {
            if (it.data != null) {
                ladderInfo = it.data
            }
        }
        return ladderInfo
    }

    private fun createLadderInfoLiveData(): MutableLiveData<LadderInfo> = MutableLiveData()

    private fun createBooleanLiveData(): MutableLiveData<Boolean> = MutableLiveData()

    private fun createStringLiveData(): MutableLiveData<String> = MutableLiveData()
}
