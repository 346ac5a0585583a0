/*
 * Passes circle-editing requests to the circle API service from the repository manager and returns
 * its network result handlers as they are: one fetches editable profile info for an audit record,
 * the other saves an edited profile.
 */
package com.brimemex.dls.marble.moudle.community.circleeidt.vm

import app.api2.MarbleApiService
import app.audit2.AuditRecord
import app.audit2.ProfileInfo
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class CircleEditPresenter : RepositoryPresenter() {
    /**
     * 获取圈子可编辑信息
     */
    fun getCircleEditableInfo2(req: AuditRecord): NetworkResultHandler<ProfileInfo> {
        // The service is looked up again on each call instead of being kept in a field.
        return mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
            .getCircleEditableInfo(req)
    }

    /**
     * 保存圈子编辑后的信息
     */
    fun saveCircleInfo2(req: ProfileInfo): NetworkResultHandler<ProfileInfo> {
        return mRepositoryManager.getService(MarbleApiService.CircleApi::class.java)
            .saveCircleInfo(req)
    }
}
