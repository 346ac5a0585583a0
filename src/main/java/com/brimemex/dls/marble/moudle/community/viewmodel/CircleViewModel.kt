/*
 * Backs the community circle screens by loading the circle list, running cancellable circle
 * searches, toggling membership and checking the user's role before a join action. Results come
 * back through the presenters' async callbacks and land in LiveData fields that the UI observes.
 * The list load reports numeric codes through pageStatus, while a search's outcome is split
 * between searchResults and noResult.
 */
package com.brimemex.dls.marble.moudle.community.viewmodel

import androidx.lifecycle.MutableLiveData
import circle.CircleListPresenter
import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import community.post.CommunityBlockPresenter
import app.network.callback.NetworkResultHandler
import app.util.ResUtils

class CircleViewModel : BaseViewModel() {
    var circleCall: NetworkResultHandler<List<CircleItem>>? = null

    val circles = MutableLiveData<List<CircleItem>>()
    val joinedCirclesPage = MutableLiveData<MultiPage<CircleItem>>()
    val suggestedCirclesPage = MutableLiveData<MultiPage<CircleItem>>()
    val pageStatus = MutableLiveData<Int>()
    val noResult=MutableLiveData<Boolean>()
    val searchResults=MutableLiveData<List<CircleItem>>()
    private val circleRepository = CircleListPresenter()
    private val joinRepository = CirclePresenter()
    var roleRepository = CommunityBlockPresenter()
    var joinedCircleId = MutableLiveData<String>()

    /**
     * A fresh load (loadingMore false) sets pageStatus to 1 first. Otherwise the flag only changes
     * which error code onCirclesError writes, because success is handled the same way either way.
     */
    fun loadCircles(loadingMore: Boolean) {
        if (!loadingMore) pageStatus.value = 1
        circleRepository.getCircles().setScope(this).async(
            onException = { onCirclesError(loadingMore, it) },
            onSuccess = ::onCirclesLoaded)
    }

    fun toggleJoin(circleId: String, join: Boolean) {
        // The join flag is sent as 1 or 0. Success only publishes circleId to joinedCircleId, and
        // a failure toasts the exception message.
        joinRepository.joinCircle(circleId, if (join) 1 else 0).async(
            onException = this::onJoinError,
            onSuccess = { onJoinSuccess(circleId, it) })
    }

    fun searchCircles(circleName: String) {
        // Cancels the previous search handle before starting the next one, and keeps the new
        // handle so a later search can cancel it too.
        circleCall?.cancel()
        circleCall = circleRepository.searchCircles(circleName)
        circleCall!!.async(
            onException = this::onSearchError,
            onSuccess = this::onSearchLoaded
        )

    }

    /**
     * Runs join directly when id is null or empty. Otherwise it fetches the role and runs join
     * unless the role is "BLOCK", which shows a toast instead. If the role request fails, join is
     * not run.
     */
    fun checkCircleRole(id: String?, join: (() -> Unit)? = null) {
        if (id.isNullOrEmpty()) {
            join?.invoke()
            return
        }
        roleRepository.getCircleRole(id).async(
            onException = this::onRoleError,
            onSuccess = {
                if ("BLOCK" == it) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.circle_release_post_black_user_hint))
                } else {
                    join?.invoke()
                }
            }
        )
    }

    private fun onJoinSuccess(circleId: String, join: Boolean) {
        joinedCircleId.value = circleId
    }

    private fun onJoinError(ex: NetworkException) {
        AHToastUtils.showPlainToast(ex.message)
    }

    private fun onSearchLoaded(result: List<CircleItem>) {
        // An empty result sets noResult but leaves searchResults holding whatever the previous
        // search published.
        if (result.isEmpty()){
            noResult.value=true
        }else{
            searchResults.value=result
        }
    }

    private fun onSearchError(ex: NetworkException) {
        noResult.value=true
    }

    private fun onCirclesError(loadingMore: Boolean, ex: NetworkException) {
        if (loadingMore) pageStatus.value = 4
        else pageStatus.value = -1
    }

    private fun onCirclesLoaded(circles: List<CircleItem>) {
        // An empty list sets status 2 and leaves circles unchanged. A non-empty list is copied
        // into a new ArrayList before status 0 is set.
        if (circles.isEmpty()) {
            pageStatus.value = 2
        } else {
            this.circles.value = ArrayList(circles)
            pageStatus.value = 0
        }
    }

    private fun onRoleError(ex: NetworkException) {
        AHToastUtils.showPlainToast(ex.message)
    }
}
