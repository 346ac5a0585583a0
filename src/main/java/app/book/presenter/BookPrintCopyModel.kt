/*
 * Fetches the printed copy content of one book page by packing the book, volume and page
 * identifiers into a query, sending it through the DorleDor service from the inherited repository
 * manager, then applying error-resume, data-unwrap and scheduler transformers in that order.
 */
package app.book.presenter

import app.api2.MarbleApiService
import app.book.bean.PrintCopy
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPageQuery
import io.reactivex.Observable

class BookPrintCopyModel: RepositoryPresenter() {

    fun getBookPrintCopys(bookId: String, volumnId: String, page: String): Observable<PrintCopy> {

        val query = BookPageQuery()
        query.abstractVolumnId = volumnId
        query.bookId = bookId
        query.page = page
        return mRepositoryManager.getService(MarbleApiService.DorleDorApi::class.java)
            .printBookContent(query)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())

    }
}
