/*
 * Loads the data for a study page: the learning home data, a paged recommendation feed and today's
 * learning minutes. Each request is a suspendService.launch flow collected in viewModelScope, and
 * its results go to LiveData fields the page observes. Feed paging shares nextPageParam, so
 * getRecommend must run before loadMoreRecommend. recommendStatusLiveData and pageStatusLiveData
 * carry integer status codes.
 */
package com.brimemex.dls.marble.moudle.study.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.study.model.bean.ItemPage
import com.brimemex.dls.marble.moudle.study.model.bean.StudyLearningInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.livedata.DeferredLiveData
import logger.Logger2

class StudyViewModel : BaseViewModel() {

    val studyLearningLiveData: MutableLiveData<StudyLearningInfo> by lazy {
        MutableLiveData()
    }

    val recommendLiveData: MutableLiveData<ItemPage> by lazy { MutableLiveData() }
    val moreRecommendLiveData: MutableLiveData<ItemPage> by lazy { MutableLiveData() }
    /**
     * Cursor for the next feed page. getRecommend clears it to null, each successful page replaces
     * it with the response's nextPageParam, and loadMoreRecommend sends it back.
     */
    var nextPageParam: String? = ""

    // Recommend list status: -1 load failed, 3 no more pages, 5 load more failed
    val recommendStatusLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }
    val learnTimeLiveData: DeferredLiveData<String> by lazy { DeferredLiveData() }

    fun getStudyLearning() {
        viewModelScope.launch {
            suspendService.launch {
                getLearningHomeV4()
            }.applyPageStatus().collect {
                val data = it.data
                if (data != null) {
                    studyLearningLiveData.value = data
                }
            }
        }
    }

    fun getRecommend() {
        viewModelScope.launch {
            // Cleared before the request so that a first-page load never continues an older
            // cursor.
            nextPageParam = null
            suspendService.launch {
                listRecommendedLearning(null)
            }.catch {
                Logger2.debug(it.message + "  =================== " + it.cause)
                recommendStatusLiveData.value = -1
            }.collect {
                val data = it.data
                if (data != null) {
                    recommendLiveData.value = data
                    nextPageParam = data.nextPageParam
                    // A hasNext of 0 or below marks the last page. For example, a reply with
                    // hasNext 0 posts its page and then status 3.
                    if (data.hasNext!! <= 0) {
                        recommendStatusLiveData.value = 3
                    }
                }
            }
        }
    }

    fun loadMoreRecommend() {
        viewModelScope.launch {
            suspendService.launch {
                // Passes the cursor saved by the previous page. A response with null data leaves
                // both the cursor and moreRecommendLiveData unchanged.
                listRecommendedLearning(nextPageParam)
            }.catch {
                recommendStatusLiveData.value = 5
            }.collect {
                val data = it.data
                if (data != null) {
                    moreRecommendLiveData.value = data
                    nextPageParam = data.nextPageParam
                    if (data.hasNext!! <= 0) {
                        recommendStatusLiveData.value = 3
                    }
                }
            }
        }
    }

    fun refreshStudyLearning() {
        viewModelScope.launch {
            // Page status: 6 refresh failed, 7 refresh succeeded
            suspendService.launch {
                getLearningHomeV4()
            }.catch {
                pageStatusLiveData.value = 6
            }.collect {
                val data = it.data
                if (data != null) {
                    pageStatusLiveData.value = 7
                    studyLearningLiveData.value = data
                } else {
                    // A reply without data counts as a failed refresh and posts the same 6 as an
                    // exception.
                    pageStatusLiveData.value = 6
                }
            }
        }
    }

    /** The feed starts again from its first page. */
    fun resetRecommendPage() {
        nextPageParam = null
    }

    /** Pull to refresh: the learning sections and the first page of the feed are loaded again. */
    fun refreshAll() {
        // Each call launches its own coroutine, so the two requests run concurrently and their
        // results may arrive in either order.
        refreshStudyLearning()
        getRecommend()
    }

    fun refreshLearnTime() {
        viewModelScope.launch {
            suspendService.launch(false) {
                getLearningHomeV4()
            }.collect {
                val data = it.data
                if (data != null) {
                    // The minutes are written into the existing learning object without posting it
                    // again, so studyLearningLiveData observers are not notified;
                    // learnTimeLiveData carries the new value. If no learning data has been loaded
                    // yet, only learnTimeLiveData changes.
                    studyLearningLiveData.value?.todayMinute = data.todayMinute
                    learnTimeLiveData.setValue(data.todayMinute)
                }
            }
        }
    }
}
