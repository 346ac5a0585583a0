/*
 * Loads a ladder's question list page by page and publishes it through LiveData. getAskList
 * replaces the current result, and refresh calls it with no page parameter. loadMore sends the
 * stored nextPageParam and appends the returned page to the result already held. Both paths
 * flatten each point and its questions into one typed list. They also update pageStatusLiveData
 * and hasNextLiveData.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.stairs.AskListResponse
import app.stairs.QuestionAnswer
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logger.Logger2

class AskListViewModel : BaseViewModel() {

    val askListLiveData = MutableLiveData<AskListResponse>()
    val loadMoreLiveData = MutableLiveData<AskListResponse>()
    /**
     * Each successful response overwrites this value. loadMore sends it, so the next page follows
     * whichever request last succeeded.
     */
    var nextPageParam: String? = ""
    val hasNextLiveData = MutableLiveData<Int>()

    /**
     * The result is assigned as a whole, so observers get a fresh response rather than an appended
     * one.
     */
    fun getAskList(ladderId:Long,nextParams:String?){
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch {
                listAskQuestion(ladderId,nextParams)
            }.catch {
                Logger2.debug("${it.cause} ${it.message}")
                pageStatusLiveData.value = 5
            }.collect {
                it.data?.let {detail->
                    if (!detail.list.isNullOrEmpty()) {
                        pageStatusLiveData.value = 0
                    } else {
                        pageStatusLiveData.value = 2
                    }
                    // Flatten each point followed by its questions into one list
                    val allStretchList = ArrayList<QuestionAnswer>()
                    // For example, a point with questions q1 and q2 becomes [point row, q1, q2].
                    // The question objects are changed in place to carry the type and the parent
                    // pointId.
                    detail.list?.forEach { pointItem->
                        allStretchList.add(QuestionAnswer().apply { point = pointItem; type = TYPE_POINT  ; pointId = pointItem.pointId.toString() })
                        pointItem.questions?.forEach { question->
                            question.apply { type = TYPE_QUESTION ;pointId = pointItem.pointId.toString() }
                            allStretchList.add(question)
                        }
                    }
                    detail.questionList = allStretchList
                    hasNextLiveData.value = detail.hasNext
                    askListLiveData.value = detail
                    nextPageParam = detail.nextPageParam
                }?:run {
                    // An empty status is set only when a first-page request returns no data. Empty
                    // data during paging leaves the status unchanged.
                    if (nextParams.isNullOrBlank()){
                        pageStatusLiveData.value = 2
                    }
                }

            }
        }
    }

    /**
     * If askListLiveData has no value yet, both appends do nothing, but nextPageParam still moves
     * forward.
     */
    fun loadMore(ladderId: Long) {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch {
                listAskQuestion(ladderId,nextPageParam)
            }.catch {
                Logger2.debug("${it.cause} ${it.message}")
                pageStatusLiveData.value = 5
            }.collect {
                it.data?.let { detail->
                    pageStatusLiveData.value = 0
                    val allStretchList = ArrayList<QuestionAnswer>()
                    detail.list?.forEach { pointItem->
                        allStretchList.add(QuestionAnswer().apply { point = pointItem; type = TYPE_POINT  ; pointId = pointItem.pointId.toString() })
                        pointItem.questions?.forEach { question->
                            question.apply { type = TYPE_QUESTION ;pointId = pointItem.pointId.toString() }
                            allStretchList.add(question)
                        }
                    }
                    // A missing hasNext counts as 0, so that page ends paging.
                    if ((detail.hasNext?:0) <= 0) {
                        pageStatusLiveData.value = 3
                    }
                    // Appending the raw list as well keeps list in step with questionList.
                    detail.list?.let {list-> askListLiveData.value?.list?.addAll(list) }
                    hasNextLiveData.value = detail.hasNext
                    askListLiveData.value?.apply {
                        questionList?.addAll(allStretchList)
                    }?.let {
                        // addAll on the held object does not notify observers, so the same object
                        // is assigned again to emit an update.
                        askListLiveData.value = askListLiveData.value
                    }

                    nextPageParam = detail.nextPageParam
                }
            }
        }
    }

    fun refresh(ladderId:Long){
        getAskList(ladderId,null)
    }

    companion object{
        /**
         * These values tag the rows of questionList as point headers or questions.
         */
        const val TYPE_POINT = 0
        const val TYPE_QUESTION = 1
    }
}
