/*
 * Loads one article by id and exposes its content, score, ad, favor, like and comment state as
 * LiveData for the screen. A load method, loadArticleById or loadUgcArticle, must run first
 * because it sets id, which every other request reads. Both loaders return early once article
 * holds a value, so reloading the same screen does not refetch. Likes change the UI first and flip
 * back if the request fails, while score saves are blocked while one is already running.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm

import admodel.AdInfo
import androidx.lifecycle.MutableLiveData
import app.ad.AdRepository
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleRepository
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import kotlin.math.roundToInt
import app.loading.LoadingDialogManager
import app.netrx.BaseObserver
import social.SocialPresenter
import app.social2.SocialOutStatus
import app.util.ResUtils

class ArticleDetailViewModel : BaseViewModel() {

    /**
     * Reading this before a load method sets it throws UninitializedPropertyAccessException.
     */
    lateinit var id: String

    /**
     * Only loadUgcArticle sets this, and nothing here sets it back to false.
     */
    var ugcMode: Boolean = false

    private val repository = ArticleRepository()

    private val adRepository = AdRepository()

    val article = MutableLiveData<ArticleDetail>()

    val scoreInfo = MutableLiveData<ScoreInfo>()

    /**
     * Holds one of the STATE_ constants. While it is STATE_LOADING, saveScore returns without
     * sending a request.
     */
    val scoreState = MutableLiveData<Int>()

    val ad = MutableLiveData<AdInfo>()

    val favor = MutableLiveData<Boolean>()

    val like = MutableLiveData<Boolean>()

    val likeCount = MutableLiveData<Int>()

    // 1 while loading, 0 when loaded, -1 on failure
    val state = MutableLiveData<Int>()
    val commentCount = MutableLiveData<Int>()

    fun fetchFavorState() {
        // One response fills favor, like, likeCount and commentCount together.
        repository.checkFavor(id)
            .subscribe(object : BaseObserver<SocialAllResult>() {
                override fun onNext(t: SocialAllResult) {
                    favor.value = t.isFavor
                    like.value = t.isLike
                    likeCount.value = t.numLike
                    commentCount.value = t.numComment
                }
            })
    }

    fun setFavor(current: Boolean) {
        LoadingDialogManager.show()
        // Both the success and the error branch close the dialog, so it never stays open after the
        // request ends.
        repository.favor(id, current).subscribe({
            LoadingDialogManager.close()
            favor.value = it.isFavor
            if (it.isFavor) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.favor_success))
            } else {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancel_favor_success))
            }
        }, {
            LoadingDialogManager.close()
            it.printStackTrace()
        })
    }


    fun toggleLike() {
        // The flip runs before the request so that like.value already holds the new state to send.
        // The failure branch flips it again to restore the old state.
        flipLikeState()
        repository.likeArticle(id, like.value!!).subscribe({
            fetchFavorState()
            // Needs article and likeCount to already hold values, because the !! reads throw on
            // null.
            SocialPresenter.postStats(
                "article",
                id,
                SocialOutStatus(article.value!!.commentNum, likeCount.value!!)
            )
        }, {
            flipLikeState()
        })
    }

    fun flipLikeState() {
        // Null counts as false, so the first flip on an unset value gives true.
        like.value = like.value != true
    }

    fun loadArticle() {
        // The exception handler is empty, so a failed request leaves all LiveData as they were.
        CoroutineCall.execute(repository.getArticle(id).setOnException {

        }, result = {
            if (it.scoreInfo == null) {
                // Filling in an empty ScoreInfo lets the code below set id and publish a non-null
                // value.
                it.scoreInfo = ScoreInfo()
            }
            it.scoreInfo.id = id
            article.value = it
            scoreInfo.value = it.scoreInfo
        })
    }

    fun saveScore(point: Int) {
        val observable = repository.saveScore(id, point)

        // While a save is in progress, further taps are ignored rather than queued.
        if (scoreState.value == STATE_LOADING) {
            return
        }

        scoreState.value = STATE_LOADING
        CoroutineCall.execute(observable.setOnException {
            article.value?.scoreInfo?.userPoint = point
            // The local userPoint is kept even though the save failed. ERROR and then IDLE are
            // posted in that order, so observers see the error and a retry is allowed. scoreInfo
            // is re-posted unchanged so views redraw.
            scoreState.value = STATE_ERROR
            scoreState.value = STATE_IDLE
            scoreInfo.value = scoreInfo.value
        }, result = {
            scoreState.value = STATE_SUCCESS
            it.id = id
            scoreInfo.value = it
        })
    }

    companion object {

        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_SUCCESS = 2
        const val STATE_ERROR = 3
    }

    fun loadArticleById(id: String) {
        this.id = id
        // The ad is fetched on every call, even when the article is cached and the method returns
        // below.
        CoroutineCall.execute(adRepository.getAd("article", id), result = {
            this.ad.value = it
        })
        if (article.value != null) {
            return
        }
        state.value = STATE_LOADING
        CoroutineCall.execute(repository.getArticle(id)
            .setOnException {
                state.value = -1
            }, result = {
            state.value = STATE_IDLE
            if (it.scoreInfo == null) {
                it.scoreInfo = ScoreInfo()
            }
            try {
                // contentOffset is used as an index into detail. An offset of 5 with only 3 blocks
                // throws, and the catch then sets state to -1 without publishing the article.
                it.innerLinks.forEach { link ->
                    link.contentOffset.let { index ->
                        link.toLinkItem().apply {
                            it.detail[index].linkItems.add(this)
                        }
                    }

                }
                val worldNum = it.detail.filter {
                    it.type == "TEXT"
                }.sumOf {
                    it.text?.length ?: 0
                }
                it.worldNum = worldNum
                // readMin is the character count of TEXT blocks divided by 400 and rounded. For
                // example, 1000 characters gives 2.5, which rounds to 3. Fewer than 200 characters
                // gives 0.
                it.readMin = (worldNum.toFloat()/400).roundToInt()
                article.value = it
                it.scoreInfo.id = id
                scoreInfo.value = it.scoreInfo
            } catch (e: Exception) {
                state.value = -1
            }

        })
    }

    /**
     * Unlike loadArticleById, this path loads no ad, attaches no inner links and never publishes
     * scoreInfo.
     */
    fun loadUgcArticle(id: String) {
        ugcMode = true
        this.id = id
        if (article.value != null) {
            return
        }
        state.value = STATE_LOADING
        CoroutineCall.execute(repository.getUgc(id).setOnException {
            state.value = -1
        }, result = {
            state.value = STATE_IDLE
            val worldNum = it.detail.filter {
                it.type == "TEXT"
            }.sumOf {
                it.text?.length ?: 0
            }
            it.worldNum = worldNum
            it.readMin = (worldNum.toFloat()/400).roundToInt()
            article.value = it

        })
    }
}
