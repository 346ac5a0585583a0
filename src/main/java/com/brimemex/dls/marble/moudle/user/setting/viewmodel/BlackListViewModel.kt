/*
 * Pages through the current user's blacklisted accounts from the content API and removes one of
 * them, exposing results through LiveData. refresh starts again at page 1 and posts to
 * listLiveData, while loadMore fetches the page pageNum points at and posts to moreLiveData. Both
 * advance pageNum only after a non-empty page. pageStatus gets a numeric code for each outcome.
 * removeBlackUser also drops the id from the persisted "black_user" set.
 */
package com.brimemex.dls.marble.moudle.user.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService.ContentApi
import app.blacklist.BlacklistUser
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.integration.RetrofitManager
import app.follow.BlackUserRequest

class BlackListViewModel : BaseViewModel() {
    /**
     * Next page to request. It starts at 1 and is reset by refresh, so calling loadMore before any
     * successful refresh also requests page 1.
     */
    private var pageNum = 1
    private val pageSize = 20
    val listLiveData = MutableLiveData<List<BlacklistUser>>()
    val moreLiveData = MutableLiveData<List<BlacklistUser>>()
    val removeLiveData = MutableLiveData<Boolean>()
    val pageStatus = MutableLiveData<Int>()
    fun refresh() {
        pageNum = 1
        pageStatus.value = 1
        RetrofitManager.getInstance().getService(ContentApi::class.java)
            .listBlacklist("cn", pageNum, pageSize).async(
            onException = {
                pageStatus.value = -1
            },
            onSuccess = { resp ->
                resp.list?.let {
                    // An empty list and a null list both set status 2. Only a non-empty page is
                    // published and moves pageNum, for example from 1 to 2, so a failed or empty
                    // refresh leaves it at 1.
                    if (it.size == 0) {
                        pageStatus.value = 2
                    } else {
                        pageStatus.value = 0

                        listLiveData.value = it
                        pageNum += 1
                    }
                } ?: kotlin.run {
                    pageStatus.value = 2
                }
            })
    }
    fun loadMore() {
        RetrofitManager.getInstance().getService(ContentApi::class.java)
            .listBlacklist("cn", pageNum, pageSize).async(
            onException = {
                pageStatus.value = 5
            },
            onSuccess = { resp ->
                resp.list?.let {
                    // Unlike refresh, a non-empty page here leaves pageStatus unchanged, and an
                    // exception sets 5 rather than -1.
                    if (it.size == 0) {
                        pageStatus.value = 3
                    } else {
                        moreLiveData.value = it
                        pageNum += 1
                    }
                } ?: kotlin.run {
                    pageStatus.value = 3
                }
            })
    }

    fun removeBlackUser(userId: String) {
        RetrofitManager.getInstance().getService(ContentApi::class.java)
            .cancelBlack(BlackUserRequest(userId)).async(
            onSuccess = {
                val blackUserPersistent = PersistentLiveData.create<HashSet<String>>("black_user")
                val persistentBlackUser = blackUserPersistent.value
                persistentBlackUser?.let {
                    // This runs only when the persisted set already exists. The list is not
                    // reloaded; the screen learns of the removal only through removeLiveData.
                    it.remove(userId)
                    blackUserPersistent.setValueInternal(it, true)
                }
                removeLiveData.value = true
            })
    }
}
