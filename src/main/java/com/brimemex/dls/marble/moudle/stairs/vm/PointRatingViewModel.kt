/*
 * Loads a point's rating state and submits a user's score, publishing the results through
 * LiveData. loadPoint moves pageStatusLiveData through loading, loaded, no-data or failed, and
 * PointRatingCollector stores the loaded state in pointStateLiveData. submitScore sends the score,
 * and UserScoreCollector merges the returned review into that loaded state before publishing it on
 * userScoreLiveData. The merge into the point state only takes effect once loadPoint has stored a
 * state.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.stairs.LadderPointState
import app.stairs.PointReview
import app.stairs.PointStarSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class PointRatingViewModel : BaseViewModel() {
    val pointStateLiveData = MutableLiveData<LadderPointState>()
    val userScoreLiveData = MutableLiveData<PointReview>()


    fun loadPoint(pointId: Long) {
        viewModelScope.launch {
            // 1 = loading, -1 = failed
            pageStatusLiveData.value = 1
            suspendService.launch {
                getPracticeDetailV2(pointId)
            }.catch {
                // catch only sees exceptions from the upstream request, not ones thrown inside the
                // collector.
                pageStatusLiveData.value = -1
            }.collect(PointRatingCollector(this, this@PointRatingViewModel))
        }
    }

    fun submitScore(userScoreRequest: PointStarSummary?) {
        viewModelScope.launch {
            suspendService.launch { saveUserScore(userScoreRequest) }.catch {
                AHToastUtils.showPlainToast("请稍后再试")
            }.collect(
                UserScoreCollector(
                    this@PointRatingViewModel
                )
            )
        }
    }

    class PointRatingCollector(val scope: CoroutineScope, val viewModel: PointRatingViewModel) :
        FlowCollector<NetBaseBean<LadderPointState>> {
        override suspend fun emit(value: NetBaseBean<LadderPointState>) {
            val result = value.data
            // A response with null data counts as empty content (status 2), not as a failure (-1).
            if (result != null) {
                // 0 = loaded
                viewModel.pageStatusLiveData.value = 0
                viewModel.pointStateLiveData.value = result
                return
            }
            // 2 = no data
            viewModel.pageStatusLiveData.value = 2
        }
    }

    class UserScoreCollector(val viewModel: PointRatingViewModel) :
        FlowCollector<NetBaseBean<PointReview>?> {
        override suspend fun emit(value: NetBaseBean<PointReview>?) {
            if (null != value) {
                val result = value.data
                if (result != null) {
                    // When the returned review has no comments, both comments and hashMap are
                    // carried over from the loaded state so the earlier values are kept.
                    if (result.comments == null) {
                        result.comments =
                            viewModel.pointStateLiveData.value?.userScoreInfo?.comments
                        result.hashMap =
                            viewModel.pointStateLiveData.value?.userScoreInfo?.hashMap
                    }
                    // This changes the held object in place, which does not notify
                    // pointStateLiveData observers, so userScoreLiveData carries the update.
                    viewModel.pointStateLiveData.value?.userScoreInfo = result
                    viewModel.userScoreLiveData.value = result
                }
            }
            // Shown on every emission, even when the response or its data is null.
            AHToastUtils.showPlainToast("已收到反馈，感谢您的评价")
        }
    }
}
