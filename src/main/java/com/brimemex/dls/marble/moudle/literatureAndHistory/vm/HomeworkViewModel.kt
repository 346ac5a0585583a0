/*
 * Loads homework lists, record lists and details through suspendService flows and publishes each
 * result into its own MutableLiveData, which callers read through the get...LiveData accessors.
 * Submitting takes two stages: uploadHomeworkImages first resolves each non-placeholder image to a
 * URL, then its completion handler calls submitHomework with that list, and the response lands in
 * submitResult. Homework detail and homework record detail both write the same homeworkDetail
 * LiveData, so whichever request finishes last is what observers see. The completed flag changes
 * only through markCompleted.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import homework.HomeworkImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.learning.HomeworkFeedback
import app.learning.HomeworkInfo
import app.learning.HomeworkRecord
import app.loading.LoadingDialogManager

class HomeworkViewModel : BaseViewModel() {
    /**
     * 家庭作业列表
     */
    private val homeworkList = MutableLiveData<HomeworkInfo>()

    /**
     * 家庭作业记录列表
     */
    private val homeworkRecordList = MutableLiveData<HomeworkInfo>()

    /**
     * 家庭作业详情
     */
    private val homeworkDetail = MutableLiveData<HomeworkFeedback>()

    /**
     * 家庭作业提交结果
     */
    private val submitResult = MutableLiveData<HomeworkRecord>()

    /**
     * 完成状态
     */
    private val completed = MutableLiveData<Boolean>()

    /**
     * 图片上传 UseCase
     */
    private val uploadUseCase = UploadUseCase()

    fun getHomeworkDetail(homeworkId: Long) {
        viewModelScope.launch {
            suspendService.launch { getHomeworkDetail(homeworkId) }
                    .applyPageStatus()
                    .collect {
                        // Setting value directly is allowed here because viewModelScope collects
                        // on the main dispatcher.
                        homeworkDetail.value = it.data
                    }
        }
    }

    fun getHomeworkDetailLiveData() = homeworkDetail

    fun getHomeworkList(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                val params = JSONObject()
                // The ladder id travels as a field of a JSON object rather than as a bare
                // argument; the record list below builds the same object.
                params.put("ladderId", ladderId)
                listHomeworks(params)
            }
                    .applyPageStatus()
                    .collect {
                        homeworkList.value = it.data
                    }
        }
    }

    fun getHomeworkListLiveData() = homeworkList

    fun getHomeworkRecordDetail(homeworkRecordId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getHomeworkRecordDetail(homeworkRecordId)
            }
                    .applyPageStatus()
                    .collect {
                        // Writes into homeworkDetail, the same LiveData as getHomeworkDetail, so
                        // one observer serves both screens.
                        homeworkDetail.value = it.data
                    }
        }
    }

    fun getHomeworkRecordList(ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                val params = JSONObject()
                params.put("ladderId", ladderId)
                listHomeworkRecords(params)
            }
                    .applyPageStatus()
                    .collect {
                        homeworkRecordList.value = it.data
                    }
        }
    }

    fun getHomeworkRecordListLiveData() = homeworkRecordList

    fun getCompletedLiveData() = completed

    fun getSubmitResultLiveData() = submitResult

    fun markCompleted() {
        completed.value = true
    }

    fun submitHomework(homeworkId: Long, images: List<String>) {
        viewModelScope.launch {
            suspendService.launch {
                val params = JSONObject()
                params.put("homeworkId", homeworkId)
                // Receives the list built by uploadHomeworkImages, one entry per non-placeholder
                // image in order, with an empty string for any image that yielded no http URL.
                params.put("studentAnswer", images)
                submitHomework(params)
            }
                    .applyRequestStatus()
                    .catch {
                        // Failures are only printed; submitResult keeps its previous value, so
                        // observers get no update for a failed submit.
                        it.printStackTrace()
                    }
                    .collect {
                        submitResult.value = it.data
                    }
        }
    }

    /**
     * Type 0 images go through convertContentUri, other non-placeholder images keep their path,
     * and the answer list is submitted once the flow ends.
     */
    fun uploadHomeworkImages(homeworkId: Long, images: List<HomeworkImageItem>) {
        viewModelScope.launch {
            // One empty slot per image whose type is not 2; the collector fills slots by
            // position in that filtered order.
            val imageResult = mutableListOf<String>().apply {
                images.filter { it.type != 2 }.forEach {
                    add("")
                }
            }

            // Type 2 (placeholder) items are left out of both the upload and the submitted answer list.
            images.filter { it.type != 2 }
                    .asFlow()
                    .map {
                        // 状态 0 的图片需要先上传
                        if (it.type == 0) {
                            // The second element of the returned pair is kept as the image URL
                            // only when it starts with "http".
                            uploadUseCase.convertContentUri(it.path ?: "")
                        } else {
                            // Images not of type 0 pass their path as both values; it lands in
                            // the result only if it starts with "http".
                            Pair(it.path ?: "", it.path ?: "")
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        workOnMain {
                            LoadingDialogManager.show()
                        }
                    }
                    .catch { e ->
                        workOnMain {
                            // catch ends the flow, so images after the failing one are not
                            // processed, yet onCompletion still runs and submits the partly filled
                            // list.
                            AHToastUtils.showPlainToast(e.message ?: "")
                            LoadingDialogManager.close()
                        }
                    }
                    .onCompletion {
                        workOnMain {
                            LoadingDialogManager.close()
                        }
                        // Runs after normal completion, after catch, or on cancellation, so any
                        // slot never filled is sent as an empty string.
                        submitHomework(homeworkId, imageResult)
                    }
                    .collectIndexed { index, pair ->
                        if (pair.second?.startsWith("http") == true) {
                            imageResult[index] = pair.second ?: ""
                            // Filters again to map the index back to its item. For types [0, 2,
                            // 1], index 1 is the type 1 image. Setting type to 1 makes a later
                            // call pass its url through instead of converting it again.
                            val item = images.filter { it.type != 2 }[index]
                            item.url = pair.second
                            item.type = 1
                        }
                    }
        }
    }
}
