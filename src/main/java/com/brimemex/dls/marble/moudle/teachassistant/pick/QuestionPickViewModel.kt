/*
 * Wraps suspendService's list request in a NetWorkResult flow and exposes the unwrapped question
 * list as LiveData, set up once when the view model is created.
 */
package com.brimemex.dls.marble.moudle.teachassistant.pick

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.integration.requestFlow
import kotlinx.coroutines.flow.Flow
import question.QuestionItem
import kotlin.coroutines.EmptyCoroutineContext

class QuestionPickViewModel : BaseViewModel() {

    /**
     * Null when a successful response carries no readable list.
     */
    val questions: LiveData<List<QuestionItem>?>

    init {

        val flow: Flow<NetWorkResult<NetBaseBean<List<QuestionItem>>>> =
            suspendService.requestFlow { it.listExamBooks() }
                .toNetWorkResultFlow()

        // Only successful results are published; loading and error states emit nothing.
        questions = liveData(EmptyCoroutineContext, 5000L) {
            // Collection runs while observed and is cancelled 5000 ms after the last observer
            // leaves; the builder restarts it for a new observer unless it already finished.
            flow.collect {
                if (it is NetWorkResult.Success) {
                    // An exception while reading the nested payload becomes a null emission
                    // instead of failing the collector.
                    emit(kotlin.runCatching {
                        return@runCatching it.data.data
                    }.getOrNull())
                }
            }
        }
    }
}
