/*
 * Backs a follow/fan list screen with two paging schemes and single follow actions, exposing every
 * result through LiveData. Page-number paging (refresh, loadMore) fills followList, while cursor
 * paging (reload, loadNextPage via createRequest) fills fansList using nextPageParam. loadState
 * carries the paging outcome, using the companion codes plus -1 for a failed first page and 2 for
 * an empty first page. configure must run before any load, because it sets the user id and the two
 * flags that choose each request.
 */
package app.follow

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import app.follow.model.ApiResponse
import app.follow.model.FanUser
import app.follow.model.FollowItem
import app.loading.LoadingDialogManager
import app.network.callback.NetworkResultHandler
import com.bratelor.dls.marble.basesdk.common.execute
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.net.bean.MultiPagePangXin
import org.greenrobot.eventbus.EventBus

/**
 * 关注列表 VM
 */
class FollowListViewModel : BaseViewModel() {

    /**
     * Filled only by the cursor scheme. It holds no list until reload gets a non-empty first page,
     * and loadNextPage appends onto that list.
     */
    var fansList = MutableLiveData<MutableList<FanUser>>()

    /**
     * actionState uses these codes, as does loadState, which also takes the bare values -1 and 2.
     */
    companion object {
        const val STATE_SUCCESS: Int = 0
        const val STATE_LOADING: Int = 1
        const val STATE_NO_MORE: Int = 3
        const val STATE_ERROR: Int = 4
    }

    val followList = MutableLiveData<MutableList<FollowItem>>()
    val errorMessage = MutableLiveData<String>()
    val followResult = MutableLiveData<ApiResponse>()
    val hasMore = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<Int>()
    val actionState = MutableLiveData<Int>()
    val badgeCount = MutableLiveData<Int>()

    private val repository = FollowService()
    private var targetUserId = ""
    /**
     * One-based page for the number scheme. loadMore increments it before the request, and page
     * failures roll it back.
     */
    private var pageNum = 1
    private var pageSize = 20
    private var useLoginUser = false
    private var showFans = false
    /**
     * Cursor returned by the last cursor page. reload empties it so that the first page is
     * requested again.
     */
    private var nextPageParam : String = ""

    private fun onFollowError(it : NetworkException) {
        errorMessage.value = it.message ?: ""
        LoadingDialogManager.close()
    }
    private fun onFollowSuccess(it : ApiResponse) {
        followResult.value = it
        LoadingDialogManager.close()
        // Besides the LiveData update, the raw response is broadcast on the default EventBus to
        // any other subscribers.
        EventBus.getDefault().post(it)
    }
    /**
     * 关注用户
     */
    fun followUser(userID: String) {
        // The dialog opens before the request, and both the success and error callbacks close it,
        // so it closes whichever way the call ends.
        LoadingDialogManager.show()
        repository.follow(userID).execute(
            success = {
                onFollowSuccess(it)
            }, error = {
                onFollowError(it)
            })
    }
    private fun onUnfollowError(it : NetworkException) {
        errorMessage.value = it.message ?: ""
        LoadingDialogManager.close()
    }
    private fun onUnfollowSuccess(it : ApiResponse) {
        followResult.value = it
        LoadingDialogManager.close()
        EventBus.getDefault().post(it)
    }
    /**
     * 取消关注
     */
    fun unfollowUser(userID: String) {
        LoadingDialogManager.show()
        repository.unfollow(userID).execute(
            success = {
                onUnfollowSuccess(it)
            }, error = {
                onUnfollowError(it)
            })
    }

    private fun onStatusError(it : NetworkException) {
        actionState.value = STATE_ERROR
    }
    private fun onStatusSuccess(it : String?) {
        // Any successful status reply maps to STATE_NO_MORE, whatever the body holds. Failure maps
        // to STATE_ERROR.
        actionState.value = STATE_NO_MORE
    }
    /**
     * 检查关注状态
     */
    fun checkStatus() {
        repository.checkStatus(targetUserId).execute(
            success = {
                onStatusSuccess(it)
            }, error = {
                onStatusError(it)
            })
    }

    private fun onTopicError(it : NetworkException) {
        it.printStackTrace()
        // A failed topic follow sets STATE_LOADING, not STATE_ERROR. Observers must read 1 as the
        // failure code here.
        actionState.value = STATE_LOADING
    }
    private fun onTopicSuccess(it : String?) {
        actionState.value = STATE_SUCCESS
    }
    /**
     * 关注话题
     */
    fun followTopic(topicId: String) {
        repository.followTopic(topicId).execute(
            success = {
                onTopicSuccess(it)
            }, error = {
                onTopicError(it)
            })
    }


    private fun onFansError(it : NetworkException) {
        it.printStackTrace()
        // On page one there is nothing to roll back, so the error goes to loadState as -1. On
        // later pages pageNum steps back; for example, failing page 3 resets it to 2, so the next
        // loadMore retries page 3.
        if (pageNum == 1)
            // -1：首页加载失败
            loadState.value = -1
        else pageNum--
    }

