/*
 * Backs the user profile screens with LiveData that observers read. Each profile edit shows the
 * loading dialog and sends one save request through repository. On failure it closes the dialog
 * and posts to errorLiveData. On success it calls refreshUserInfo, which reloads the current user,
 * stores it in UserSession, optionally loads tab data, and calls checkOrder. Separate coroutines
 * build the province list from a bundled asset and a list of year numbers.
 */
package com.brimemex.dls.marble.moudle.user.person.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.core.UserSession
import app.loading.LoadingDialogManager
import address.Province
import com.bratelor.dls.marble.basesdk.common.subscribe
import deliver.DeliverCheckResult

import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData
import com.brimemex.dls.marble.moudle.user.person.bean.User
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo

import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class UserViewModel : BaseViewModel() {

    companion object {

        /**
         * Posted to errorStateLiveData when refreshing user info or loading tab data fails.
         */
        val errorStatus = 6
        /**
         * Posted to stateLiveData when loading a user fails with response code 740.
         */
        val unauthorizedStatus = 6
    }

    val userLiveData = MutableLiveData<User>()

    val userInfoLiveData = MutableLiveData<UserInfo>()
    val yearListLiveData = MutableLiveData<List<Int>>()
    /**
     * Receives null when the area asset cannot be opened, read or parsed.
     */
    val areaListLiveData = MutableLiveData<List<Province>?>()
    val errorLiveData = MutableLiveData<NetworkException>()
    /**
     * refreshUserInfo and loadUser set this to 1 before a request, then to 0 on success or a
     * negative or status value on failure.
     */
    val stateLiveData = MutableLiveData<Int>()
    val errorStateLiveData = MutableLiveData<Int>()

    val tabDataLiveData = MutableLiveData<TabData>()

    /**
     * Created on first access; only checkOrder writes to it.
     */
    val summaryLiveData: MutableLiveData<DeliverCheckResult> by lazy {
        MutableLiveData<DeliverCheckResult>()
    }

    private val repository = com.brimemex.dls.marble.moudle.user.person.viewmodel.UserProfileViewModel()

    /**
     * Closes the dialog that verifySignature opened and reports the error through errorLiveData,
     * leaving stateLiveData unchanged.
     */
    private fun postSignatureError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    /**
     * The returned value is unused. The loading dialog stays open until the callbacks of the
     * following refresh close it.
     */
    private fun onSignatureVerified(signature: String?) {
        refreshUserInfo()
    }

    fun verifySignature(signature: String) {
        LoadingDialogManager.show()

        repository.saveSignature(signature).subscribe(
            onError = ::postSignatureError,
            onSuccess = ::onSignatureVerified
        )
    }

    /**
     * Collects the flow in viewModelScope. A result without data leaves the previous summary in
     * place.
     */
    fun checkOrder() {
        viewModelScope.launch {
            suspendService.launch {
                checkDeliverByUserId(
                )
            }.catch {
                // Failures are ignored; the summary simply stays unset.
            }.collect {
                it.data?.let {
                    summaryLiveData.value = it

                }
            }
        }
    }

    /**
     * Reads the whole asset into memory, parses it as a JSON array of Province, and uses postValue
     * so the update is valid from any thread.
     */
    fun generateAddress() {
        launch {
            try {
                val inputStream =
                    MyApplication.getContext().resources.assets.open("area_simple.json")
                val reader = InputStreamReader(inputStream)
                val sb = StringBuilder()
                // use closes the reader, and with it the asset stream, even when reading throws.
                reader.use {
                    val chars = CharArray(20480)
                    var len = reader.read(chars)
                    // read returns -1 at end of stream, which ends the loop; each pass appends
                    // only the len characters actually read.
                    while (len >= 0) {
                        sb.append(chars, 0, len)
                        len = reader.read(chars)
                    }
                }
                val addressList = JSON.parseArray(
                    sb.toString(),
                    Province::class.java
                )
                areaListLiveData.postValue(addressList)
            } catch (ex: Exception) {
                // Any exception, whether a missing file, an I/O error or bad JSON, is reported to
                // observers as null.
                areaListLiveData.postValue(null)
            }
        }
    }

    fun generateYearList() {
        launch {
            val nowYear = ArrayList<Int>()
            // Produces the ascending values 1 through 10000, 10000 entries in all.
            for (year in 1..10000) {
                nowYear += year
            }
            // The list is built off the main thread and published on it.
            launch(Dispatchers.Main) {
                // Setting value directly must happen on the main thread, which is why this inner
                // launch uses Dispatchers.Main.
                yearListLiveData.value = nowYear
            }
        }
    }

    /**
     * Marks the refresh as failed (-1) and closes the dialog that a profile edit may have left
     * open.
     */
    private fun onRefreshError(error: NetworkException) {
        stateLiveData.value = -1
        errorStateLiveData.value = errorStatus

        LoadingDialogManager.close()

        error.printStackTrace()
    }

    /**
     * The session is updated before observers of userInfoLiveData are notified. stateLiveData
     * turns 0 as soon as the tab request starts, not when it finishes.
     */
    private fun onUserInfoLoaded(refreshTabs: Boolean, info: UserInfo) {
        LoadingDialogManager.close()

        UserSession.getInstance().storeUserInfo(info)

        userInfoLiveData.value = info

        if (refreshTabs) {
            loadTabData(info.userId.toLong())
        }

        stateLiveData.value = 0
    }

    /**
     * Tab failures leave stateLiveData alone and are reported only through errorStateLiveData.
     */
    private fun onTabDataError(error: NetworkException) {
        LoadingDialogManager.close()

        error.printStackTrace()

        errorStateLiveData.value = errorStatus
    }

    /**
     * A null tabData is published unchanged.
     */
    private fun onTabDataLoaded(tabData: TabData?) {
        LoadingDialogManager.close()

        tabDataLiveData.value = tabData
    }

    /**
     * Code 740 maps to unauthorizedStatus and every other code to -1. Code 617 also shows the
     * error message as a toast. No dialog is closed because loadUser never opens one.
     */
    private fun onUserError(error: NetworkException) {
        if (error.responseCode == 740) {
            stateLiveData.value = unauthorizedStatus
        } else {
            stateLiveData.value = -1
        }
        if (error.responseCode == 617) {
            AHToastUtils.showPlainToast(error.message)
        }

        error.printStackTrace()
    }

    /**
     * A null user is published as is, with state 0.
     */
    private fun onUserLoaded(user: User?) {
        stateLiveData.value = 0

        userLiveData.value = user
    }

    /**
     * The success value must be non-null, because the !! throws otherwise. If loadCurrentUser
     * returns null, nothing is subscribed and neither callback runs.
     */
    fun refreshUserInfo(refreshTabs: Boolean = true) {
        stateLiveData.value = 1

        repository.loadCurrentUser()?.setScope(this)?.subscribe(
            onError = ::onRefreshError,
            onSuccess = { ui -> onUserInfoLoaded(refreshTabs, ui!!) }
        )

        // checkOrder starts immediately and does not wait for the user info result.
        checkOrder()
    }

    /**
     * When called from onUserInfoLoaded, mark is the loaded user's id.
     */
    fun loadTabData(mark: Long) {
        repository.loadTabs(mark).setScope(this).subscribe(
            onError = ::onTabDataError,
            onSuccess = ::onTabDataLoaded
        )
    }

    /**
     * Loads a user by id without the loading dialog; only stateLiveData tracks progress.
     */
    fun loadUser(id: String) {
        stateLiveData.value = 1

        repository.loadUser(id).setScope(this).subscribe(
            onError = ::onUserError,
            onSuccess = ::onUserLoaded
        )
    }

    /**
     * Follows the same pattern as the other edits: dialog, save, then refresh on success or
     * errorLiveData on failure.
     */
    fun updateRegion(province: String, city: String) {
        LoadingDialogManager.show()

        repository.saveAddress(province, city).subscribe(
            onError = ::onRegionError,
            onSuccess = ::onRegionUpdated
        )
    }

    private fun onRegionError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    /**
     * Success only triggers refreshUserInfo, whose callbacks close the dialog.
     */
    private fun onRegionUpdated(ignored: String?) {
        refreshUserInfo()
    }

    /**
     * The avatar string is passed to saveAvatar unchanged.
     */
    fun updateAvatar(avatar: String) {
        LoadingDialogManager.show()

        repository.saveAvatar(avatar).subscribe(
            onError = ::onAvatarError,
            onSuccess = ::onAvatarUpdated
        )
    }

    private fun onAvatarError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    /**
     * Refreshing reloads the user info, so the new avatar reaches userInfoLiveData.
     */
    private fun onAvatarUpdated(ignore: String?) {
        refreshUserInfo()
    }

    /**
     * The birthday string is sent as given; no format is checked here.
     */
    fun updateBirthday(birthday: String) {
        LoadingDialogManager.show()

        repository.saveBirthday(birthday).subscribe(
            onError = ::onBirthdayError,
            onSuccess = ::onBirthdayUpdated
        )
    }

    private fun onBirthdayError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    private fun onBirthdayUpdated(ignore: String?) {
        refreshUserInfo()
    }

    /**
     * The gender string is passed through without mapping.
     */
    fun updateGender(gender: String) {
        LoadingDialogManager.show()

        repository.saveGender(gender).subscribe(
            onError = ::onGenderError,
            onSuccess = ::onGenderUpdated
        )
    }

    private fun onGenderError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    private fun onGenderUpdated(ignore: String?) {
        refreshUserInfo()
    }

    /**
     * On success the name is not applied locally; it reappears only through the refresh.
     */
    fun updateName(name: String) {
        LoadingDialogManager.show()

        repository.saveName(name).subscribe(
            onError = ::onNameError,
            onSuccess = ::onNameUpdated
        )
    }

    private fun onNameUpdated(ignore: String?) {
        refreshUserInfo()
    }

    private fun onNameError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    fun release() {
    }


    /**
     * Same edit flow for the school field; on success onSchoolUpdated refreshes the user info.
     */
    fun updateSchool(school: String) {
        LoadingDialogManager.show()
        repository.saveSchool(school).subscribe(
            onError = ::onSchoolError,
            onSuccess = ::onSchoolUpdated
        )
    }

    private fun onSchoolError(error: NetworkException) {
        LoadingDialogManager.close()

        errorLiveData.value = error

        error.printStackTrace()
    }

    private fun onSchoolUpdated(ignore: String?) {
        refreshUserInfo()
    }

}
