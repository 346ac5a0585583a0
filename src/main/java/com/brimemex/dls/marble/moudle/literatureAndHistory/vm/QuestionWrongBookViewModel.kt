/*
 * Loads grade lists, knowledge-point statistics and paged favourite or wrong-question lists from
 * suspendService and publishes each result through LiveData for the screen to observe. The grade
 * field feeds every request except listGrade, which takes its own argument. Paging is shared
 * through nextPageParam: the first-page loaders clear it and post to questionList, while the
 * "more" loaders send the stored cursor and post to moreQuestionList. A first-page load should
 * therefore run before any "more" load for the same list, and both kinds update the shared
 * pageStatusLiveData.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.learning.ErrorStatistics
import app.learning.GradeList
import app.learning.GradePageParam
import app.learning.PagedQuestionList
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class QuestionWrongBookViewModel : BaseViewModel() {

    /**
     * Set by the caller before loading; it is read when each request is built, so changing it
     * later affects only later calls.
     */
    var grade = 0 //年级

    /**
     * Holds the first page of either favourite or wrong questions, whichever loader ran last.
     */
    val questionList = MutableLiveData<PagedQuestionList>()

    /**
     * Holds each further page on its own, not merged with earlier pages, so the observer must
     * append it.
     */
    val moreQuestionList = MutableLiveData<PagedQuestionList>()

    val tagInfoList = MutableLiveData<ErrorStatistics>()//知识点列表

    val gradeList= MutableLiveData<GradeList>()//年级列表

    var pageTitle = MutableLiveData<String>()

    /**
     * Cursor echoed back from the server; an empty string asks for the first page.
     */
    var nextPageParam: String? = ""


    fun listGrade(grade:Int = 0) {
        viewModelScope.launch {
            suspendService
                .launch { listGrade(grade) }
                .catch {
                    // A failed grade request only shows a toast and leaves gradeList unchanged.
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }.collect {
                    // A response with null data publishes nothing and leaves the page status
                    // untouched.
                    it.data?.apply {
                        this@QuestionWrongBookViewModel.gradeList.value = this
                    }
                }
        }

    }


    /**
     * 知识点列表
     */
    fun listTagInfo(type: Int = 0) {
        viewModelScope.launch {
            suspendService
                .launch { listTagInfo(grade, type) }
                .applyPageStatus()
                .collect {
                    it.data?.apply {
                        // The empty status is set, but the empty statistics are still published
                        // afterwards.
                        if (this.list.isNullOrEmpty()) {
                            // empty page
                            pageStatusLiveData.value = 2
                        }
                        tagInfoList.value = this
                    }
                }
        }
    }



    /**
     * 分页获取题目
     * @param tag1Id 知识点id
     */
    fun getFavorQuestionList(tag1Id: Long = 0L) {
        // Reset before launching, so the request built inside the coroutine sends the empty
        // cursor.
        nextPageParam = ""
        viewModelScope.launch {
            suspendService
                .launch {
                    listFavorQuestion(GradePageParam().also {
                        it.grade = grade
                        it.tag1Id = tag1Id
                        it.nextPageParam = nextPageParam
                    })
                }.applyPageStatus()
                .collect {
                    it.data?.apply {
                        // Empty-page status and the cursor update both come before the list is
                        // posted.
                        if (this.list.isNullOrEmpty()) {
                            // empty page
                            pageStatusLiveData.value = 2
                        }
                        this@QuestionWrongBookViewModel.nextPageParam = (this.nextPageParam)
                        questionList.value = (this)
                        // If the page is both empty and final, this later assignment makes the
                        // status 3 rather than 2.
                        if (this.hasNext == 0) {
                            // no more pages
                            pageStatusLiveData.value = 3
                        }
                    }
                }
        }
    }

    /**
     * 获取更多收藏列表
     * @param tag1Id 知识点id
     */
    fun getMoreFavorQuestionList(tag1Id: Long = 0L) {
        // Does not reset the cursor, so it continues from the value stored by the last successful
        // load.
        viewModelScope.launch {
            suspendService
                .launch {
                    listFavorQuestion(GradePageParam().also {
                        it.grade = grade
                        it.tag1Id = tag1Id
                        it.nextPageParam = nextPageParam
                    })
                }.catch {
                    // load failed
                    pageStatusLiveData.value = 5
                }
                .collect {
                    it.data?.apply {
                        this@QuestionWrongBookViewModel.nextPageParam = (this.nextPageParam)
                        moreQuestionList.value = (this)
                        if (this.hasNext == 0) {
                            // no more pages
                            pageStatusLiveData.value = 3
                        }
                    }
                }
        }
    }


    /**
     * 获取更多错题列表
     * @param tag1Id 知识点id
     */
    fun getMoreWrongBookList(tag1Id: Long = 0L) {
        viewModelScope.launch {
            suspendService
                .launch {
                    // Uses the same cursor and target LiveData as the favourite "more" loader, so
                    // mixing the two list types shares one paging position.
                    listWrongQuestionsBank(GradePageParam().also {
                        it.grade = grade
                        it.tag1Id = tag1Id
                        it.nextPageParam = nextPageParam
                    })
                }.catch {
                    // load failed
                    pageStatusLiveData.value = 5
                }
                .collect {
                    it.data?.apply {
                        this@QuestionWrongBookViewModel.nextPageParam = (this.nextPageParam)
                        moreQuestionList.value = (this)
                        if (this.hasNext == 0) {
                            // no more pages
                            pageStatusLiveData.value = 3
                        }
                    }
                }
        }
    }

    /**
     * 分页获取错题
     * @param tag1Id 知识点id
     */
    fun getWrongBookList(tag1Id: Long = 0L) {
        // Same reset as the favourite first-page loader, because both list types share one cursor
        // field.
        nextPageParam = ""
        viewModelScope.launch {
            suspendService
                .launch {
                    listWrongQuestionsBank(GradePageParam().also {
                        it.grade = grade
                        it.tag1Id = tag1Id
                        it.nextPageParam = nextPageParam
                    })
                }.applyPageStatus()
                .collect {
                    it.data?.apply {
                        if (this.list.isNullOrEmpty()) {
                            // empty page
                            pageStatusLiveData.value = 2
                        }
                        this@QuestionWrongBookViewModel.nextPageParam = (this.nextPageParam)
                        questionList.value = (this)
                        // Status 3 is set after the page is posted, so observers receive the data
                        // before being told no pages remain.
                        if (this.hasNext == 0) {
                            // no more pages
                            pageStatusLiveData.value = 3
                        }
                    }
                }
        }
    }





}
