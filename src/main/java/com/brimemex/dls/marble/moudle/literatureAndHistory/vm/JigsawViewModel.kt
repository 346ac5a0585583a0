/*
 * Fetches jigsaw data for the screen: each method starts a coroutine in viewModelScope, runs a
 * MarbleApi call through suspendService, passes the result through applyPageStatus and writes the
 * response data into LiveData for observers.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.MarbleApi
import app.learning.GradeInfo
import app.learning.MyJigsawState
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

class JigsawViewModel : BaseViewModel() {

    val gradeList = MutableLiveData<List<GradeInfo>>()

    val gradeData = MutableLiveData<MyJigsawState>()

    /**
     * Each call starts its own coroutine, so overlapping requests can each set gradeData, and
     * whichever response arrives last is the one kept.
     */
    fun getJigsawGradeData(grade: Int){
        viewModelScope.launch {
            // the service call runs with MarbleApi as its receiver
            suspendService.launch {
                getMyJigsaw(grade)
            }.applyPageStatus()
                .collect {
                    gradeData.value = it.data
                }
        }
    }

    fun listGrade(){
        viewModelScope.launch {
            suspendService.launch {
                listQuestionBankGrades()
            }.applyPageStatus()
                .collect {
                    // When data is null, this sets gradeList to null instead of keeping the
                    // earlier list.
                    gradeList.value = it.data?.gradeList
                }
        }
    }
}
