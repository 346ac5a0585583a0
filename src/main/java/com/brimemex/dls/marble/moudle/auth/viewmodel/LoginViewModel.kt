/*
 * Exposes login, ticket, bind-info and logout requests to observers through LiveData fields. Each
 * public loader launches one AuthDataSource request and routes the outcome to a private success or
 * error callback that writes the matching LiveData, so a screen observes fields rather than
 * receiving return values. logout is the exception: it suspends on suspendService and returns its
 * outcome directly. requestLogout shows a loading dialog, and both of its callbacks close it.
 */
package com.brimemex.dls.marble.moudle.auth.viewmodel

import androidx.lifecycle.MutableLiveData
import app.loading.LoadingDialogManager
import app.prefs.config.AppInitManager
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.requestFlow
import com.brimemex.dls.marble.moudle.community.bean.SubscribeStatus
import kotlinx.coroutines.flow.catch
import app.login.LoginResult

class LoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<LoginResult>()
    /**
     * Set to 0 after a successful login and to -1 after a failed one.
     */
    val loginState = MutableLiveData<Int>()
    val ticket = MutableLiveData<String>()
    val appTicket = MutableLiveData<String>()
    val bindState = MutableLiveData<Boolean>()
    val logoutState = MutableLiveData<Boolean>()
    val bindInfo = MutableLiveData<SubscribeStatus>()
    private val authDataSource: AuthDataSource = AuthDataSource()

    fun loginWithTicket(ticket: String) {
        authDataSource.tortatixLogin2(ticket).bindTo(this)
            .launch(onError = ::onLoginError, onSuccess = ::onLoginSuccess)
    }

    private fun onLoginSuccess(data: LoginResult) {
        loginState.value = 0
        loginResult.value = data
    }

    private fun onLoginError(e: NetworkException) {
        e.printStackTrace()
        loginState.value = -1
    }

    fun loadBindInfo() {
        authDataSource.fetchBindInfo().bindTo(this)
            .launch(onError = ::ignoreError, onSuccess = ::postBindInfo)
    }


    fun loadTicket() {
        authDataSource.fetchTicket().bindTo(this)
            .launch(onError = ::onTicketError, onSuccess = ::onTicketLoaded)
    }

    /**
     * Bind-info failures are dropped here, so bindInfo keeps whatever value it held before.
     */
    private fun ignoreError(e: NetworkException) {

    }

    private fun postBindInfo(data: SubscribeStatus?) {
        bindInfo.value = data

    }

    private fun onTicketError(e: NetworkException) {
        e.printStackTrace()
        // The field is written even on failure, so observers still get a change notification for
        // the failed request.
        ticket.value = ""
    }

    private fun onTicketLoaded(data: String) {
        ticket.value = data
    }

    // Returns true only if the logout request emitted a response without failing
    suspend fun logout(): Boolean {
        // Stays false if the flow completes without emitting any value.
        var logoutSuccess = false

        suspendService.requestFlow { api ->
            api.logout()
        }.catch {
            // Upstream errors are absorbed here, so logout returns false instead of throwing to
            // its caller.
            logoutSuccess = false
        }.collect {
            logoutSuccess = true
        }

        return logoutSuccess
    }

    fun requestLogout() {
        LoadingDialogManager.show()
        authDataSource.saveBindState2().bindTo(this)
            .launch(onError = ::onLogoutError, onSuccess = ::onLogoutSuccess)
    }

    private fun onLogoutSuccess(data: Boolean) {
        LoadingDialogManager.close()
        logoutState.value = data
    }

    private fun onLogoutError(e: NetworkException) {
        LoadingDialogManager.close()
        // A failure posts false, the same value a successful call can post when the server answers
        // false.
        logoutState.value = false
        e.printStackTrace()
    }

    fun saveAgreement(value :Boolean){
        // Only stores the choice locally through AppInitManager. This method sends no request.
        AppInitManager.setOpenRecommend(value)

    }

    fun loadAppTicket() {
        authDataSource.fetchAppTicket().bindTo(this)
            .launch(onError = ::onAppTicketError, onSuccess = ::onAppTicketLoaded)
    }

    private fun onAppTicketError(e: NetworkException) {
        e.printStackTrace()
        appTicket.value = ""
    }

    private fun onAppTicketLoaded(data: String) {
        appTicket.value = data
    }
}
