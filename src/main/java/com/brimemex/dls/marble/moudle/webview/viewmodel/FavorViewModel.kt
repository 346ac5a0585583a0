/*
 * Tracks whether a social item is favored. checkFavor reads the status and favor toggles it. Each
 * runs in viewModelScope through applyPageStatus and writes the returned isFavor into favorStatus.
 */
package com.brimemex.dls.marble.moudle.webview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam
import kotlinx.coroutines.launch

class FavorViewModel : BaseViewModel() {
    val favorStatus = MutableLiveData<Boolean>()

    fun checkFavor(type: String, socialId: String) {
        viewModelScope.launch {
            applyPageStatus(
                    suspendService.launch {
                        checkSocial(SocialAllParam().apply {
                            this.socialId = socialId
                            this.type = type
                            this.language = "cn"
                        })
                    }
            ).collect {
                // A null response or missing data leaves favorStatus unchanged.
                if (it != null)
                    it.data?.let { data -> favorStatus.value = data.isFavor }
            }
        }
    }

    fun favor(type: String, socialId: String) {
        viewModelScope.launch {
            applyPageStatus(
                    suspendService.launch {
                        // An unknown null status counts as not favored, so null or false sends
                        // true; calling checkFavor first avoids favoring an already favored item.
                        sendFavor(FavorParam().apply {
                            // toggle the current state
                            this.isAction = favorStatus.value != true
                            this.socialId = socialId
                            this.type = type
                            this.language = "cn"
                        })
                    }
            ).collect {
                if (it != null)
                    // The server's isFavor replaces favorStatus rather than a local flip, so the
                    // next toggle starts from the confirmed state.
                    it.data?.let { data -> favorStatus.value = data.isFavor }
            }
        }

    }

}
