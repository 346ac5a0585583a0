/*
 * Copies the data of each network result into the view model's observable download list.
 */
package com.brimemex.dls.marble.moudle.download

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean
import kotlinx.coroutines.flow.FlowCollector

/*
 * 用接口返回的数据替换下载列表；data 为空时保持原列表
 */
class DownloadListCollector(
    private val viewModel: MaterialsDownloadViewModel,
) : FlowCollector<NetBaseBean<List<DownloadBean>>> {

    override suspend fun emit(value: NetBaseBean<List<DownloadBean>>) {
        applyDownloadList(value)
    }

    private fun applyDownloadList(value: NetBaseBean<List<DownloadBean>>) {
        // Only a null data keeps the current items; a non-null empty list still clears them before
        // the empty addAll.
        value.data?.let { data ->
            viewModel.downloadList.clear()
            viewModel.downloadList.addAll(elements = data)
        }
    }
}
