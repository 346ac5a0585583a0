/*
 * Drives a circle's management screen: one paged blacklist, a short admin list and single-user
 * admin and unblock actions. Each action hands a StaffRemoteRepository request to
 * CoroutineCall.async, whose callbacks write the LiveData fields. Only the blacklist uses page and
 * hasMore; loadAdmins always asks for the first page with size 5. Single-user actions report their
 * result by posting the user id on success or an empty string on failure. circleId and userId must
 * be set before any call, because every request reads them.
 */
package staffmanage

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.staff.bean.Staff

class StaffManageViewModel : BaseViewModel() {

    companion object {
        /**
         * 普通用户
         */
        const val ROLE_NORMAL_USER = "NORMAL_USER"

        /**
         * 管理员
         */
        const val ROLE_ADMINISTRATOR = "ADMINISTRATOR"

        /**
         * 群主
         */
        const val ROLE_COMPERE = "COMPERE"

        /**
         * 黑名单用户
         */
        const val ROLE_BLOCK = "BLOCK"

        /**
         * 所有角色
         */
        const val ROLE_ALL = "ALL"
    }

    // 管理员数据
    val adminList = MutableLiveData<MutableList<Staff>>()
    // 黑名单数据
    val blockList = MutableLiveData<MutableList<Staff>>()
    // 移除管理员身份成功的用户 id
    val addedAdminId = MutableLiveData<String>()
    // 解除拉黑成功的用户 id
    val blockedUserId = MutableLiveData<String>()
    // 是否有更多
    val hasMore = MutableLiveData<Boolean>()
    // 圈子 id
    var circleId: String = ""
    // 用户 id
    var userId: String = ""

    private val repository = StaffRemoteRepository()
    /**
     * Blacklist page size; with 200 per page, a second page is only needed past 200 blocked users.
     */
    val pageSize = 200
    /**
     * Shared only by the blacklist loaders; neither error path rolls it back, so a failed next
     * page stays counted.
     */
    var page = 1

    private fun logError(throwable: NetworkException) {
        throwable.printStackTrace()
    }

    // 黑名单用户
    private fun onBlockStaffsLoaded(data: MultiPage<Staff>) {
        // 初次拉取数据还是加载更多数据
        if (page == 1) {
            // Replaces the list, so refreshBlockStaffs discards previously appended pages.
            blockList.value = data.list
        } else {
            // 追加到已有列表
            blockList.value?.addAll(data.list)
            // Re-setting the mutated list is what notifies observers; if blockList was never set,
            // null is set again.
            blockList.value = blockList.value
        }
        // 是否还有下一页
        hasMore.value = page < data.totalPages
    }

    // 黑名单用户
    fun loadBlockStaffs() {
        CoroutineCall.async(
                repository.fetchStaffs(circleId, ROLE_BLOCK, false, page, pageSize, ""),
                onError = ::logError,
                onSuccess = ::onBlockStaffsLoaded
        )
    }

    // 下一页黑名单用户
    fun loadNextBlockPage() {
        page++
        loadBlockStaffs() // 加载下一页数据
    }

    // 刷新列表
    fun refreshBlockStaffs() {
        page = 1
        loadBlockStaffs() // 重新拉取第一页数据
    }

    // 移除用户的管理员身份
    fun addAdmin(userId: String) {
        // The parameter userId is the target, while this.userId is the logged-in user sent as
        // curLoginUserId; the target is wrapped in a one-element list.
        CoroutineCall.async(
                repository.removeAdmins(circleId, this.userId, ROLE_ADMINISTRATOR, listOf(userId)),
                onError = ::onAddAdminError,
                onSuccess = { onAddAdminSuccess(userId, it) }
        )
    }

    private fun onAddAdminError(exception: NetworkException) {
        exception.printStackTrace()
        // An empty string tells observers the request failed; on success they receive the target
        // id instead.
        addedAdminId.value = ""
        AHToastUtils.showPlainToast(exception.message)
    }

    private fun onAddAdminSuccess(userId: String, unit: Unit) {
        addedAdminId.value = userId
    }

    // 解除拉黑
    fun blockUser(userId: String) {
        CoroutineCall.async(
                repository.removeBlocks(circleId, this.userId, ROLE_BLOCK, listOf(userId)),
                onError = ::onBlockError,
                onSuccess = { onBlockSuccess(userId, it) }
        )
    }

    private fun onBlockError(exception: NetworkException) {
        exception.printStackTrace()
        // Same empty-string failure signal as addedAdminId, without a toast.
        blockedUserId.value = ""
    }

    private fun onBlockSuccess(userId: String, unit: Unit) {
        blockedUserId.value = userId
    }

    // 管理列表
    private fun onAdminsLoaded(data: MultiPage<Staff>) {
        // Replaces adminList outright; hasMore and page are left untouched.
        adminList.value = data.list
    }

    private fun onAdminLoadError(exception: NetworkException) {
        exception.printStackTrace()
    }

    fun loadAdmins() {
        // Always asks for page 1 with size 5 and an empty user name, so at most the first five
        // administrators are loaded.
        CoroutineCall.async(
                repository.fetchStaffs(
                        circleId,
                        ROLE_ADMINISTRATOR,
                        false,
                        1,
                        5,
                        ""
                ),
                onError = ::onAdminLoadError,
                onSuccess = ::onAdminsLoaded
        )
    }
}
