/*
 * Runs a timed question test: it loads the test for the given request and derives LiveData for the
 * questions, load errors, the time limit, submit state and collect results. It also keeps screen
 * state such as the record id, the collect and id arrays, the subjects and the break-page
 * positions. Network calls go through suspendService.launch and become NetWorkResult flows, then
 * LiveData. Submit, collect, uncollect and feedback are request-driven: setting a private
 * MutableLiveData fires a switchMap, which starts a new call and drops the previous result source.
 * submit, save2LocalOrNot, deleteLocalOrNot and getPaperResult do nothing until a record id is
 * set, and countDownTime stays null until startQuestion(true) is called, as startAnswer does after
 * a successful start call.
 */
package com.brimemex.dls.marble.moudle.question

import android.util.SparseBooleanArray
import android.util.SparseLongArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.asOriginalLiveData
import com.brimemex.dls.marble.common.im.extensions.combine
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.data
import com.brimemex.dls.marble.common.im.result.errorMsg
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.common.im.result.showLoading
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.moudle.question.backend.MarkQuestionReadRequest
import com.brimemex.dls.marble.moudle.question.backend.StartAnswerRequest
import com.brimemex.dls.marble.moudle.question.database.QuestionDatabaseManager
import com.brimemex.dls.marble.moudle.question.entity.QuestionAssignmentItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultOverView
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionFeedBackRequest
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequest
import com.brimemex.dls.marble.moudle.question.questiontag.QuestionTag
import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionCollectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.HashMap
import kotlin.math.ceil

/**
 * The request is read only once, when originQuestions is initialized; a null request is handed to
 * createQuestionTest unchanged.
 */
class QuestionViewModel(request: QuestionRequest?): BaseViewModel() {
    /**
     * Every test-derived value below, including questions, isQuestionError, limitedTime and
     * countDownTime, maps from this single result.
     */
    val originQuestions = suspendService.launch {
        createQuestionTest(request)
    }.toNetWorkResultFlow().asLiveData()

    /**
     * Yields null when the result has no body, or when getData throws, because runCatching turns
     * the exception into null.
     */
    val questions = originQuestions.map{
        val data = it.data
        data?.let { bean -> runCatching { bean.getData() }.getOrNull() }
    }

    /**
     * The flag is true when the call failed or a body arrived that is not ok; a missing body alone
     * gives false, because null == false is false.
     */
    val isQuestionError = originQuestions.map{
        (it.isError || it.data?.isOk() == false) to it.errorMsg
    }

    private val submitRequest = MutableLiveData<QuestionSubmitRequest>()

    /**
     * switchMap means each new QuestionSubmitRequest replaces the previous response source, so
     * observers only see the latest submission.
     */
    private val answerSubmitResponse: LiveData<NetWorkResult<NetBaseBean<QuestionResultInfo>>> = submitRequest.switchMap {
        val kParam = it
        suspendService.launch {
            submitQuestionTest(kParam)
        }.toNetWorkResultFlow().asLiveData()
    }

    // 题目提交请求的数据结果
    val questionSubmitResponse = answerSubmitResponse.map{
        it.data?.let { bean -> runCatching { bean.getData() }.getOrNull() }
    }

    val questionSubmitting = answerSubmitResponse.map{
        it.showLoading
    }

    val questionSubmitFailed = answerSubmitResponse.map{
       it.isError to it.errorMsg
    }

    /**
     * postValue can be called from any thread, but if several posts land before the main thread
     * handles them, only the last one is delivered.
     */
    fun setSubmitRequest(request: QuestionSubmitRequest){
        submitRequest.postValue(request)
    }

    private var questionRecordId: Long? = null

    fun setQuestionRecordId(l: Long){
        questionRecordId = l
    }

    fun getQuestionRecordId()=questionRecordId

    /**
     * The index travels with the request so the observer of collectResult knows which item the
     * answer belongs to.
     */
    private val collectRequest = MutableLiveData<Pair<QuestionCollectRequest,Int>>()

