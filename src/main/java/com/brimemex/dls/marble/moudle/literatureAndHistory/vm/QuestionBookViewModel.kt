/*
 * Turns the overview's time limit into milliseconds and exposes it through countDownTime only once
 * the session has started. It also runs a one-second countdown that posts the remaining
 * milliseconds to limitedLeft, and loads challenge levels for a grade and two tags into tagLevels.
 * The countdown and level loading are independent calls; both run in viewModelScope and end when
 * the ViewModel is cleared.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.extensions.combine
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.learning.ChallengeInfo
import app.learning.GradeTagInfo

class QuestionBookViewModel : LiteratureQuestionViewModel() {

    val limitedLeft = MutableLiveData<Long>() // 总时长限制倒计时

    private val limitTimeMillis = overviewLiveData.map { limitMillis(it) }

    var grade: Int? = 0
    var tag1Id: Long? = 0
    var tag2Id: Long? = 0
    var level: Int? = 0
    var title: String? = ""

    /**
     * Null while isStarted is false, otherwise the limit in milliseconds, chosen by
     * valueIfStarted.
     */
    val countDownTime = limitTimeMillis.combine(
        isStarted,
        ::valueIfStarted
    )

    /**
     * Emits total, then every 1000 ms a value 1000 smaller, stopping before it goes negative; for
     * total 2500 that is 2500, 1500, 500. Each call starts its own flow.
     */
    fun countDown(total: Long) {
        flow {
            var left = total
            while (left >= 0) {
                emit(left)
                delay(1000)
                left -= 1000
            }
        }
            .flowOn(Dispatchers.Default)
            .onEach {
                limitedLeft.postValue(it)
            }
            .launchIn(viewModelScope)
    }

    val loading = MutableLiveData<Boolean>()
    val tagLevels = MutableLiveData<ChallengeInfo>()

    /**
     * Inside apply, this refers to the GradeTagInfo, so the arguments fill the request while the
     * class's own grade and tag fields stay unchanged.
     */
    fun requestLevels(grade: Int, tag1Id: Long, tag2Id: Long) {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                getTagLevels(GradeTagInfo().apply {
                    this.grade = grade
                    this.tag1Id = tag1Id
                    this.tag2Id = tag2Id
                })
            }).collect(TagLevelsCollector(this@QuestionBookViewModel))
        }
    }

    // Publishes the returned levels; responses without data are ignored
    private class TagLevelsCollector(private val vm: QuestionBookViewModel) :
        FlowCollector<NetBaseBean<ChallengeInfo>> {
        override suspend fun emit(value: NetBaseBean<ChallengeInfo>) {
            handleResponse(value)
        }

        suspend fun handleResponse(resp: NetBaseBean<ChallengeInfo>) {
            resp.data?.let { vm.tagLevels.value = it }
        }

    }

    companion object {

        const val MILLIS_PER_MINUTE = 1000L * 60

        /**
         * limitTime counts minutes: 30 gives 30 × 60000 = 1,800,000 ms.
         */
        private fun limitMillis(overView: QuestionOverView) = MILLIS_PER_MINUTE * overView.limitTime

        private fun valueIfStarted(left: Long, started: Boolean): Long? {
            return if (started) left else null
        }
    }
}
