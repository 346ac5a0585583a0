/*
 * Loads a paged ranking list and publishes the first page to listLiveData and later pages to
 * moreListLiveData. Page state is reported as integer codes through pageStatusLiveData. loadPage
 * stores the response's nextPageParam and loadMore sends it back, so loadMore continues from the
 * last successful response. Follow and unfollow go through FollowService in this ViewModel's
 * scope, and their results are not observed here.
 */
package com.brimemex.dls.marble.moudle.ugc.bigv

import androidx.lifecycle.MutableLiveData

import app.api2.MarbleApiService
import app.follow.FollowService
import userlist.KolRankItem
import userlist.KolRankPage
import app.userlist.UserPageParams

import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager

class BigVListViewModel : BaseViewModel() {

    var listLiveData: MutableLiveData<List<KolRankItem>> = MutableLiveData()
    var moreListLiveData: MutableLiveData<List<KolRankItem>> = MutableLiveData()
    private val loader: FollowService = FollowService()

    /**
     * Stays null until a response arrives, so a loadMore call made before that sends a null page
     * parameter.
     */
    private var nextPageParam: String? = null

    fun follow(id: String) {
        loader.follow(id).setScope(this).launch()
    }

    fun unfollow(id: String) {
        loader.unfollow(id).setScope(this).launch()
    }

    fun loadPage(startUserId: String = "") {
        // Code 1 is set before the request starts; a failure replaces it with -1 and a success
        // replaces it with 0, 2 or 3.
        pageStatusLiveData.value = 1
        // the first page starts from the given user
        val d = UserPageParams( startUserId)
        RetrofitManager.create(MarbleApiService.KolRankApi::class.java)
            .listKolRank(d).setScope(this).async(onException = {handleLoadError(it)}) {
                handleLoadSuccess(it)
            }
    }


    private fun handleLoadError(e: NetworkException) {
        pageStatusLiveData.value = -1
    }

    private fun handleLoadSuccess(c: KolRankPage) {

        nextPageParam = c.nextPageParam

        // Published before the status is set, so observers of the list see the data first.
        listLiveData.value = c.list

        if (c.list.isNullOrEmpty()) {
            pageStatusLiveData.value = 2
        } else {
            pageStatusLiveData.value = 0
        }
        // Code 3 only overrides 0: ten items with hasNext 0 end at 3, while an empty list stays at
        // 2.
        if (c.hasNext <= 0 && !c.list.isNullOrEmpty()) {

            pageStatusLiveData.value = 3
        }
    }

    fun loadMore() {
        // continue from the page parameter of the previous response
        val d = UserPageParams("", nextPageParam = nextPageParam)
        RetrofitManager.create(MarbleApiService.KolRankApi::class.java)
            .listKolRank(d).setScope(this).async(onException = {handleMoreError(it)}) {
                handleMoreSuccess(it)
            }
    }

    private fun handleMoreError(e: NetworkException) {
        // Code 5 marks only a load-more failure; the stored page parameter stays unchanged, so a
        // retry asks for the same page.
        pageStatusLiveData.value = 5
    }

    private fun handleMoreSuccess(c: KolRankPage) {

        // Published even when empty, and hasNext of zero or less sets code 3 whatever the list
        // size.
        moreListLiveData.value = c.list
        if (c.hasNext <= 0) {
            pageStatusLiveData.value = 3
        }

        nextPageParam = c.nextPageParam
    }

}