    fun setCollectRequest(long: Long, idx:Int){
        collectRequest.setValue(QuestionCollectRequest(mutableListOf(long)) to idx)
    }

    /**
     * Each result maps to (isOk, idx). isOk is null when the call succeeded without a body, and
     * false for any result that is not succeeded.
     */
    val collectResult :LiveData<Pair<Boolean?,Int>> = collectRequest.switchMap{ pair ->
        suspendService.launch {
            addExamFavorite(pair.first)
        }.toNetWorkResultFlow().asLiveData().map { result ->
            if (result.succeeded) {
                result.data?.isOk() to pair.second
            } else {
                false to pair.second
            }
        }
    }

    private val removeCollectRequest = MutableLiveData<Pair<QuestionCollectRequest,Int>>()

    fun setRemoveCollectRequest(long: Long, idx:Int){
        removeCollectRequest.setValue(QuestionCollectRequest(mutableListOf(long)) to idx)
    }

    /**
     * Follows the same pattern as collectResult, but for removing a favorite.
     */
    val removeCollectResult : LiveData<Pair<Boolean?,Int>> = removeCollectRequest.switchMap{ pair ->
        suspendService.launch {
            removeExamFavorite(pair.first)
        }.toNetWorkResultFlow().asLiveData().map { result ->
            if (result.succeeded) {
                result.data?.isOk() to pair.second
            } else {
                false to pair.second
            }
        }
    }

    /**
     * The getter returns the stored instance itself, so callers that mutate it change the view
     * model's copy; the setter swaps the whole reference.
     */
    private var sparseCollectArray = SparseBooleanArray()

    fun getSparseCollectArray() = sparseCollectArray

    fun setSparseCollectArray(array: SparseBooleanArray){
        sparseCollectArray = array
    }

    private var sparseQuestionIdArray = SparseLongArray()

    fun getSparseQuestionIdArray() = sparseQuestionIdArray

    fun setSparseQuestionIdArray(array: SparseLongArray){
        sparseQuestionIdArray = array
    }

    private var questionResultForTimeout: QuestionResultOverView? = null

    /**
     * Copies the overview into a result marked isTimeout = true. If any access throws, the stored
     * result becomes null instead of keeping the earlier value.
     */
    fun setQuestionResultForTimeout(question: QuestionOverView){
        questionResultForTimeout = runCatching {
            val result = QuestionResultOverView()
            result.certificateUrl = question.certificateUrl
            result.correctNum = question.correctNum
            result.id = question.id
            result.isPass = question.isPass
            result.limitTime = question.limitTime
            result.score = question.score
            result.spendTime = question.spendTime
            result.startTime = question.startTime
            result.submitTime = question.submitTime
            result.tips = question.tips
            result.title = question.title
            result.totalNum = question.totalNum
            result.wrongNum = question.wrongNum
            result.isTimeout = true
            result
        }.getOrNull()
    }

    fun setQuestionResultForTimeout(result: QuestionResultOverView?){
        questionResultForTimeout = result
    }

    fun getQuestionResultForTimeout() = questionResultForTimeout

    private var assignmentItems : List<QuestionAssignmentItem>? = null

    fun setAssignmentItems(items: List<QuestionAssignmentItem>?){
        assignmentItems = items
    }

    fun getAssignmentItems() = assignmentItems

    private var tips : String? = null

    fun getTips() = tips

    fun setTips(str: String?){
        tips = str
    }

    private var questionOverView: QuestionOverView? = null

    fun setQuestionOverView(view: QuestionOverView?){
        questionOverView = view
    }

    fun getQuestionOverView() = questionOverView

    private var subjects : List<Pair<String,Int>> = mutableListOf()

    /**
     * A null view leaves subjects unchanged. A null question list gives an empty list, and a null
     * item becomes ("", NORMAL point type).
     */
    fun setSubjects(view: QuestionOverView?){
        if(view == null) return
        subjects = (view.getQuestions()?.map{
            (it?.getSubject() ?: "") to (it?.getPointType() ?: QuestionTag.NORMAL.pointType)
        }?.toMutableList()) ?: mutableListOf()
    }

