/*
 * Holds the download list as Compose snapshot state and fills it from the attachments request,
 * passing that flow through applyPageStatus before collecting it.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean
import kotlinx.coroutines.launch

class MaterialsDownloadViewModel : BaseViewModel() {

    /**
     * Created on first access; the screen and the collector share this one instance.
     */
    val downloadList: SnapshotStateList<DownloadBean> by lazy { mutableStateListOf() }

    /*
     * 获取下载资料列表
     */
    fun requireDownloadList() {
        // Each call starts a new collection in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            applyPageStatus(
                suspendService
                    .launch {
                        listAttachments()
                    }
            )
                .collect(
                    collector = DownloadListCollector(this@MaterialsDownloadViewModel)
                )
        }
    }
}
