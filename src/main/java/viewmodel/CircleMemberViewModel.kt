/*
 * Pages through a circle's member list and follows or unfollows members, exposing the list and a
 * status code as LiveData. setCircleId should be called first, because requests otherwise use
 * circleId -1. refresh requests page 1 and replaces the list. loadMore requests pageIndex + 1 and
 * appends to the current list, advancing pageIndex only when rows arrive. Follow and unfollow
 * change matching members in place and then re-post the same list so observers redraw.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import circle.CircleListPresenter
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleUser
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import app.follow.FollowService
import app.follow.model.ApiResponse

/**
 * 圈子成员ViewModel
 */
class CircleMemberViewModel : BaseViewModel() {

    /**
     * Last page loaded with rows: 0 until the first non-empty refresh, which sets it to 1.
     */
    private var pageIndex = 0

    private var circleId: Int = -1
    private val pageSize = 20

    private val memberRepository = CircleListPresenter()
    private val attentionRepository = FollowService()

    val pageStatus = MutableLiveData<Int>()
    val members = MutableLiveData<MutableList<CircleUser>>()


    fun setCircleId(id: Int) {
        this.circleId = id
    }

    fun getCircleId(): Int {
        return circleId
    }

    fun refresh() {
        pageStatus.value = 1
        memberRepository.getCircleMembers(circleId, 1, pageSize)
            .setScope(this)
            .async(
                onFailed = this::onRefreshError,
                onSuccess = this::onRefreshSuccess
            )
    }

    fun loadMore() {
        // Example: after a refresh (pageIndex 1) and one loadMore that returned rows, this
        // requests page 3. Unlike refresh, no loading status is posted first.
        memberRepository.getCircleMembers(circleId, pageIndex + 1, pageSize)
            .setScope(this)
            .async(
                onFailed = this::onLoadMoreError,
                onSuccess = this::onLoadMoreSuccess
            )
    }

    fun follow(userId: Int) {
        attentionRepository.follow(userId.toString())
            .setScope(this)
            .async(
                onFailed = this::showFollowError,
                onSuccess = { resp -> markFollowed(userId, resp) }
            )
    }

    fun unfollow(userId: Int) {
        attentionRepository.unfollow(userId.toString())
            .setScope(this)
            .async(
                onFailed = this::showUnfollowError,
                onSuccess = { resp -> markUnfollowed(userId, resp) }
            )
    }

    private fun onRefreshError(error: NetworkException) {
        pageStatus.value = -1
    }

    private fun onRefreshSuccess(data: MultiPage<CircleUser>) {
        if (data.list.isNullOrEmpty()) {
            // An empty or null first page posts 2 and leaves members and pageIndex unchanged.
            pageStatus.value = 2
        } else {
            pageStatus.value = 0
            // Copying into a new ArrayList gives later appends a mutable list held by this
            // ViewModel.
            members.value = ArrayList(data.list)
            pageIndex = 1
        }
    }

    private fun onLoadMoreError(error: NetworkException) {
        pageStatus.value = 5
    }

    private fun onLoadMoreSuccess(data: MultiPage<CircleUser>) {
        if (data.list.isNullOrEmpty()) {
            // An empty page posts 3 and keeps pageIndex, so the next loadMore asks for the same
            // page number again.
            pageStatus.value = 3
        } else {
            pageStatus.value = 0
            members.value?.addAll(data.list)
            // Reassigning the same list notifies observers; addAll alone changes the contents
            // without any LiveData update.
            members.value = members.value
            pageIndex++
        }
    }

    private fun showFollowError(error: NetworkException) {
        AHToastUtils.showPlainToast(error.message)
    }

    private fun markFollowed(userId: Int, response: ApiResponse) {
        // Every member whose userId matches is marked; the response itself is not read.
        members.value?.filter { it.userId == userId }
            ?.forEach { circleUser -> circleUser.isHasAttention = true }
        members.value = members.value
        // Follow results go through pageStatus here, with 194 for follow and 196 for unfollow.
        pageStatus.value = 194
    }

    private fun showUnfollowError(error: NetworkException) {
        AHToastUtils.showPlainToast(error.message)
    }

    private fun markUnfollowed(userId: Int, response: ApiResponse) {
        members.value?.filter { it.userId == userId }
            ?.forEach { circleUser -> circleUser.isHasAttention = false }
        members.value = members.value
        pageStatus.value = 196
    }
}
