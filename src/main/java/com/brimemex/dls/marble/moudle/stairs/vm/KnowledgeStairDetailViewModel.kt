/*
 * Holds the UI state of a knowledge-point detail screen as LiveData and fills it from repository
 * calls and a suspend service. loadPage resets page flags, fetches the detail, stamps each
 * material and extension item with the point's id, title and ladder id, groups user comments by
 * star, then publishes detail, ask and practice state. loadKnowledge refreshes only ask and
 * practice. submitFeedback merges returned score info into the current detail, so it depends on
 * loadPage having published one. checkExamAccess runs a pre-check and passes successful data to a
 * callback.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.stairs.LearnStairPresenter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.stairs.AskEntry
import app.stairs.ExamAccessInfo
import app.stairs.ExamPreCheckRequest
import app.stairs.ItemRating
import app.stairs.LearningPoint2
import app.stairs.PointReview
import app.stairs.PointStarSummary
import app.stairs.PracticeEntry
import app.stairs.VideoPlayState

class KnowledgeStairDetailViewModel : BaseViewModel() {
    val detail = MutableLiveData<LearningPoint2>()
    val pageStatus = MutableLiveData<Int>()
    val repository = LearnStairPresenter()
    var currentId: String? = ""
    /**
     * Collects the sortNo of each successfully loaded detail as an Int; the set keeps repeated
     * values once.
     */
    val sortNos = HashSet<Int>()
    val loading = MutableLiveData<Boolean>()
    val isDragging = MutableLiveData<Boolean>()
    val nextClicked = MutableLiveData<Boolean>()

    var answerVisible = MutableLiveData<Boolean>()
    var examEnabled = MutableLiveData<Boolean>()

    var pageIndex = MutableLiveData<Int>()

    val askState = MutableLiveData<AskEntry>()
    var practice = MutableLiveData<PracticeEntry>()
    var submitting = MutableLiveData<Boolean>()
    /**
     * Replaced with a new empty map on every successful loadPage.
     */
    var knowledgeMap = HashMap<String, VideoPlayState>()
    var scoreInfo = MutableLiveData<PointReview>()

    fun loadKnowledge(
        currentId: String?
    ) {
        repository.getState2(currentId).setScope(this).async(onSuccess = { state ->
            if (state != null) {
                askState.value = state.ask
                practice.value = state.practice
            }
        })
    }

    fun checkExamAccess(
        moduleType: Int? = 0,
        pickType: Int? = 0,
        pickIds: ArrayList<String>? = null,
        exceptionAction: (() -> Unit)? = null,
        block: ((data: ExamAccessInfo) -> Unit)?
    ) {
        // Any null argument ends the call with no request and no callback; the 0 defaults apply
        // only when an argument is omitted.
        if (moduleType == null || pickType == null || pickIds == null) return
        viewModelScope.launch {
            suspendService.requestFlow { api ->
                api.preCheckExamTest(
                    ExamPreCheckRequest(
                        moduleType = moduleType,
                        pickIds = pickIds,
                        pickType = pickType
                    )
                )
            }.catch { e ->
                exceptionAction?.invoke()
                // On a failed flow, exceptionAction runs first, then the error message is toasted.
                AHToastUtils.showPlainToast(e.message)
            }.collect {
                // Only ok responses reach block; other responses are dropped without any message.
                if (it.isOk()) {
                    block?.invoke(it.data)
                }
            }
        }
    }

    fun submitFeedback(
        pointStarSummary: PointStarSummary?
    ) {
        repository.submitStair(pointStarSummary)?.setScope(this)?.let { call ->
            call.async(onException = {
                AHToastUtils.showPlainToast("请稍后再试")
            }, onSuccess = { r ->
                if (r != null) {
                    // When the response has no comments, the previously loaded comments and their
                    // star grouping are carried over so they are not lost.
                    if (r.comments == null) {
                        r.comments = detail.value?.userScoreInfo?.comments
                        r.hashMap = detail.value?.userScoreInfo?.hashMap
                    }
                    // This mutates the existing detail object without reassigning detail.value, so
                    // detail observers are not notified; scoreInfo carries the update.
                    detail.value?.userScoreInfo = r
                    scoreInfo.value = r
                }
                AHToastUtils.showPlainToast("已收到反馈，感谢您的评价")
            })
        }
    }

    fun loadPage(currentId: String?) {
        // pageStatus uses 1 while loading, 0 when loaded, -1 on exception and 2 when the result is
        // null.
        pageStatus.value = 1
        examEnabled.value = false
        // The id is stored before the request, so it changes even if the load fails.
        this.currentId = currentId
        answerVisible.value = false
        repository.getKnowledgeStairDetail2(currentId).setScope(this).async(onException = {
            pageStatus.value = -1
        }, onSuccess = { r ->
                if (r != null) {
                    pageStatus.value = 0
                    pageIndex.value = 0
                    knowledgeMap = HashMap<String, VideoPlayState>()
                    r.materialList?.forEach { material ->
                        material.knowledgePointId = r.pointId
                        material.knowledgeName = r.title
                        // A missing ladderId is stamped as 0L on every item.
                        material.ladderId = r.ladderId ?: 0L
                    }
                    val extension = r.extensionFeed
                    extension?.list?.forEach {
                        it.knowledgePointId = r.pointId
                        it.knowledgeName = r.title
                        it.ladderId = r.ladderId ?: 0L
                    }
                    extension?.albumList?.forEach {
                        it.knowledgePointId = r.pointId
                        it.knowledgeName = r.title
                        it.ladderId = r.ladderId ?: 0L
                    }
                    // group the comments by their star rating
                    val hashSet = hashSetOf<Float>()
                    r.userScoreInfo?.comments?.forEach {
                        // Comments without a star are skipped and end up in no group.
                        hashSet.add(it.star?.toFloat() ?: return@forEach)
                    }
                    val map = HashMap<Float, List<ItemRating>>()
                    for (starLevel in hashSet) {
                        // For stars 5, 5 and 3 the keys are 5.0 and 3.0, mapping to two comments
                        // and one comment respectively.
                        val list = r.userScoreInfo?.comments?.filter {
                            starLevel == it.star
                        }
                            ?: continue
                        map[starLevel] = list
                    }
                    // Replaces any earlier grouping with the freshly built map, which is empty
                    // when there are no comments.
                    r.userScoreInfo?.hashMap = map
                    detail.value = r
                    r.sortNo?.let { sortNos.add(it.toInt()) }
                    askState.value = r.ask
                    practice.value = r.practice
                } else {
                    pageStatus.value = 2
                }
        })
    }
}
