/*
 * Runs isSignInToday() through suspendService and publishes whether the user has signed in today
 * as a Boolean in a lazily created LiveData, which callers observe through getSignInState() after
 * calling checkSignIn().
 */
package com.brimemex.dls.marble.moudle.homepage.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SignInViewModel : BaseViewModel() {

    private fun createSignInLiveData() = MutableLiveData<Boolean>()

    private val signInState = lazy { createSignInLiveData() }

    fun getSignInState() = signInState.value

    fun checkSignIn() {
        viewModelScope.launch {
            suspendService.launch {
                isSignInToday()
            }.catch {
                // A failed request reports true, while a response whose data is null reports
                // false.
                getSignInState().value = true
            }.collect {
                if (it.data != null) {
                    getSignInState().value = it.data
                } else {
                    getSignInState().value = false
                }
            }
        }
    }
}
