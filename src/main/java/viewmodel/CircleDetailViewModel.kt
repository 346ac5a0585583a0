/*
 * Loads a circle's detail and follows or unfollows a user, publishing results through LiveData.
 * loadCircleDetail sets pageStatus to 1. Its async callback then either fills circleDetail and
 * sets pageStatus to 0, or sets it to -1 on failure. setFollowed calls follow or unfollow on
 * FollowService. On success it builds a UserRelation from the response into relationState and
 * writes 194 or 196 to followStatus; on failure it shows the error message as a toast. Every
 * request is bound to this ViewModel through setScope.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.UserRelation
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleDetailInfo
import app.follow.FollowService
import app.follow.model.ApiResponse

/**
 * 圈子信息ViewModel
 */
class CircleDetailViewModel : BaseViewModel() {

    val relationState = MutableLiveData<UserRelation>()
    val followStatus = MutableLiveData<Int>()

    val pageStatus = MutableLiveData<Int>()
    val circleDetail = MutableLiveData<CircleDetailInfo>()

    private val attentionRepository: FollowService = FollowService()
    private val circleRepository = CirclePresenter()


    fun loadCircleDetail(circleId: String) {
        // Status 1 is posted before the request starts, so observers see it ahead of either
        // callback.
        pageStatus.value = 1
        circleRepository.circleInfo(circleId)
            .setScope(this)
            .async(
                onFailed = this::onCircleInfoFailed,
                onSuccess = this::onCircleInfoLoaded
            )
    }

    /**
     * 设置是否订阅
     */
    fun setFollowed(followed: Boolean, userId: String) {
        if (followed) {
            attentionRepository.follow(userId)
                .setScope(this)
                .async(
                    onFailed = this::showFollowError,
                    onSuccess = this::onFollowSuccess
                )
        } else {
            attentionRepository.unfollow(userId)
                .setScope(this)
                .async(
                    onFailed = this::showUnfollowError,
                    onSuccess = this::onUnfollowSuccess
                )
        }
    }

    private fun onCircleInfoFailed(error: NetworkException) {
        pageStatus.value = -1
    }

    private fun onCircleInfoLoaded(data: CircleDetailInfo) {
        circleDetail.value = data
        // circleDetail is written before status 0, so an observer reacting to 0 can already read
        // the new detail.
        pageStatus.value = 0
    }

    private fun showFollowError(error: NetworkException) {
        AHToastUtils.showPlainToast(error.message)
    }

    private fun onFollowSuccess(response: ApiResponse) {
        val relation = UserRelation().apply {
            userId = response.userId
            relationType = response.relationType
            // The attention flag is set here rather than read from the response; the unfollow path
            // sets false.
            isHasAttention = true
        }
        relationState.value = relation
        // Follow success posts 194 and unfollow success posts 196, so one observer can tell the
        // two outcomes apart.
        followStatus.value = 194
    }

    private fun showUnfollowError(error: NetworkException) {
        AHToastUtils.showPlainToast(error.message)
    }

    private fun onUnfollowSuccess(response: ApiResponse) {
        val relation = UserRelation().apply {
            userId = response.userId
            relationType = response.relationType
            isHasAttention = false
        }
        relationState.value = relation
        followStatus.value = 196
    }
}
