/*
 * Builds the request beans for book-board detail and book-board list queries and passes them to
 * the DorleDor API service taken from the inherited repository manager. Each method returns the
 * service's NetworkResultHandler as is, adding no transformers. Both requests always carry
 * language "cn" and copy timestamp, page and size straight from the caller.
 */
package bookmodel

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardDetail
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardDetailRequest
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardList
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookBoardListRequest
import app.network.callback.NetworkResultHandler

class BoardModel : RepositoryPresenter() {

    /**
     * The id becomes the request's boardId. No range or sign checks are made here, so zero or
     * negative paging values reach the service unchanged.
     */
    fun getBoardDetail(id: Long, timestamp: Long, page: Int, size: Int): NetworkResultHandler<BookBoardDetail> {
        val param = BookBoardDetailRequest().apply {
            boardId = id
            language = "cn"
            this.timestamp = timestamp
            this.page = page
            this.size = size
        }

        return mRepositoryManager
            .getService(MarbleApiService.DorleDorApi::class.java)
            .getBookBoardDetail(param)
    }

    /**
     * Same pattern as getBoardDetail, but the board set is picked by the countryId string, not by
     * a numeric board id.
     */
    fun getBoardList(countryId: String, timestamp: Long, page: Int, size: Int): NetworkResultHandler<BookBoardList> {
        val param = BookBoardListRequest().apply {
            this.countryId = countryId
            this.timestamp = timestamp
            language = "cn"
            this.page = page
            this.size = size
        }

        return mRepositoryManager
            .getService(MarbleApiService.DorleDorApi::class.java)
            .listBookBoardsSync(param)
    }
}
