/*
 * Backs a circle detail screen: it fetches the circle's detail, today's joined info and its tabs
 * through CirclePresenter, and publishes each result through LiveData. Two private progress codes,
 * one for the detail and one for the tabs, each 1 while loading, 0 when done and -1 on failure,
 * are merged into pageStatus. A failed detail fetch falls back to a copy kept in preferences,
 * which each successful fetch stamps and rewrites. Joining or leaving flips the current flag, may
 * show a notification-permission dialog before reporting, then refreshes the joined info.
 */
package app.community.viewmodel2

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveData
import app.psychology.PushReminder
import app.util.PrefsUtils
import circle.CirclePresenter
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleDetailInfo
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleRecommendInfo
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleTab
import com.brimemex.dls.marble.other.notification.NotificationPermissionDialog

class CircleDetailViewModel(private val circleId: String = "1") : BaseViewModel() {

    private var loadState = 0
    private var detailState = 0
    private val cachePrefix = "sp_circle_cache"

    /**
     * Gives one cache entry per circle; for circleId "7" the key is "sp_circle_cache_id_7".
     */
    private val cacheKey: String
        get() = cachePrefix + "_id_" + circleId

    private val api = CirclePresenter()

    var currentId: String = circleId
    var circleDetail = MutableLiveData<CircleDetailInfo>()
    var circleBasic: MutableLiveData<CircleRecommendInfo> = MutableLiveData()
    var pageStatus = MutableLiveData<Int>()
    var loadFailed = MutableLiveData<Boolean>()
    var loadingDone = SingleLiveData<Boolean>()
    var refreshDone = SingleLiveData<Boolean>()
    var joined = MutableLiveData<Boolean>()
    var joinStatusFlow = SingleLiveData<Boolean>()
    var tabs: MutableLiveData<List<CircleTab>> = MutableLiveData()
    val selectedTab = MutableLiveData<Int>()

    // Cached details older than 60 days are discarded
    fun loadCachedCircleDetail(): CircleDetailInfo? {
        val info = PrefsUtils.getObjectFromHex(cacheKey, "CircleDetailInfo")
                as CircleDetailInfo?
        info?.let {
            val currentTime = System.currentTimeMillis()
            // Age is measured against the currentTime stamp that loadCircleInfo set before saving;
            // the product is the span in milliseconds, computed as a Long.
            if (currentTime - info.circleDetail.currentTime > 1000L * 3600 * 24 * 60) {
                return null
            }
        }
        return info
    }

    fun joinCircle() {
        val hasJoined = circleDetail.value?.circleDetail?.isHasJoin!!
        // Action 0 leaves the circle and 1 joins it, chosen from the flag currently shown.
        val action = if (hasJoined == true) 0 else 1

        api.joinCircle(circleId, action).request(onError = {
            AHToastUtils.showPlainToast(it.message)
        }) {
            // The local flag changes only after the server accepts the request.
            circleDetail.value?.circleDetail?.isHasJoin = action != 0
            if (circleDetail.value?.circleDetail?.isHasJoin == true
                && PushReminder().shouldRemind()
            ) {
                val dialog = NotificationPermissionDialog.createInContext(
                    NotificationPermissionDialog.DialogType.CIRCLE_JOIN
                )
                // When the dialog is created, the true join status is reported only once the
                // dialog is dismissed.
                dialog?.onDismissListener = DialogInterface.OnDismissListener {
                    joinStatusFlow.value = true
                }
            } else {
                joinStatusFlow.value = circleDetail.value?.circleDetail?.isHasJoin
            }
            joined.value = circleDetail.value?.circleDetail?.isHasJoin
            loadTodayJoined(circleId)
        }
    }

    private fun setLoadState(state: Int) {
        // Repeating the same state does nothing, so pageStatus is not re-emitted.
        if (loadState != state) {
            loadState = state
            updatePageStatus()
        }
    }

    private fun setDetailState(state: Int) {
        if (detailState != state) {
            detailState = state
            updatePageStatus()
        }
    }

    /**
     * Loading wins over failure, and failure wins over done; for example tabs 0 and detail -1 give
     * -1, and only both 0 give 0.
     */
    private fun updatePageStatus() {
        if (loadState == 1 || detailState == 1) {
            pageStatus.value = 1
            return
        }
        if (loadState == -1 || detailState == -1) {
            pageStatus.value = -1
            return
        }
        if (loadState == 0 && detailState == 0) {
            pageStatus.value = 0
        }
    }

    fun cacheCircleDetail(circleInfo: CircleDetailInfo) {
        PrefsUtils.putObjectAsHex(cacheKey, "CircleDetailInfo", circleInfo)
    }

    private fun loadTodayJoined(id: String) {
        api.todayJoined(id).request {
            this.circleBasic.value = it
        }
    }

    /**
     * With dependsOnPageStatus false the call acts as a refresh: page status is left alone, and
     * errors are toasted and flagged through loadFailed instead of falling back to the cache.
     */
    fun loadCircleInfo(dependsOnPageStatus: Boolean = true) {
        if (dependsOnPageStatus) {
            setDetailState(1)
        }

        loadTodayJoined(circleId)

        api.circleInfo(circleId).request(onError = {
            if (dependsOnPageStatus) {
                val cachedCircleDetail = loadCachedCircleDetail()
                cachedCircleDetail?.let {
                    circleDetail.value = cachedCircleDetail!!
                    setDetailState(0)
                } ?: setDetailState(-1)
            } else {
                AHToastUtils.showPlainToast(it.message)
                loadFailed.value = true
            }
        }) {
            if (dependsOnPageStatus) {
                setDetailState(0)
            } else {
                loadFailed.value = true
            }
            it.circleDetail?.let {
                // The fetch time is stamped before caching so that loadCachedCircleDetail can
                // later judge the entry's age.
                it.currentTime = System.currentTimeMillis()
            }
            circleDetail.value = it
            cacheCircleDetail(it)
        }

        // Tabs are requested right away, in parallel with the detail request, not after it.
        loadTabs(dependsOnPageStatus)
    }

    private fun loadTabs(dependsOnPageStatus: Boolean = true) {
        if (dependsOnPageStatus) {
            setLoadState(1)
        }
        api.circleTabs(circleId).bindTo(this).request(onError = {
            if (dependsOnPageStatus) {
                setLoadState(-1)
            }
        }) {
            // Copies the tabs into a new list.
            tabs.value = ArrayList(it)
            if (dependsOnPageStatus) {
                // Index of the first tab marked selected, or -1 if none is marked.
                selectedTab.value = it.indexOfFirst { it.isSelected }
            }
            // loadingDone is true only when this load was a refresh.
            loadingDone.value = !dependsOnPageStatus
            // Runs in both modes, so a successful refresh also clears an earlier -1 tab failure.
            setLoadState(0)
        }
    }
}
