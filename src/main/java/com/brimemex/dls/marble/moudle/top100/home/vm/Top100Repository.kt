/*
 * Wraps three TopnApi calls used by the Top100 home screen: one module item, a paged list of all
 * modules, and reading progress for a set of module ids. Each method gets the service from the
 * inherited repository manager and returns its handler unchanged, so the caller decides how and in
 * which scope to run it.
 */
package com.brimemex.dls.marble.moudle.top100.home.vm

import app.api2.MarbleApiService
import app.model2.ModuleIdList
import app.model2.ProgressItem
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item

class Top100Repository : RepositoryPresenter() {

    fun fetchModuleItem(id: Int, title: Int?): NetworkResultHandler<Top100Item> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java)
                .getModuleItem(id, title)
    }

    /**
     * The map holds the query fields as given; Top100ViewModel fills it with type, page and size.
     */
    fun fetchAllTop100Modules(map: MutableMap<String, Int>): NetworkResultHandler<MultiPage<Top100Item>> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java)
            .getAllTop100Module(map)
    }

    /**
     * The ids are wrapped in ModuleIdList. The result maps each Int key to its list of
     * ProgressItem entries.
     */
    fun fetchReadingProgress(request: List<Int>): NetworkResultHandler<Map<Int, List<ProgressItem>>> {
        return mRepositoryManager.getService(MarbleApiService.TopnApi::class.java)
            .getReadingProgress(ModuleIdList(request.toMutableList()))
    }

}
