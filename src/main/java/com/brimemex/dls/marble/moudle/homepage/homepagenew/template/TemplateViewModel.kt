/*
 * Loads template album and content pages through coroutine requests and publishes the results in
 * LiveData fields for a screen to observe. Each list has a first-load path that fills the first*
 * fields and a load-more path that fills the next* fields. Both paths store the response cursor in
 * one shared nextPageParam, which the next load-more sends. pageStatus carries the outcome codes
 * for every path, and favor toggles publish the server's resulting state.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.template

import androidx.lifecycle.MutableLiveData

import app.social2.SocialActionRepository

import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.SubModule
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateAlbumPage
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.TemplateContentPage

import app.api.FollowApi

class TemplateViewModel : BaseViewModel() {
    /**
     * Page size sent with every album and content request.
     */
    private val pageSize: Int = 2000

    private val apiLazy by lazy { createApiService() }

    val firstPageCards: MutableLiveData<List<CardItem>> = MutableLiveData()
    val nextPageCards: MutableLiveData<List<CardItem>> = MutableLiveData()
    val contentPage: MutableLiveData<TemplateContentPage> = MutableLiveData()
    /**
     * One success can set two values in turn: first 0 or 2, then 3 when the response reports no
     * further page.
     */
    val pageStatus: MutableLiveData<Int> = MutableLiveData() // -1 error, 0 current, 2 empty, 3 end, 5 next error
    val albumPage: MutableLiveData<TemplateAlbumPage> = MutableLiveData()

    val firstSubModules: MutableLiveData<List<SubModule>> = MutableLiveData()
    val nextSubModules: MutableLiveData<List<SubModule>> = MutableLiveData()
    val favorState: MutableLiveData<Boolean> = MutableLiveData()



    /**
     * Albums and content share this cursor, so a first load of one replaces the cursor of the
     * other. It stays null until a successful response sets it.
     */
    private var nextPageParam: String? = null


    private fun createApiService(): SocialActionRepository {
        return SocialActionRepository()
    }

    private fun getApiService(): SocialActionRepository {
        return apiLazy
    }

    /**
     * Example: five sub-modules with hasNext false set pageStatus to 0, then 3. Zero sub-modules
     * with hasNext false set 2, then 3.
     */
    fun loadAlbums(businessId: Long) {
        CoroutineCall.request(FollowApi.getTemplateAlbumList(businessId, pageSize).bindTo(this), onFail = {
            pageStatus.value = -1
        }, onSuccess = {
            if (it.subModules.isNullOrEmpty()) {
                pageStatus.value = 2
            } else {
                pageStatus.value = 0
            }
            albumPage.value = it
            firstSubModules.value = it.subModules
            nextPageParam = it.nextPageParam
            if (!it.hasNext) {
                pageStatus.value = 3
            }
        })
    }

    /**
     * A failure posts 5, which differs from the first-load -1. A success ends at 3 when no page
     * follows and at 0 otherwise.
     */
    fun loadMoreAlbums(businessId: Long) {
        CoroutineCall.request(
            FollowApi.getTemplateAlbumList(
                businessId,
                pageSize,
                nextPageParam
            ).bindTo(this), onFail = {
                pageStatus.value = 5
            }, onSuccess = { page ->
                nextSubModules.value = page.subModules
                nextPageParam = page.nextPageParam
                if (!page.hasNext) {
                    pageStatus.value = 3
                } else {
                    pageStatus.value = 0
                }
            })
    }

    /**
     * Here hasNext is an Int and only 0 marks the last page. subBusinessId is passed as the
     * subBusinessIdList argument.
     */
    fun loadContent(businessId: Long, fetchType: String, subBusinessId: String? = null) {
        CoroutineCall.request(FollowApi.getTemplateContent(businessId, fetchType, pageSize, subBusinessIdList = subBusinessId).bindTo(this), onFail = {
            pageStatus.value = -1
        }, onSuccess = { page ->
            if (page.list.isNullOrEmpty()) {
                pageStatus.value = 2
            } else {
                pageStatus.value = 0
            }
            contentPage.value = page
            firstPageCards.value = page.list
            nextPageParam = page.nextPageParam
            if (page.hasNext == 0) {
                pageStatus.value = 3
            }
        }
        )
    }

    /**
     * Unlike loadMoreAlbums, a success changes pageStatus only to set 3 on the last page and
     * otherwise leaves the earlier value.
     */
    fun loadMoreContent(
        businessId: Long,
        fetchType: String,
        subBusinessId: String? = null
    ) {
        CoroutineCall.request(
            FollowApi.getTemplateContent(
                businessId,
                fetchType,
                pageSize,
                nextPageParam,
                subBusinessId
            ).bindTo(this), onFail = {
                pageStatus.value = 5
            }, onSuccess = { page ->
                nextPageCards.value = page.list
                nextPageParam = page.nextPageParam
                if (page.hasNext == 0) {
                    pageStatus.value = 3
                }
            }
        )
    }

    /**
     * Sends false as the favor flag and publishes isFavor from each emitted response, so
     * favorState follows the server's answer rather than the requested change.
     */
    fun removeFavor(
        businessId: Long,
        businessType: String,
    ) {
        getApiService().favor(businessType, businessId.toString(), false)
            .subscribe {
                favorState.value = it.isFavor
            }
    }

    /**
     * Same request as removeFavor but with true. The first call to either method builds the
     * repository through apiLazy.
     */
    fun addFavor(businessId: Long,
                 businessType: String,
    ) {
        getApiService().favor(businessType, businessId.toString(), true)
            .subscribe {
                favorState.value = it.isFavor
            }
    }
}
