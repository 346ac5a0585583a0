/*
 * Loads course details for a course id and exposes them as LiveData. setCourseId posts a request,
 * and courseItems switches to a new service flow for each request. That flow starts with a loading
 * state, turns network exceptions into error results and forwards only the payload of successful
 * responses.
 */
package com.brimemex.dls.marble.moudle.studyplan.course.landingpage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.study.CourseDetails
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.integration.serviceFlow
import com.brimemex.dls.marble.moudle.studyplan.backend.CourseDetailRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CourseDetailsViewModel : BaseViewModel() {
    val courseRequest = MutableLiveData<CourseDetailRequest>()

    fun setCourseId(courseId: Long) {
        // Each call, even with the same id, starts a new fetch through switchMap.
        courseRequest.value = CourseDetailRequest(courseId)
    }

    val courseItems: LiveData<CourseDetails?> = courseRequest.switchMap {
        suspendService.serviceFlow { studyCourse(it!!) }.map {
            NetWorkResult.Success(it) as NetWorkResult<NetBaseBean<CourseDetails>>
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            // Only network failures become error results; other exceptions end the flow silently.
            (e as? NetworkException)?.let {
                emit(NetWorkResult.Error(code = it.responseCode, message = it.message, cause = it))
            }
        }.run {
            // Collection stops five seconds after the last observer leaves and restarts when an
            // observer returns.
            liveData(timeoutInMs = 5000) {
                collect {
                    when (it) {
                        is NetWorkResult.Success<NetBaseBean<CourseDetails>> -> {
                            // If reading the nested payload fails, null is emitted.
                            kotlin.runCatching {
                                it.data.data
                            }.getOrNull().let {
                                emit(it)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
