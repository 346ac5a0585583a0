/*
 * A view model that loads one wrongly answered question and pages through the wrong-question list
 * of a ladder, posting results and load states through LiveData. Each loader starts in
 * viewModelScope, runs its request through suspendService.launch and turns errors, missing data
 * and success into status codes. getWrongQuestionList and loadMore share nextPageParam: both send
 * its current value and then store the cursor from the response. refresh clears that cursor before
 * reloading.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.stairs.QuestionPage
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.question.entity.Question1
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * @Description: 答错问题列表 Model
 */
@StabilityInferred(parameters = 0)
class WrongQuestListViewModel : BaseViewModel() {

    val listLiveData = MutableLiveData<QuestionPage>()
    val pageLiveData = MutableLiveData<QuestionPage>()
    /**
     * Paging cursor overwritten after every successful list response with the server's
     * nextPageParam, which may be null.
     */
    var nextPageParam: String? = ""
    val hasNextLiveData = MutableLiveData<Int>()
    val statusLiveData = MutableLiveData<Int>()
    val questionLiveData = MutableLiveData<Question1>()

    /**
     * 加载题目
     */
    fun getWrongQuestion(id: Long) {
        viewModelScope.launch {
            // Status codes here: 1 loading, -1 request failed, 0 question received, 2 response
            // with no data.
            statusLiveData.value = 1
            suspendService.launch {
                getWrongQuestionDetail(id)
            }.catch {
                statusLiveData.value = -1
            }.collect {
                if (it.data != null) {
                    statusLiveData.value = 0
                    questionLiveData.value = it.data
                }else{
                    statusLiveData.value = 2
                }
            }
        }
    }
    /**
     * 加载错题列表
     */
    fun getWrongQuestionList(ladderId: Long) {
        viewModelScope.launch {
            // Same codes as statusLiveData, but 2 also covers a page whose list is null or empty;
            // listLiveData and the cursor are still updated then.
            pageStatusLiveData.value = 1
            suspendService.launch {
                listWrongQuestions(ladderId, nextPageParam)
            }.catch {
                pageStatusLiveData.value = -1
            }.collect {
                if (it.data != null) {
                    if (!it.data.list.isNullOrEmpty()) {
                        pageStatusLiveData.value = 0
                    } else {
                        pageStatusLiveData.value = 2
                    }
                    listLiveData.value = it.data
                    hasNextLiveData.value = it.data.hasNext
                    nextPageParam = it.data.nextPageParam
                }else{
                    pageStatusLiveData.value = 2
                }
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                listWrongQuestions(ladderId, nextPageParam)
            }.catch {
                // A failed extra page posts 5 and leaves the shown list and the cursor unchanged.
                pageStatusLiveData.value = 5
            }.collect {
                if (it.data != null) {
                    pageLiveData.value = it.data
                    // hasNext falls back to 0 here, while the first-page load may post null.
                    hasNextLiveData.value = it.data.hasNext ?: 0
                    nextPageParam = it.data.nextPageParam
                } else {
                    pageStatusLiveData.value = 5
                }
            }
        }
    }

    fun refresh(id: Long) {
        // Without clearing the cursor, the reload would continue from the last loaded page instead
        // of starting over.
        nextPageParam = ""
        getWrongQuestionList(id)
    }
}
