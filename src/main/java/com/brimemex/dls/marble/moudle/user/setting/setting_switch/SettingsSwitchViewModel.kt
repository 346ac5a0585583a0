/*
 * Settings-switch state holder: each public request method posts to a private MutableLiveData
 * trigger, and switchMap turns that into a suspendService call whose network results are exposed
 * as LiveData. Switch results are emitted only once loading is over, as (isOpen or code,
 * succeeded) pairs. Switch-list results are written into preferences, which then act as the source
 * of truth for the status getters. Both switchResult and commonSwitchResult derive from
 * switchRequest, so each observed one reacts to every requestCheckInSwitch call.
 */
package com.brimemex.dls.marble.moudle.user.setting.setting_switch

import app.core.UserSession
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.showLoading
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.store.IMSharedPreferencesDataSourceImpl
import app.prefs.config.AppInitManager
import kotlinx.coroutines.launch
import app.user.setting.SubscribeMessagePresenter
import privorio.PrivoRioPrefs

class SettingsSwitchViewModel(
    val preferences: IMSharedPreferencesDataSourceImpl?,
    val accountService: UserSession?
) : BaseViewModel() {
    /**
     * Trigger for check-in style switch saves, set by requestCheckInSwitch.
     */
    private val switchRequest = MutableLiveData<CheckInSwitchRequest>()
    private val privacySwitchRequest = MutableLiveData<CheckInSwitchRequest>()
    private val switchListRequest = MutableLiveData<Unit>()
    val checkInFlag = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()
    val subscribeParam = MutableLiveData<SubscribeMessageParam>()
    val subscribeSuccess = MutableLiveData<Boolean>()
    val updateState = MutableLiveData<Boolean>()
    val subscribeRepository = SubscribeMessagePresenter()

    /**
     * The liveData block runs only while observed, and a new request replaces the previous block.
     * On success, checkInFlag is updated before the pair is emitted, so observers of both see a
     * consistent state.
     */
    val switchResult = switchRequest.switchMap { request ->
        liveData {
            suspendService.launch { saveCheckInSwitch(request) }
                .toNetWorkResultFlow()
                .collect { result ->
                    if (result.succeeded) {
                        checkInFlag.value = request.isOpen
                    }
                    if (!result.showLoading) emit(request.isOpen to result.succeeded)
                }
        }
    }

    /**
     * Building and emitting the (request, succeeded) pair is delegated to CommonSwitchFlowBuilder;
     * the two maps below split its output by switch code.
     */
    private val commonSwitchResult = switchRequest.switchMap { request ->
        liveData { CommonSwitchFlowBuilder(this@SettingsSwitchViewModel, request!!).build(this) }
    }

    /**
     * Yields null for any other code, so observers must ignore null. For example, a
     * HEAVEN_LADDER_PROGRESS_DAILY request gives null here and a pair in heavenLadderResult.
     */
    val checkInRemindResult = commonSwitchResult.map {
        if (it.first.code == SettingSwitchType.CHECK_IN_REMIND.type) {
            it.first.isOpen to it.second
        } else {
            null
        }
    }
    val heavenLadderResult = commonSwitchResult.map {
        if (it.first.code == SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY.type) {
            it.first.isOpen to it.second
        } else {
            null
        }
    }

    /**
     * Unlike switchResult, this emits the switch code instead of isOpen and leaves checkInFlag
     * untouched.
     */
    val privacySwitchResult = privacySwitchRequest.switchMap { request ->
        liveData {
            suspendService.launch { saveCheckInSwitch(request) }
                .toNetWorkResultFlow()
                .collect { result -> if (!result.showLoading) emit(request.code to result.succeeded) }
        }
    }

    /**
     * Each resetSwitchList call starts a fresh listSwitches request; both status maps below share
     * this one source.
     */
    private val getSwitchListStatusFromApi = switchListRequest.switchMap {
        suspendService.launch {
            listSwitches()
        }.toNetWorkResultFlow().asLiveData()
    }

    // A missing list keeps the switch open; a list without the entry closes it.
    val checkInStatus = getSwitchListStatusFromApi.map {
        if (it.succeeded) {
            preferences?.run {
                // runCatching turns a failure while reading the nested data into null, which then
                // falls through to true.
                setCheckInOpen(it.data?.runCatching { data }?.getOrNull()
                    ?.let { list ->
                        list.find { request -> request.code == SettingSwitchType.CHECK_IN_REMIND.type }?.isOpen
                            ?: false
                    }
                    ?: true)
            }
        }
        // Returned on every emission, including loading and failed ones, so a failed fetch reports
        // the cached value, or true when preferences is null.
        preferences?.isCheckInOpen ?: true
    }

    /**
     * Same list-to-preference rule as checkInStatus, keyed on HEAVEN_LADDER_PROGRESS_DAILY.
     */
    val heavenLadderStatus = getSwitchListStatusFromApi.map {
        if (it.succeeded) {
            preferences?.run {
                setHeavenLadderProgressOpen(it.data?.runCatching { data }?.getOrNull()
                    ?.let { list ->
                        list.find { request ->
                            request.code == SettingSwitchType.HEAVEN_LADDER_PROGRESS_DAILY.type
                        }?.isOpen ?: false
                    }
                    ?: true)
            }
        }
        preferences?.isHeavenLadderProgressOpen ?: true
    }

    fun requestCheckInSwitch(
        isOpen: Boolean,
        typeEnum: SettingSwitchType = SettingSwitchType.CHECK_IN_REMIND
    ) {
        // Defaults to CHECK_IN_REMIND, so a call with only isOpen saves the check-in reminder.
        switchRequest.value = CheckInSwitchRequest().apply {
            this.isOpen = isOpen
            this.code = typeEnum.type
        }
    }

    fun requestCommonSwitch(typeEnum: SettingSwitchType, isOpen: Boolean) {
        // Routed to privacySwitchRequest, so the result arrives on privacySwitchResult.
        privacySwitchRequest.value = CheckInSwitchRequest().apply {
            code = typeEnum.type
            this.isOpen = isOpen
        }
    }

    fun resetSwitchList() {
        switchListRequest.value = Unit
    }

    fun isAccountLoggedIn() = accountService?.isLoggedIn() ?: false

    fun sendSubscribeMessage(
        messageId: String?,
        template_data: String?,
        subscribeParams: String?
    ) {
        // subscribeSuccess is set to true or false from the async callbacks, so observers get a
        // value either way.
        subscribeRepository.sendSubscribeMessage(
            messageId,
            template_data,
            subscribeParams
        ).async(
            onFailure = {
                subscribeSuccess.value = false
            },
            onSuccess = {
                subscribeSuccess.value = true
            })
    }

    fun isHeavenLadderProgressOpen(): Boolean {
        return preferences?.isHeavenLadderProgressOpen ?: true
    }

    fun isCheckInOpen(): Boolean {
        return preferences?.isCheckInOpen ?: true
    }

    fun getSubscribeMessageParam(scene: Int) {
        // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; a failed
        // result leaves the previous subscribeParam unchanged.
        viewModelScope.launch {
            suspendService.launch {
                getSubscribeMessageParam(scene)
            }.toNetWorkResultFlow().collect { result ->
                if (result.succeeded) {
                    subscribeParam.value = result.data?.data
                }
            }
        }
    }

    fun setPrivacyEnabled(isOpen: Boolean) {
        AppInitManager.setOpenRecommend(isOpen)
    }

    fun isAutoVideoOpen(): Boolean {
        // Defaults to true when the key has never been written.
        return PrivoRioPrefs.getBoolean(AUTO_VIDEO_OPEN_KEY, true)
    }

    fun setAutoVideoOpen(isOpen: Boolean) {
        PrivoRioPrefs.putBooleanAndCommit(AUTO_VIDEO_OPEN_KEY, isOpen)
    }

    companion object {
        const val WECHAT_UNBIND = "WECHAT_UNBIND"
        const val UNAUTHORIZED = "UNAUTHORIZED"
        const val ATTENTION = "ATTENTION"
        const val AUTO_VIDEO_OPEN_KEY = "autoVideoIsOpen"
    }

    /**
     * With null dependencies, the preference-backed getters return true and isAccountLoggedIn
     * returns false.
     */
    constructor() : this(null, null)
}
