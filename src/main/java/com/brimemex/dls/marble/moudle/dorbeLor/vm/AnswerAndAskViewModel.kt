/*
 * Loads a ladder's ask-question list page by page. getListAskQuestion clears the paging cursor and
 * fetches the first page, and loadMoreAsk fetches the next page with whatever cursor is currently
 * stored. Each request goes through applyPageStatus, and its responses go to AskListCollector or
 * MoreAskCollector, which publish the page to LiveData and write the returned cursor back through
 * nextPageParam1. ladderId must be set before either call.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.AnswerPage
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * 回答和提问信息
 */
class AnswerAndAskViewModel : BaseViewModel() {

    private var nextPageParam: String? = ""          //翻页参数
    private var askId: Long = 0                        //提问的问题id

    /** The ladder whose answers and questions the page lists. */
    var ladderId: Long = 0L
    val moreAskLive by lazy { MutableLiveData<AnswerPage>() }
    val askLive by lazy { MutableLiveData<AnswerPage>() }
    val hasNextLive = MutableLiveData<Int>()

    /**
     * Public accessor to the private cursor, so the collectors can store each response's next page
     * parameter.
     */
    var nextPageParam1:String?
    get() = nextPageParam
    set(value){
        nextPageParam = value
    }

    var askId1: Long
    get() = askId
    set(value){
        askId = value
    }

    /**
     * 获取提问的问题
     * */
    fun getListAskQuestion() {
        // Resetting to null makes the request ask for the first page, whatever cursor an earlier
        // load left behind.
        nextPageParam = null
        viewModelScope.launch {
            applyPageStatus(
                suspendService
                    .launch {
                        listYoungAskQuestions(
                            ladderId,
                            nextPageParam
                        )
                    }
            )
                .collect(AskListCollector(this@AnswerAndAskViewModel))
        }
    }

    /**
     * 获取更多提问列表
     */
    fun loadMoreAsk() {
        // Uses the cursor the last collector stored, so a first-page load has to come before this.
        viewModelScope.launch {
            applyPageStatus(
                suspendService
                    .launch {
                        listYoungAskQuestions(
                            ladderId,
                            nextPageParam
                        )
                    }
            )
                .collect(MoreAskCollector(this@AnswerAndAskViewModel))
        }
    }

}
