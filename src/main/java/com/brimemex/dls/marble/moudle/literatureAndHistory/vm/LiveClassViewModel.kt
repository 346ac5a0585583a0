/*
 * Loads live-class data for a grade, plus a lesson token, through suspendService, and exposes each
 * result through its own MutableLiveData. Each request method launches in viewModelScope and wraps
 * the service call in a flow. It passes that flow through a status step and collects it with a
 * small collector class, which hands every emitted NetBaseBean to a private handler. A handler
 * writes the bean's data into the matching LiveData only when that data is non-null, so a response
 * without data keeps the previous value. getSemesterLesson reads what getLiveClassList1 last
 * stored, so it returns null until that request has delivered.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.learning.CourseListState
import app.learning.LadderCourseItem
import app.learning.SemesterLessons
import app.learning.TransactionInfo
import app.learning.YearLessons
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LiveClassViewModel: BaseViewModel() {
    private val classListLiveData = MutableLiveData<List<LadderCourseItem>>()
    /**
     * The property is public, so it already has a JVM getter named getLessonInfoLiveData; the
     * explicit getter below is renamed with JvmName to avoid a signature clash.
     */
    val lessonInfoLiveData = MutableLiveData<YearLessons>() //first and second semester lessons
    private val tokenLiveData = MutableLiveData<TransactionInfo>()
    fun getLiveClassList(grade:Int){
        viewModelScope.launch {
            val flow = suspendService.launch {
                listLiveCourses(grade)
            }

            flow.applyPageStatus().collect(LiveClassListCollector(this@LiveClassViewModel))

        }
    }

    private class LiveClassListCollector(private val vm:LiveClassViewModel) : FlowCollector<NetBaseBean<CourseListState>>{
        override suspend fun emit(value: NetBaseBean<CourseListState>) {
            vm.onClassListLoaded(value)
        }
    }

    /**
     * Stores only the courseList of the response; when data is null, the last list stays in place.
     */
    private suspend fun onClassListLoaded(bean: NetBaseBean<CourseListState>){
        bean.data?.run {
            classListLiveData.value = courseList
        }
    }

    /**
     * Fetches year lessons by grade string and type, with type defaulting to 1; the stored result
     * is what getSemesterLesson reads.
     */
    fun getLiveClassList1(grade:String,type:Int = 1){
        viewModelScope.launch {
            val flow = suspendService.launch {
                getLiveCourseList(grade,type)
            }
            flow.applyPageStatus().collect(LiveClassListByTypeCollector(this@LiveClassViewModel))

        }
    }
    private class LiveClassListByTypeCollector(private val vm:LiveClassViewModel) : FlowCollector<NetBaseBean<YearLessons>>{
        override suspend fun emit(value: NetBaseBean<YearLessons>) {
            vm.onClassListByTypeLoaded(value)
        }
    }

    private suspend fun onClassListByTypeLoaded(bean: NetBaseBean<YearLessons>){
        bean.data?.run {
            lessonInfoLiveData.value = this
        }
    }


    fun getClassListLiveData():MutableLiveData<List<LadderCourseItem>>{
        return classListLiveData
    }

    @JvmName("lessonInfoLiveDataOf")
    fun getLessonInfoLiveData():MutableLiveData<YearLessons>{
        return lessonInfoLiveData
    }

    fun getTokenLiveData():MutableLiveData<TransactionInfo>{
        return tokenLiveData
    }

    fun getLiveClassToken(lessonId:Long){
        viewModelScope.launch {
            val flow = suspendService.launch {
                getTxLiveToken(lessonId)
            }

            // Unlike the two list requests, which use applyPageStatus, this flow goes through
            // applyRequestStatus.
            flow.applyRequestStatus ().collect(LiveClassTokenCollector(this@LiveClassViewModel))

        }
    }

    /**
     * Semester 0 selects the first-semester lessons and every other value selects the second, so 1
     * and 5 both give secondSemesterLesson; the result is null when no YearLessons has been stored
     * yet.
     */
    fun getSemesterLesson(semester:Int):SemesterLessons?{
        return if(semester == 0){
            lessonInfoLiveData.value?.firstSemesterLesson
        }else{
            lessonInfoLiveData.value?.secondSemesterLesson
        }
    }

    private class LiveClassTokenCollector(private val vm:LiveClassViewModel) : FlowCollector<NetBaseBean<TransactionInfo>>{
        override suspend fun emit(value: NetBaseBean<TransactionInfo>) {
            vm.onTokenLoaded(value)
        }
    }

    /**
     * A bean with null data leaves the earlier token untouched, so observers see no new value.
     */
    private suspend fun onTokenLoaded(bean: NetBaseBean<TransactionInfo>){
        bean.data?.run {
            tokenLiveData.value = this
        }
    }


}