    fun setSubjects(list: List<Pair<String,Int>>){
        subjects = list
    }

    fun getSubjects() = subjects

    private val _isStarted = MutableLiveData<Boolean>()

    val isStarted: LiveData<Boolean> get() = _isStarted

    /**
     * The limit is read as minutes and converted to milliseconds; for example, 30 becomes 30 ×
     * 60000 = 1,800,000.
     */
    val limitedTime = questions.map {
        it?.getLimitTime()?.let { i ->
            i * TIME_UNIT
        }
    }

    val limitedLeft = MutableLiveData<Long>()

    /**
     * Emits time, time − 1000 and so on while the value stays ≥ 0, one per second; for example,
     * 2500 emits 2500, 1500, 500 and never 0. Each call starts its own collection in
     * viewModelScope, and earlier ones keep running until the scope is cleared.
     */
    fun countDown(time: Long){
        flow {
            for (left in time downTo 0L step 1000L) {
                emit(left)
                delay(1000L)
            }
        }.flowOn(Dispatchers.Default).onEach {
            limitedLeft.postValue(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Stays null until the test has started, and also while the limit is unknown.
     */
    val countDownTime = limitedTime.combine(isStarted) { time, started ->
        if (started) {
            time
        } else {
            null
        }
    }

    private val isQuestionLoaded = MutableLiveData<Boolean>()

    fun isQuestionLoaded() = isQuestionLoaded

    fun setQuestionLoaded(){
        isQuestionLoaded.setValue(true)
    }

    private var questionStart = 0

    private var firstBreakPageIndex = 0

    private var secondBreakPageIndex = 0

    private var questionTotal = 0

    /**
     * Break positions are computed from the number of questions remaining after questionStart,
     * then offset by questionStart.
     */
    fun setPendingRestPage(questionStart:Int, questionTotal:Int){
        this.questionStart = questionStart
        this.questionTotal = questionTotal
        calculateBreakPageIndex((questionTotal-questionStart))
    }

    // 超过15题插入一个休息页，超过40题插入两个
    private fun calculateBreakPageIndex(questionTotal:Int){
        if(questionTotal <= 15){
            return
        }else if(questionTotal in 16..40){
            firstBreakPageIndex = questionStart + ceil((questionTotal/2f)).toInt()
        }else{
            firstBreakPageIndex = questionStart + ceil((questionTotal/3f)).toInt()
            secondBreakPageIndex = questionStart + ceil((questionTotal/3f*2f)).toInt()
        }
    }

    val showBreakPage = MutableLiveData<Event<Pair<Boolean, Boolean>>>()

    fun showRestPageOrNo(i: Int){
        // A zero index counts as "no break", so a break at position 0 can never be signalled.
        val firstBreakPage = firstBreakPageIndex != 0 && firstBreakPageIndex == i
        val secondBreakPage = secondBreakPageIndex != 0 && secondBreakPageIndex == i
        // The first break emits (true, true) when a second break exists and (true, false)
        // otherwise; the second break always emits (true, false).
        if(firstBreakPage){
            if(secondBreakPageIndex != 0){
                showBreakPage.setValue(Event(true to true))
            }else{
                showBreakPage.setValue(Event(true to false))
            }
        }
        if(secondBreakPage){
            showBreakPage.setValue(Event(true to false))
        }
    }

    val showFirstPage = MutableLiveData<Event<Boolean>>()

    /**
     * Fires only for position 0; other positions emit nothing.
     */
    fun showFirstPage(pos:Int){
        if(pos == 0){
            showFirstPage.setValue(Event(true))
        }
    }

    /**
     * Returns null when no record id is set; otherwise it returns the result of deleteAnswers.
     */
    fun deleteLocalOrNot() = questionRecordId?.let {
        QuestionDatabaseManager.deleteAnswers(it)
    }

    // 多线程
    @Volatile
    private var isSuccessSubmitted = false

    fun isSuccessSubmitted() = isSuccessSubmitted

    fun setSuccessSubmitted(boolean: Boolean){
        isSuccessSubmitted = boolean
    }

    fun setFeedBackRequest(questionTitle:String, radioItemText:String, feedbackContent: String){
        feedBackRequest.setValue(
            QuestionFeedBackRequest(feedbackContent, questionTitle, mutableListOf(radioItemText))
        )
    }

    private val feedBackRequest = MutableLiveData<QuestionFeedBackRequest>()

    /**
     * asOriginalLiveData yields the bean itself, and a null bean maps to false.
     */
    val feedBackResult: LiveData<Boolean> = feedBackRequest.switchMap { feedBack ->
        suspendService.launch {
            saveQuestionFeedback(feedBack)
        }.toNetWorkResultFlow().asOriginalLiveData().map { bean ->
            bean?.isOk() ?: false
        }
    }

    fun getPaperResult(){
        viewModelScope.launch {
            // Does nothing while questionRecordId is null.
            questionRecordId?.let {
                suspendService.launch {
                    getExamTest(it)
                }.toNetWorkResultFlow().collect {
                }
            }
        }
    }

    private val _selectedIndex = MutableLiveData<Int>()

    val selectedIndex: LiveData<Int> get() = _selectedIndex

    private val _startSubmit = MutableLiveData<Event<Unit>>()

    val startSubmit: LiveData<Event<Unit>> get() = _startSubmit

    fun setStartSubmit(){
        _startSubmit.setValue(Event(Unit))
    }

    /**
     * Unlike the Long overload, this one can clear the id back to null.
     */
    fun setQuestionRecordId(value: Long?){
        questionRecordId = value
    }

    fun setSelectItemIndex(value: Int){
        _selectedIndex.setValue(value)
    }

    fun setDialogTipsContent(value: String?){
        // Stores "" for null, whereas setTips keeps null as is.
        tips = value ?: ""
    }

    /**
     * Drops questions whose selection is null or empty, and a later duplicate id overwrites an
     * earlier one. Example: [("a",[1]),("b",[]),("c",null)] gives {a=[1]}. Nothing is sent if the
     * record id is null.
     */
    fun submit(data: List<Pair<String,List<Long>?>>) {
        val map = HashMap<String, List<Long>>()

        data.forEach {
            if(!it.second.isNullOrEmpty()){
                map[it.first] = it.second!!
            }
        }

        questionRecordId?.run {
            val kRequest = QuestionSubmitRequest(this, map)
            setSubmitRequest(kRequest)
        }
    }

    fun save2LocalOrNot(answeredData: List<Pair<String, List<Long>?>>){
        // The save runs on Dispatchers.Default, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // Answers are saved only when a record id exists; questions with no chosen option are
            // left out.
            questionRecordId?.let {
                QuestionDatabaseManager.insertAnswers(
                    QuestionSubmitRequest(it, HashMap(answeredData.mapNotNull { (id, options) -> options?.takeIf { it.isNotEmpty() }?.let { id to it } }.toMap()))
                )
            }
        }
    }

    fun markQuestionRead(id: Long){
        viewModelScope.launch {
            suspendService.launch {
                markQuestionRead(MarkQuestionReadRequest(id))
            }.toNetWorkResultFlow().collect {
            }
        }
    }

    fun startAnswer(){
        viewModelScope.launch {
            val result = suspendService.launch {
                // The request is sent even when questionRecordId is null; the id is passed as is.
                startExamTest(StartAnswerRequest(this@QuestionViewModel.questionRecordId))
            }
            result.toNetWorkResultFlow().collect {
                // A successful start posts isStarted = true, which lets countDownTime emit the
                // limit.
                if (it.succeeded) startQuestion(true)
            }
        }
    }

    fun startQuestion(boolean: Boolean){
        _isStarted.postValue(boolean)
    }

    companion object{
        /**
         * Used by limitedTime to turn the minute-based limit into milliseconds.
         */
        private const val TIME_UNIT = 1000L * 60 // 一分钟的毫秒数
    }
}
