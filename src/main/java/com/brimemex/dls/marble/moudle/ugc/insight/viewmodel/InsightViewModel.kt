/*
 * Exposes an insight list, keyword search, likes and posting as LiveData for a UI to observe. Each
 * request goes through InsightApi and is scoped to this ViewModel. A refresh fills pages and
 * stores the nextPage cursor, which loadMore then sends so that it can deliver the following page
 * through nextPages. Both list calls update pageStatus, while postState and likeState report only
 * failures. Searches are debounced through one shared job.
 */
package com.brimemex.dls.marble.moudle.ugc.insight.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import article.bean.ArticleCard
import article.bean.InsightPostParams
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import insight.api.InsightApi
import com.bratelor.dls.marble.basesdk.common.launch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.loading.LoadingDialogManager
import posting.upload.uploadImage
import app.util.BitmapUtils
import app.util.ResUtils

internal class InsightViewModel : BaseViewModel() {
    private val api = InsightApi()

    /**
     * 页面状态：0 有内容，1 刷新中，2 无内容，3 无下页，5 加载更多失败，-1 刷新失败
     */
    val pageStatus = MutableLiveData<Int>()

    /**
     * 第一次获取数据
     */
    val pages = MutableLiveData<List<ArticleCard>>()
    val nextPages = MutableLiveData<List<ArticleCard>>()
    val likeState = MutableLiveData<Int>()
    val searchResults = MutableLiveData<List<ResponseInsight>>()
    val postedInsight = MutableLiveData<ArticleCard>()

    /**
     * 发布失败时为 1
     */
    val postState = MutableLiveData<Int>()


    /**
     * Cursor from the last successful list response; if no refresh has stored one, loadMore sends
     * an empty string instead.
     */
    var nextPage: String? = null
    /**
     * Holds the pending search so that a newer keyword can cancel it before it runs.
     */
    private var searchJob: Job? = null

    fun refreshBluePanelList(category: Int, resourceId: String) {
        pageStatus.value = 1

        api.getBluePanelList(category, resourceId).setScope(this).launch(
            onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    pageStatus.value = 0
                    pages.value = it.list
                    nextPage = it.nextPageParam
                    // A non-empty page with hasNext of 0 or less moves pageStatus 1 → 0 → 3, so
                    // observers see content and also learn that no further page exists.
                    if (it.hasNext <= 0) {
                        pageStatus.value = 3
                    }
                } else {
                    // An empty list reports 2 and leaves pages and nextPage as they were after any
                    // earlier refresh.
                    pageStatus.value = 2
                }
            },
            onError = {
                pageStatus.value = -1
            }
        )
    }

    /**
     * 再次分页查询
     */
    fun loadMoreBluePanelList(category: Int, resourceId: String) {
        api.getBluePanelList(category, resourceId, nextPage ?: "").setScope(this).launch(
            onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    // Carries only the newly fetched page, not the accumulated list.
                    nextPages.value = it.list
                    nextPage = it.nextPageParam
                    if (it.hasNext <= 0) {
                        pageStatus.value = 3
                    }
                } else {
                    // An empty page is treated as the end of the list rather than as an error.
                    pageStatus.value = 3
                }

            },
            onError = {
                pageStatus.value = 5
            }
        )
    }

    fun postInsight(params: InsightPostParams, imageUri: Uri? = null) {
        // A throw from compression or upload ends the job. It shows a network-error toast, closes
        // the loading dialog and sets postState.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            launch {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.networkError))
                LoadingDialogManager.close()
                postState.value = 1
            }
        }

        launch(Dispatchers.IO + exceptionHandler) {

            // Without an image, params are posted as given. With one, the compressed bitmap's
            // width, height and upload result are written into params before the post.
            imageUri?.let {
                val resultBitmap = BitmapUtils.compressUriToResult(imageUri)
                params.imageWidth = resultBitmap.width
                params.imageHeight = resultBitmap.height
                params.image = uploadImage(resultBitmap.byteArray)
            }

            // A failed post reports 1 in postState, the same value the exception handler uses.
            api.postInsight(params).setScope(this).launch(
                onSuccess = {
                    postedInsight.value = it
                },
                onError = {
                    postState.value = 1
                }
            )
            // The dialog is closed through Main because this block runs on IO.
            withContext(Dispatchers.Main) { LoadingDialogManager.close() }
        }


    }

    /**
     * 点赞
     */
    fun like(id: String, type: String, like: Boolean) {
        // Only failure is reported, as -1 in likeState, so a success leaves that value unchanged.
        api.sendLike(id, type, like).setScope(this).launch(
            onError = {
                likeState.value = -1
            }
        )
    }

    fun searchInsightList(resourceId: String, category: Int, keyword: String) {
        // Cancelling during the 500 ms delay debounces typing. If "a" and then "ab" arrive 200 ms
        // apart, the first job is cancelled and only "ab" is searched.
        if (searchJob != null && !searchJob!!.isCompleted) {
            searchJob!!.cancel()
        }

        searchJob = viewModelScope.launch {
            delay(500)
            // Errors are ignored, so searchResults keeps its previous value.
            api.searchInsightList(resourceId, category, keyword).setScope(this).launch(
                onSuccess = {
                    searchResults.value = it
                },
                onError = {}
            )
        }
    }

    /**
     * 取消点赞
     */
    fun unlike(id: String, type: String, like: Boolean) {
        // Mirrors like: only a failure sets likeState to -1.
        api.sendUnlike(id, type, like).setScope(this).launch(
            onError = {
                likeState.value = -1
            }
        )
    }
}
