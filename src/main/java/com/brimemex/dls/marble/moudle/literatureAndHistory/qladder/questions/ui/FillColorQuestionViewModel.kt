/*
 * Uploads a drawn fill-color answer and submits it: uploadBitmap sends the bitmap through
 * imageUploadViewModel, and when that finishes submitToRemote sends the image URL with the answer
 * id. The server's returned result is published in resultState. Both lateinit view models must be
 * assigned before uploadBitmap is called.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import com.brimemex.dls.marble.common.integration.requestFlow
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.fillTransparentWhite
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.QResult
import com.brimemex.dls.marble.moudle.question.QuestionSubmitRequest
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo
import com.brimemex.dls.marble.other.upload.ImageUploadViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class FillColorQuestionViewModel : BaseViewModel() {

    lateinit var imageUploadViewModel: ImageUploadViewModel
    lateinit var testViewModel: QuestionViewModel2

    /**
     * Null until a submit returns data; a response without data leaves the earlier value in place.
     */
    val resultState = mutableStateOf<QuestionResultInfo?>(null)

    fun uploadBitmap(sourceBitmap: Bitmap, answerId: Long) {
        val photoInfo = PhotoInfo()
        // The return value is discarded, so only the call's effect on sourceBitmap itself matters
        // here.
        sourceBitmap.fillTransparentWhite()
        photoInfo.sourceBitmap = sourceBitmap
        val photoInfoS = listOf(photoInfo)
        imageUploadViewModel.uploadLocalImages(photoInfoS) {
            // If the upload left no URL, an empty string is still submitted instead of skipping
            // the submit.
            val imageUrl = photoInfoS[0].imageUrl ?: ""
            submitToRemote(answerId, imageUrl)
        }
    }

    private fun submitToRemote(questionId: Long, imageUrl:String){
        viewModelScope.launch {
            // The block runs with the API service as receiver and its response is emitted as a flow
            suspendService.requestFlow {
                val submitRequest = QuestionSubmitRequest()
                // Null when testViewModel has no current question loaded.
                submitRequest.id = testViewModel.questionState.value?.id
                val qResult = QResult()
                qResult.questionId = questionId
                qResult.imageUrl = imageUrl
                submitRequest.questionResults = listOf(qResult)
                it.submitQuestionTest(submitRequest)
            }.catch {
                // A failure while building or sending the request ends the flow here with
                // resultState unchanged.
                AHToastUtils.showPlainToast("提交失败，稍后再试")
            }.collect(PointRatingCollector())
        }
    }

    private inner class PointRatingCollector : FlowCollector<NetBaseBean<QuestionResultInfo>> {
        override suspend fun emit(value: NetBaseBean<QuestionResultInfo>) {
            value.data?.let {
                resultState.value = it
            }
        }
    }
}
