/*
 * Loads a filtered point list and reports its loading state, rebuilding the request from the
 * current ladderId, examType, stageNo and subject keys on each change. Assigning stageNo or
 * examType, or confirming a subject selection, calls notifyPointListChanged. loadFilterFramework
 * fetches the filter options for ladderId and takes all their subject keys as the current
 * selection.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ResUtils
import app.certificate.ExamStageInfo
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookFilterFramework
import com.brimemex.dls.marble.moudle.dorbeLor.bean.WrongBookPointListResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class WrongBookViewModel : BaseViewModel() {

    /**
     * Has no setter hook, so changing it does not reload; set it before calling
     * loadFilterFramework.
     */
    var ladderId = 0L
    /**
     * Every assignment, even of the same value, starts a new request.
     */
    var stageNo: String = "1"
        set(value) {
            field = value
            notifyPointListChanged()
        }
    var examType: String = "all"
        set(value) {
            field = value
            notifyPointListChanged()
        }
    /**
     * Stays empty until the filter options arrive or a selection is confirmed, so earlier requests
     * send no subjects.
     */
    private var subjectKeys: List<String> = emptyList()

    val pointList: MutableLiveData<WrongBookPointListResult> by lazy {
        MutableLiveData<WrongBookPointListResult>()
    }
    /**
     * 1 while loading, 0 when results exist, 2 when the result has total 0, and -1 on error or
     * null data.
     */
    val loadStatus: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val filterFramework: MutableLiveData<WrongBookFilterFramework> by lazy {
        MutableLiveData<WrongBookFilterFramework>()
    }

    fun notifyPointListChanged() {
        // Each call starts its own coroutine, and none cancels the others.
        viewModelScope.launch {
            loadStatus.value = 1
            suspendService.launch {
                listYoungExamTests(
                    ExamStageInfo().apply {
                        this.ladderId = this@WrongBookViewModel.ladderId
                        this.examType = this@WrongBookViewModel.examType
                        this.stageNo = this@WrongBookViewModel.stageNo
                        subject = subjectKeys
                    }
                )
            }.catch { loadStatus.value = -1 }.collect {
                val data = it.data
                if (data != null) {
                    pointList.value = data
                    // A result with total 0 still replaces pointList, then sets the status to 2.
                    if (data.total > 0) {
                        loadStatus.value = 0
                    } else {
                        loadStatus.value = 2
                    }
                } else {
                    loadStatus.value = -1
                }
            }
        }
    }

    /**
     * Returns false with a toast, keeping the old keys, when no options are loaded or none is
     * selected.
     */
    fun confirmSelectedSubjects(): Boolean {
        val keys = filterFramework.value?.subjects?.filter { it.isSelected }?.map { it.key }
        if (keys.isNullOrEmpty()) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.please_select_at_least_one_subject))
            return false
        }
        subjectKeys = keys
        notifyPointListChanged()
        return true
    }

    fun syncSubjectSelection() {
        // Resets each option's flag to match the last confirmed keys.
        filterFramework.value?.subjects?.forEach { it.isSelected = subjectKeys.contains(it.key) }
    }

    fun loadFilterFramework() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                listYoungFilterItems(ladderId)
            }).collect {
                // Null data leaves the previous options and keys in place.
                val data = it.data ?: return@collect
                // Only the keys change here; isSelected flags are untouched and no list reload is
                // triggered.
                subjectKeys = data.subjects.map { subject -> subject.key }
                filterFramework.value = data
            }
        }
    }

}
