/*
 * Fetches a question test, keeps it in Compose state and submits the answers to get a result. The
 * test is loaded either by initData, from the ladder fields, or by loadQuestions, from the
 * single-question or batch fields. Both write questionState. submitAnswer and
 * submitReadAloudAnswer then read questionState and write resultState. The id fields must be set
 * before a load is started, and a submit returns at once while questionState is still null.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.loading.LoadingDialogManager
import app.stairs.ExamPreCheckRequest
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.question.QResult
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionPickType
import com.brimemex.dls.marble.other.upload.bean.AudioInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class QuestionViewModel2 : BaseViewModel() {

    val state by lazy { mutableIntStateOf(-1) }

    val questionState = mutableStateOf<QuestionOverView?>(null)

    val resultState = mutableStateOf<QuestionResultInfo?>(null)

    var typeId = 0
    var questionId = 0L
    var taskId = 0L
    var partId = 0
    var stageId = 0
    //当前是否是批量闯关
    var isBatch = false
    /**
     * Fixed to the random pick type and sent in every create request made by this class.
     */
    val pickType = QuestionPickType.PICK_RANDOM.type
    /**
     * Only the failure path of submitAnswer writes this, setting it to true; nothing here resets
     * it.
     */
    val loadingState = mutableStateOf(false)

    // A ladder test: a unit (stage section) test or the test of one step of a knowledge point
    var ladderId = 0L
    /**
     * Read only by initData when isUnit is false: 0, 1 and 2 map to their own step module, and
     * every other value, negatives included, maps to the step 3 module.
     */
    var stepId = 0
    var pointId = 0L
    var isUnit = false
    var stageNo = 0
    var stageSectionNo = 0

    /**
     * Loads the ladder test's questions into questionState. Ids are sent in the order ladder,
     * stage, section, level, point, question; unset ones (below 0) go as "0".
     */
    fun initData() {
        viewModelScope.launch {
            suspendService.launch {
                // isUnit takes priority, so stepId is ignored for a unit test.
                val moduleType = if (isUnit) {
                    QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_EXAM.type
                } else when (stepId) {
                    0 -> QuestionModuleType.MODULE_WS_LADDER_STEP_0_EXAM.type
                    1 -> QuestionModuleType.MODULE_WS_LADDER_STEP_1_EXAM.type
                    2 -> QuestionModuleType.MODULE_WS_LADDER_STEP_2_EXAM.type
                    else -> QuestionModuleType.MODULE_WS_LADDER_STEP_3_EXAM.type
                }
                // Example: ladderId 12, stageNo 3, stageSectionNo -1 and pointId 5 give
                // ["12","3","0","0","5","0"], because the level and question slots are always 0.
                val ids = listOf(ladderId, stageNo.toLong(), stageSectionNo.toLong(), 0L, pointId, 0L)
                    .map { it.coerceAtLeast(0L).toString() }
                createQuestionTestByForm(ExamPreCheckRequest(moduleType, ids, pickType, true))
            }.applyPageStatus()
                .collect {
                    // A response with null data leaves the previously loaded test in place.
                    it.data?.let {
                        questionState.value = it
                    }
                }
        }
    }

    fun submitAnswer() {
        // Without a loaded test there is no id to submit, so no dialog is shown and no request is
        // sent.
        if (null == questionState.value) {
            return
        }
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                val request = QuestionSubmitRequest()
                request.id = questionState.value!!.id
                val map = HashMap<String, List<Long>>()
                val resultList = ArrayList<QResult>()
                // Type 7 questions are reported only as correct or not, through questionResults;
                // every other type sends an answer list keyed by the question id as a string.
                questionState.value?.questions?.forEach { item ->
                    if (item.question.questionType == 7) {
                        val result = QResult()
                        result.questionId = item.questionId
                        result.isCorrect = !item.question.userError
                        resultList.add(result)
                    } else {
                        // Answers are ordered by the first value of each pair and only the second
                        // is kept, so [(2,30),(1,10)] becomes [10,30].
                        var values: List<Long> = item.question.userAnswer
                            .sortedBy {
                                it.first
                            }.map { it.second }

                        // in batch mode, choice questions send the selected option ids instead
                        if (isBatch && (item.question.questionType == 1 || item.question.questionType == 2)){
                            values = item.question.options.filter {  it.isSelected}.mapNotNull { it.id }
                        }

                        map[item.questionId.toString()] = values
                    }

                }
                request.qaList = map
                request.questionResults = resultList
                submitQuestionTest(request)
            }.catch {
                // For response code 617 the toast shows the server's own message; any other
                // failure shows the generic network error text.
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }

                // The dialog is closed here as well as in collect, so it closes whether the
                // request fails or succeeds.
                loadingState.value = true
                LoadingDialogManager.close()
            }.collect {
                it.data?.let {
                    resultState.value = it
                }
                LoadingDialogManager.close()
            }
        }

    }

    fun submitReadAloudAnswer(audioInfo: AudioInfo) {
        val value = questionState.value ?: return
        LoadingDialogManager.show()
        viewModelScope.launch {
            suspendService.launch {
                val request = QuestionSubmitRequest()
                request.id = value.id
                // Only the first question's id is used as the key, so the whole recording is
                // attached to that one question.
                val map = mapOf(Pair(value.questions.getOrNull(0)?.questionId?.toString().orEmpty(),audioInfo.fileUrl))
                request.audioUrlMap = HashMap(map)
                submitQuestionTest(request)
            }.catch {
                if (it is NetworkException && it.responseCode == 617) {
                    AHToastUtils.showPlainToast(it.message)
                } else {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.network_connect_error))
                }
                LoadingDialogManager.close()
            }.collect {
                it.data?.let {
                    resultState.value = it
                }
                LoadingDialogManager.close()
            }

        }
    }

    fun loadQuestions() {
        viewModelScope.launch {
            suspendService.launch {
                // A single question uses typeId plus 47, so typeId 2 gives 49; batch mode always
                // uses 46.
                val typeCode = if (!isBatch) typeId + 47 else 46
                // Batch mode sends task, part and stage ids followed by the literal "1"; single
                // mode sends only questionId.
                val ids = if (!isBatch) listOf(questionId.toString()) else listOf(
                    taskId.toString(), partId.toString(), stageId.toString(), "1"
                )
                val req = ExamPreCheckRequest(
                    typeCode, ids,
                    pickType, true
                )
                createQuestionTestByForm(req)
            }.applyPageStatus()
                .collect {
                    it.data?.let {
                        // As in initData, this replaces the test that the submit methods will read
                        // next.
                        questionState.value = it
                    }
                }
        }
    }
}
