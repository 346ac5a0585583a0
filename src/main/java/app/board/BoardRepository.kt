/*
 * Fetches one page of boards from the MonumentApi service that the inherited repository manager
 * provides, passing language, page and page size through unchanged.
 */
package app.board

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter

class BoardRepository : RepositoryPresenter() {
    fun getAllBoardList(language: String, page: Int, pageSize: Int) =
        mRepositoryManager.getService(MarbleApiService.MonumentApi::class.java)
            .listBoards(language, page, pageSize)

}