    private fun onFansSuccess(it : MultiPage<FollowItem>) {
        loadState.value = STATE_SUCCESS
        if (pageNum == 1) {
            if (it.list.isEmpty()) {
                // 2：首页无数据
                loadState.value = 2
            } else {
                followList.value = it.list
            }
        } else {
            // Later pages append in place to the list set by page one, so a successful page-one
            // load must come first.
            followList.value!!.addAll(it.list)
            // Reassigning the same list is what notifies observers, because addAll on the held
            // list does not.
            followList.value = followList.value
        }
        // For example, pageNum 3 with totalPages 3 gives false, while pageNum 2 gives true.
        hasMore.value = pageNum < it.totalPages
    }

    /**
     * 加载粉丝列表
     */
    fun loadFansPage() {
        repository.getOwnTopics(pageNum, pageSize).execute(
            success = { onFansSuccess(it) },
            error = { onFansError(it) })
    }
    private fun onFollowPageError(it : NetworkException) {
        it.printStackTrace()
        if (pageNum == 1)
            // -1：首页加载失败
            loadState.value = -1
        else pageNum--
    }

    private fun onFollowPageSuccess(it : MultiPage<FollowItem>) {
        loadState.value = STATE_SUCCESS
        if (pageNum == 1) {
            if (it.list.isEmpty()) {
                // 2：首页无数据
                loadState.value = 2
            } else {
                followList.value = it.list
            }
        } else {
            followList.value!!.addAll(it.list)
            followList.value = followList.value
        }
        hasMore.value = pageNum < it.totalPages
    }

    /**
     * 加载关注列表
     */
    fun loadFollowPage() {
        repository.getTopics(targetUserId, pageNum, pageSize).execute(
            success = { onFollowPageSuccess(it) },
            error = { onFollowPageError(it) })
    }

    private fun onPangXinError(error: NetworkException) {
        loadState.value = STATE_ERROR
    }

    private fun onPangXinSuccess(page: MultiPagePangXin<FanUser>) {
        if (page.list.isNotEmpty()) {
            // An appended page moves the cursor forward. An empty page leaves the cursor as it is
            // and only reports STATE_NO_MORE.
            fansList.value!!.addAll(page.list as MutableList<FanUser>)
            fansList.value = fansList.value
            nextPageParam = page.nextPageParam
        } else {
            loadState.value = STATE_NO_MORE
        }

    }

    /**
     * useLoginUser selects the session user's id, which is an empty string when no user info
     * exists, over targetUserId. showFans then chooses between the fans and following requests,
     * and both take the current cursor.
     */
    fun createRequest(): NetworkResultHandler<MultiPagePangXin<FanUser>> {
        return if (useLoginUser) {
            if (showFans) {
                val userId = UserSession.getInstance().getUserInfo()?.userId ?: ""
                repository.getFans(userId, pageSize, nextPageParam)
            } else {
                val userId = UserSession.getInstance().getUserInfo()?.userId ?: ""
                repository.getFollowing(userId, pageSize, nextPageParam)
            }
        } else {
            if (showFans) {
                repository.getFans(targetUserId, pageSize, nextPageParam)
            } else {
                repository.getFollowing(targetUserId, pageSize, nextPageParam)
            }
        }
    }

    private fun onNextError(error: NetworkException) {
        // -1：首页加载失败
        loadState.value = -1
    }

    private fun onNextSuccess(page: MultiPagePangXin<FanUser>) {
        if (page.list.isNotEmpty()) {
            loadState.value = STATE_SUCCESS
            fansList.value = page.list as MutableList<FanUser>
            nextPageParam = page.nextPageParam
            // A non-empty last page first sets STATE_SUCCESS, and a hasNext of 0 then replaces it
            // with STATE_NO_MORE.
            if (page.hasNext == 0) {
                //没有下一页
                loadState.value = STATE_NO_MORE
            }
        } else {
            // 2：首页无数据
            loadState.value = 2
        }
    }

    /**
     * 加载下一页数据
     */
    fun loadNextPage(){
        createRequest().execute(
            success = { onPangXinSuccess(it) },
            error = { onPangXinError(it) })
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // The number is advanced before the request, so the success and error handlers see the
        // page being fetched.
        pageNum++
        if (useLoginUser) loadFansPage() else loadFollowPage()
    }
    fun reload(){
        // Clearing the cursor makes createRequest ask for the first page. onNextSuccess then
        // replaces fansList instead of appending to it.
        nextPageParam = ""
        createRequest().execute(
            success = { onNextSuccess(it) },
            error = { onNextError(it) })
    }
    /**
     * 刷新
     */
    fun refresh() {
        pageNum = 1
        if (useLoginUser) loadFansPage() else loadFollowPage()
    }

    fun setBadgeCount(count : Int?){
        // postValue lets callers on any thread set the count, and a null count is shown as 0.
        badgeCount.postValue(count?:0)
    }
    /**
     * 配置数据
     */
    fun configure(userId: String, useLoginUser: Boolean, showFans: Boolean): Unit {
        // This only stores the values and starts no load, so a refresh or reload must follow.
        targetUserId = userId
        this.useLoginUser = useLoginUser
        this.showFans = showFans
    }
}
