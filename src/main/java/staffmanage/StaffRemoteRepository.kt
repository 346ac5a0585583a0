/*
 * Turns circle member operations into CircleApi calls. Each method gets the CircleApi service from
 * mRepositoryManager and packs its arguments into a fastjson JSONObject under fixed keys. It
 * returns the NetworkResultHandler from the matching service method without running it. The view
 * models pass these handlers to CoroutineCall.async, which supplies the success and error
 * callbacks. The four role-changing methods build the same body (circleId, curLoginUserId,
 * newRole, userIds) and differ only in the endpoint they call.
 */
package staffmanage

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.staff.bean.Staff

/**
 * 群用户远程数据仓库
 */
class StaffRemoteRepository : RepositoryPresenter() {

    /**
     * @param isNeedAttentionInfo 是否需要返回关注信息
     */
    fun fetchStaffs(circleId: String, circleUserRoleEnum: String, isNeedAttentionInfo: Boolean, page: Int, size: Int, userName: String):
            NetworkResultHandler<MultiPage<Staff>> {
        // The service is looked up again on every call rather than kept in a field.
        val service: MarbleApiService.CircleApi = mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
        // Key names must match what searchMembers expects; the list view model sends role ALL with
        // a search name, while the management view model sends BLOCK or ADMINISTRATOR with an
        // empty name.
        val os = JSONObject().apply {
            put("circleId", circleId)
            put("circleUserRoleEnum", circleUserRoleEnum)
            put("isNeedAttentionInfo", isNeedAttentionInfo)
            put("page", page)
            put("size", size)
            put("userName", userName)
        }
        // Paging starts at page 1 in both callers, and the result's totalPages drives their
        // hasMore.
        return service.searchMembers(os)
    }

    /**
     * 批量添加管理员
     *
     * @param curLoginUserId 当前用户 id
     * @param newRole 待设置的新角色
     * @param userIds 被设置的用户 id 数组
     */
    fun addAdmins(
        circleId: String,
        curLoginUserId: String?,
        newRole: String,
        userIds: List<String>
    ): NetworkResultHandler<Unit> {
        val service: MarbleApiService.CircleApi = mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
        val os = JSONObject().apply {
            put("circleId", circleId)
            // curLoginUserId is nullable here and in addBlocks, so a null id from
            // StaffListViewModel goes into the body as is.
            put("curLoginUserId", curLoginUserId)
            put("newRole", newRole)
            // userIds goes in as a List, so it is sent as a JSON array.
            put("userIds", userIds)
        }
        return service.addManagers(os)
    }

    /**
     * 去除其他用户的管理身份
     *
     * @param curLoginUserId 当前用户 id
     * @param newRole 待设置的新角色
     * @param userIds 被设置的用户 id 数组
     */
    fun removeAdmins(
        circleId: String,
        curLoginUserId: String,
        newRole: String,
        userIds: List<String>
    ): NetworkResultHandler<Unit> {
        // removeAdmins and removeBlocks require a non-null curLoginUserId, matching
        // StaffManageViewModel's non-null userId.
        val service: MarbleApiService.CircleApi = mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
        val os = JSONObject().apply {
            put("circleId", circleId)
            put("curLoginUserId", curLoginUserId)
            put("newRole", newRole)
            put("userIds", userIds)
        }
        // 去除其他用户的管理身份
        return service.removeManagers(os)
    }

    /**
     * 批量添加到黑名单
     *
     * @param curLoginUserId 当前用户 id
     * @param newRole 待设置的新角色
     * @param userIds 被设置的用户 id 数组
     */
    fun addBlocks(
        circleId: String,
        curLoginUserId: String?,
        newRole: String,
        userIds: List<String>
    ): NetworkResultHandler<Unit> {
        val service: MarbleApiService.CircleApi = mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
        val os = JSONObject().apply {
            put("circleId", circleId)
            put("curLoginUserId", curLoginUserId)
            put("newRole", newRole)
            put("userIds", userIds)
        }
        // The newRole sent here is the one the caller chose; StaffListViewModel passes BLOCK.
        return service.addBlock(os)
    }

    /**
     * 批量解除黑名单
     *
     * @param curLoginUserId 当前用户 id
     * @param newRole 待设置的新角色
     * @param userIds 被设置的用户 id 数组
     */
    fun removeBlocks(
        circleId: String, curLoginUserId: String, newRole: String, userIds: List<String>
    ): NetworkResultHandler<Unit> {
        val service: MarbleApiService.CircleApi = mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
        val os = JSONObject().apply {
            put("circleId", circleId)
            put("curLoginUserId", curLoginUserId)
            put("newRole", newRole)
            put("userIds", userIds)
        }
        // StaffManageViewModel sends a one-element list with role BLOCK.
        return service.removeBlockList(os)
    }
}
