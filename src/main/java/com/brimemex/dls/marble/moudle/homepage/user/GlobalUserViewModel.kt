/*
 * Fetches a user's info by id inside the view model's coroutine scope and writes each emitted
 * result's data into the UserSession singleton. If the fetch fails with a NetworkException whose
 * responseCode is -1 or -2, it registers a NetworkMonitor listener that calls this same method
 * again once onNetworkAvailable fires. Any other error is caught and dropped.
 */
package com.brimemex.dls.marble.moudle.homepage.user

import androidx.lifecycle.viewModelScope
import app.core.UserSession
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import network.NetworkListener
import network.NetworkMonitor

class GlobalUserViewModel : BaseViewModel() {
    fun syncUserInfoFromRemote(userId: Long) {
        viewModelScope.launch {
            suspendService
                .launch { getUserInfoV5(userId) }
                .catch {
                    val display = it
                    //网络不可用时 待网络恢复后重新同步
                    if (display is NetworkException && (display.responseCode == -1 || display.responseCode == -2)) {
                        // Each qualifying failure registers a new anonymous listener, and that
                        // listener holds a reference to this view model.
                        NetworkMonitor.getInstance().addListener(object : NetworkListener {
                            override fun onNetworkAvailable() {
                                syncUserInfoFromRemote(userId)
                            }

                            override fun retainWhenClear(): Boolean = true
                        })
                    }
                }
                .collect {
                    // Only successful emissions reach this point, because catch handles the
                    // upstream error without emitting, so a failed fetch stores nothing.
                    UserSession.getInstance().storeUserInfo(it.data)
                }
        }
    }
}
