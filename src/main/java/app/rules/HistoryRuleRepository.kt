/*
 * Fetches one page of history rules with the given page size through the repository manager's
 * DomainHistoryRuleApi service.
 */
package app.rules

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class HistoryRuleRepository : RepositoryPresenter() {

    fun getHistoryRules(page: Int, pageSize: Int) =
        mRepositoryManager.getService(MarbleApiService.DomainHistoryRuleApi::class.java)
            .getHistoryRules(page,pageSize)

}
