/*
 * Exposes two server calls, re-learning a course and listing finished courses, as LiveData. Each
 * call runs only when its trigger LiveData gets a value. switchMap then starts a flow from
 * suspendService, emits Loading first, wraps the response as Success, and turns a NetworkException
 * into an Error before asSucceededLiveData converts the flow. Callers observe a result and then
 * call the matching set method.
 */
package com.brimemex.dls.marble.moudle.studyplan.course.finished

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.studyplan.backend.RelearnRequest

import app.study.FinishedCourse

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.switchMap

class CourseFinishedViewModel : BaseViewModel() {

    /**
     * Holds the latest course to re-learn, and each new value restarts relearnResult's request.
     */
    private val relearnRequest = MutableLiveData<RelearnRequest>()

    /**
     * Unit carries no data and only signals that the list should be fetched again.
     */
    private val courseRequest = MutableLiveData<Unit>()

    val relearnResult: LiveData<Boolean> = relearnRequest.switchMap {
        // The !! holds because setRelearnRequest is the only writer and always stores a non-null
        // request.
        suspendService.launch { restudyCourse(it!!) }
            .map { it -> NetWorkResult.Success(it) as NetWorkResult<NetBaseBean<Boolean>> }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { throwable ->
                // Only network failures are reported; other errors end the flow silently
                if (throwable is NetworkException) {
                    emit(
                        NetWorkResult.Error(
                            message = throwable.message,
                            code = throwable.responseCode,
                            exception = throwable
                        )
                    )
                }
            }.asSucceededLiveData()
    }

    /**
     * switchMap drops the previous source when a new trigger arrives, so only the newest fetch
     * feeds courses.
     */
    val courses: LiveData<List<FinishedCourse>?> = courseRequest.switchMap {
        suspendService.launch { listFinishedCourses() }
            .map { it -> NetWorkResult.Success(it) as NetWorkResult<NetBaseBean<List<FinishedCourse>?>> }
            .onStart { emit(NetWorkResult.Loading) }
            .catch { throwable ->
                // Only network failures are reported; other errors end the flow silently
                if (throwable is NetworkException) {
                    emit(
                        NetWorkResult.Error(
                            message = throwable.message,
                            code = throwable.responseCode,
                            exception = throwable
                        )
                    )
                }
            }.asSucceededLiveData()
    }

    fun setCourseRequest() {
        // Setting Unit again still dispatches, so every call starts a new fetch; LiveData requires
        // this setter on the main thread.
        courseRequest.value = Unit
    }

    /**
     * The id is wrapped in RelearnRequest and reaches restudyCourse through relearnResult.
     */
    fun setRelearnRequest(courseId: Long) {
        relearnRequest.value = RelearnRequest(courseId)
    }


}
