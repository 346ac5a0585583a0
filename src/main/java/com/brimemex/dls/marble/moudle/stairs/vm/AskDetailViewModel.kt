/*
 * Loads a point's question list, flattens it into rows for display, fetches the popup info shown
 * before asking, and submits new questions, publishing each result through LiveData. Each of the
 * three calls runs independently in viewModelScope and consumes the flow returned by
 * suspendService.launch with catch and collect. getAsk also drives pageStatusLiveData: 1 while
 * loading, -1 on failure, 0 when data arrives, and 2 when the response carries no data.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.stairs.AskDetail
import app.stairs.AskItem
import app.stairs.AskPopupInfo
import app.stairs.AskQuestionRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logger.Logger2

class AskDetailViewModel : BaseViewModel() {

    // 请求成功后 当前条目的内容liveData
    val askLiveData = MutableLiveData<AskDetail>()

    /**
     * Set only by getCurrentAskValue, and only when the response data is non-null.
     */
    val currentAskLiveData = MutableLiveData<AskPopupInfo>()

    // 提问成功的liveData
    val submitSuccessLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the index of the last question row in the flattened list, not of the list's final row.
     */
    val currentIndexLiveData = MutableLiveData<Int>() // 最后元素的下标值

    // 调用list接口
    fun getAsk(pointId: String, ladderId: Long) {
        viewModelScope.launch {
            pageStatusLiveData.value = 1
            suspendService.launch {
                getQuestion(pointId, ladderId)
            }.catch {
                Logger2.debug("${it.cause} ${it.message}")
                pageStatusLiveData.value = -1
            }.collect {
                it.data?.let { askDetail ->
                    pageStatusLiveData.value = 0
                    val data = askDetail.list
                    if(!data.isNullOrEmpty()) {
                        // Each question becomes one row, followed by one row per answer image, so
                        // the type field tells the view which kind of row to draw.
                        val result = mutableListOf<AskItem>()
                        for((index, item) in data.withIndex()) {
                            // 绑定数据
                            item.pointId = pointId
                            result.add(item)

                            item.type = 0
                            val imgAnswers = item.answerImgs
                            val answerStatus = item.status
                            // 没有图片答案且状态为2时 使用类型2
                            if((imgAnswers.isNullOrEmpty()) && (answerStatus != null && answerStatus == 2)){
                                item.type = 2
                            }else{
                                item.type = 0
                            }

                            // For example, question A with two images and question B with none
                            // give rows A, image, image, B, so the index is 3. If B had two images
                            // as well, the index would still be 3, although the list would have 6
                            // rows.
                            if(index == data.size - 1) {
                                // 最后一个条目在结果中的下标 用于滑动
                                currentIndexLiveData.value = result.size - 1
                            }
                            // Each image row gets the full image list plus its own position. The
                            // last image row is typed 3 and the others 1, so three images give the
                            // types 1, 1, 3.
                            val imageAnswers = item.answerImgs
                            if(!imageAnswers.isNullOrEmpty()) {
                                for(i in imageAnswers.indices) {
                                    val cover = imageAnswers[i]
                                    val coverItem = AskItem()
                                    coverItem.answerImgs = imageAnswers
                                    coverItem.imageInnerPosition = i
                                    coverItem.image = cover
                                    if(i == imageAnswers.size - 1) {
                                        // 最后一条
                                        coverItem.type = 3
                                    }else {
                                        coverItem.type = 1
                                    }
                                    result.add(coverItem)
                                }
                            }
                        }
                        // Replaces the server list with the flattened rows. An empty or null list
                        // is left as received, and pointId is then not set.
                        askDetail.list = result
                        askDetail.pointId = pointId
                    }
                    // Emitted even when the list is empty.
                    askLiveData.value = askDetail
                } ?: run {
                    pageStatusLiveData.value = 2
                }
            }
        }
    }

    fun getCurrentAskValue(pointId: String,ladderId: Long) {
        viewModelScope.launch {
            suspendService.launch {
                getPreAsk(pointId, ladderId)
            }.catch {
                // A failure only shows a toast, and currentAskLiveData keeps its previous value.
                AHToastUtils.showPlainToast(it.message)
            }.collect {
                it.data?.let { data ->
                    currentAskLiveData.value = data
                }
            }
        }
    }

    fun submitAsk(request: AskQuestionRequest) {
        viewModelScope.launch {
            suspendService.launch {
                askQuestion(request)
            }.catch {
                // 仅在错误码617时提示服务端返回的信息
                if(it is NetworkException){
                    if(it.responseCode == 617){
                        AHToastUtils.showPlainToast(it.message)
                    }
                }
            }.collect {
                // Set to true for every emitted response, whatever its content.
                submitSuccessLiveData.value = true
                AHToastUtils.showPlainToast("提交成功")
            }
        }
    }
}
