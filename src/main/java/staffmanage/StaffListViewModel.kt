/*
 * Keeps one circle's member list, which can be searched by name and is loaded page by page, and
 * sends batch admin and block requests. loadStaffs asks StaffRemoteRepository for the current page
 * with role ALL. onStaffsLoaded then replaces or extends staffList and sets hasMore and
 * pageStatus. Batch calls only set refreshStatus.
 */
package staffmanage

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.staff.bean.Staff

class StaffListViewModel : BaseViewModel() {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
    }

    // 员工列表数据
    val staffList = MutableLiveData<MutableList<Staff>>()
    // 是否有更多
    val hasMore = MutableLiveData<Boolean>()
    // 批量操作的结果状态
    val refreshStatus = MutableLiveData<Int>()
    // 页面状态
    val pageStatus = MutableLiveData<Int>()
    // 圈子 id
    var circleId: String = ""
    /**
     * Nullable, unlike circleId, and sent as curLoginUserId by both batch calls.
     */
    var userId: String? = ""
    // 搜索的用户名
    var userName: String = ""

    val repository = StaffRemoteRepository()
    val pageSize = 20
    /**
     * 1-based page of the latest request; loadNextPage and refreshStaffs move it before loadStaffs
     * runs.
     */
    var page = 1

    /**
     * Example: loadNextPage moves page from 2 to 3, the request fails, page drops back to 2, so
     * the next loadNextPage asks for 3 again; a failed first page keeps 1.
     */
    private fun logError(throwable: NetworkException) {
        throwable.printStackTrace()
        // 加载更多失败时回退页码，下次重新请求该页
        if (page > 1) page--
    }

    // 群聊人员更新
    private fun onStaffsLoaded(data: MultiPage<Staff>) {
        // 初次拉取数据还是加载更多数据
        if (page == 1) {
            // 第一页为空
            if (data.list.isEmpty()) {
                // Page status here is 2, not one of the companion constants, and staffList keeps
                // its previous value.
                pageStatus.value = 2
            } else {
                // 更新页面状态
                pageStatus.value = STATE_IDLE
                staffList.value = data.list
            }
        } else {
            // 追加到已有列表
            staffList.value?.addAll(data.list)
            // addAll changes the list in place, which LiveData does not notice; setting the same
            // object again notifies observers.
            staffList.value = staffList.value
        }
        // Example: page 2 of 3 gives true, page 3 of 3 gives false.
        hasMore.value = page < data.totalPages // 是否还有下一页
    }

    fun loadStaffs() {
        CoroutineCall.async(
                repository.fetchStaffs(circleId, "ALL", false, page, pageSize, userName),
                onError = ::logError,
                onSuccess = ::onStaffsLoaded
        )
    }

    // 下一页
    fun loadNextPage() {
        page++
        loadStaffs() // 加载下一页数据
    }

    // 刷新列表
    fun refreshStaffs() {
        page = 1
        loadStaffs() // 重新拉取第一页数据
    }

    // 批量添加管理员
    fun addAdmins(userIds: List<String>) {
        // Observers learn the outcome only from refreshStatus (STATE_IDLE after success,
        // STATE_LOADING plus a toast after failure); the list is not reloaded.
        CoroutineCall.async(
                repository.addAdmins(circleId, userId, "ADMINISTRATOR", userIds),
                onError = ::onAddAdminsError,
                onSuccess = ::onAddAdminsSuccess
        )
    }

    private fun onAddAdminsError(exception: NetworkException) {
        exception.printStackTrace()
        refreshStatus.value = STATE_LOADING
        AHToastUtils.showPlainToast(exception.message)
    }

    private fun onAddAdminsSuccess(unit: Unit) {
        refreshStatus.value = STATE_IDLE
    }

    // 拉黑用户
    fun blockUsers(userIds: List<String>) {
        // Same flow as addAdmins with role BLOCK, but a failure shows no toast.
        CoroutineCall.async(
                repository.addBlocks(circleId, userId, "BLOCK", userIds),
                onError = ::onBlockUsersError,
                onSuccess = ::onBlockUsersSuccess
        )
    }

    private fun onBlockUsersError(exception: NetworkException) {
        exception.printStackTrace()
        refreshStatus.value = STATE_LOADING
    }

    private fun onBlockUsersSuccess(unit: Unit) {
        refreshStatus.value = STATE_IDLE
    }
}
