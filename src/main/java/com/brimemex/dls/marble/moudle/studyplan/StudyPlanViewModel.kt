/*
 * Holds the study-plan screen's state as chains of LiveData. Posting a user id through setUserId
 * starts a study-summary request, and its network result is mapped into loading flags, the summary
 * data and the banner index of the most recently acquired certificate. That index only reaches
 * firstScrollBanner once setBannerLoaded has been called. The daily switch value lives in
 * StudyPlanSharedPrefs. The certificate list and share data are each requested once, when the
 * ViewModel is built.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.core.UserSession
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.extensions.combine
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.moudle.studyplan.store.DailySwitchPreference
import com.brimemex.dls.marble.moudle.studyplan.store.StudyPlanSharedPrefs
import app.study.ShareCertificate
import app.study.StudyCertificateResult
import app.study.StudyPlanResult

class StudyPlanViewModel(
    val store: StudyPlanSharedPrefs,
) : BaseViewModel() {
    var currentPosition = 0
    private val userId = MutableLiveData<String?>()

    private val _isBannerLoaded = MutableLiveData<Boolean>()
    private val isChecked = MutableLiveData<Boolean>()

    val isDailyChecked = DailySwitchPreference()

    /**
     * Each posted user id starts a fresh summary request.
     */
    val originStudySummary = userId.switchMap {
        suspendService.launch { getStudySummary() }.toNetWorkResultFlow().asLiveData()
    }

    /**
     * The first value means still loading. The second is true only for a success whose data
     * reports isOk. An error gives (false, false), and any other state gives (true, false).
     */
    val isLoading: LiveData<Pair<Boolean, Boolean>> = originStudySummary.map {
        when (it) {
            is NetWorkResult.Success -> false to (it.data.isOk)
            is NetWorkResult.Error -> (false to false)
            else -> true to false
        }

    }

    val studySummary: LiveData<StudyPlanResult?> = originStudySummary.map {
        // runCatching turns a throwing data access into null, so missing and unreadable results
        // look the same.
        it.getData()?.runCatching { this.data }?.getOrNull()
    }

    /**
     * For certificates [a, b, c] with only b marked latestAcquired, this gives 1. No marked
     * certificate or no summary gives 0.
     */
    val bannerSelectedItem: LiveData<Int> = studySummary.map { studyData ->
        // 拿到最新获取的证书
        val latest = studyData?.certificates?.find { it.latestAcquired }
        when {
            studyData == null || latest == null -> 0
            else -> studyData.certificates.indexOf(latest)
        }
    }

    /**
     * 只有横幅加载好，才进行初始化调用
     */
    val firstScrollBanner = bannerSelectedItem.combine(isBannerLoaded) { index, loaded ->
        when (loaded) {
            // Until setBannerLoaded has posted true, the index is masked to 0.
            false -> 0
            true -> index
        }
    }


    val resultSwitchChecked: LiveData<Pair<Boolean, Boolean>> = isChecked.switchMap {
        // For each posted toggle, this emits the stored value paired with the new value. The store
        // itself is not written here.
        liveData { emit(store.isDailyChecked to it) }
    }

    /**
     * The session user id is read once, at construction, so later setUserId calls do not refresh
     * this list.
     */
    val studyCertificates: LiveData<List<StudyCertificateResult>> = suspendService.launch {
        listCertificates(UserSession.getInstance().userInfo?.userId)
    }.toNetWorkResultFlow().asSucceededLiveData()

    val shareLatestCertificate: LiveData<ShareCertificate> = suspendService.launch {
        this.getLatestAcquiredCertificate()
    }.toNetWorkResultFlow().asSucceededLiveData()

    fun setBannerLoaded() {
        _isBannerLoaded.postValue(true)
    }


    fun setDailyChecked(checked: Boolean) {
        isChecked.postValue(checked)
    }

    fun setUserId(userId: String?) {
        this.userId.postValue(userId)
    }

    fun storeDailyChecked(isChecked: Boolean) {
        store.isDailyChecked = isChecked
    }

    fun storeOldDailyChecked() {
        store.isDailyChecked = store.isDailyChecked

    }

    val isBannerLoaded: LiveData<Boolean>
        get() = _isBannerLoaded

    fun updateCurrentPosition(position: Int) {
        currentPosition = position
    }
}
