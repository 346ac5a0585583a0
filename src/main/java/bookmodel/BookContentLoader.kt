/*
 * Loads a book's catalogue and page content from the DorleDor API and stores the id of the
 * last-read book in preferences. Each network Observable runs through the same chain (error
 * resume, data unwrap, then schedulers), so subscribers receive the unwrapped bean. getBookContent
 * adds a map between unwrap and scheduling that copies the query's page and volume onto the
 * result. The two preference methods share one key and a preferences name taken from the class's
 * runtime name.
 */
package bookmodel

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookContentNew
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookPageQuery
import io.reactivex.Observable
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.util.PrefsUtils

class BookContentLoader {
    companion object {
        const val SP_KEY_LAST_READ_BOOK = "lastBookId"

        const val MODE_ALL_VERSION = 0
        const val MODE_TEXT_VERSION = 1
        const val MODE_PRINTCOPY_VERSION = 2
    }

    /**
     * The catalogue is always requested with page 0. BookRepository.loadBookCatalogue is the
     * variant that takes a page.
     */
    fun loadBookCatalogue(id: String): Observable<BookInfo2> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.DorleDorApi::class.java)
            .getBookCatalogue("cn", id, 0)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * The map runs after unwrap, so it edits the content bean itself rather than the response
     * wrapper.
     */
    fun getBookContent(param: BookPageQuery): Observable<BookContentNew> {
        return RetrofitManager.getInstance()
            .getService(MarbleApiService.DorleDorApi::class.java)
            .getBookContentV4(param)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            // carry the queried page and volume over to the loaded content
            .map { bcn ->
                bcn.apply {
                    // param.page is a string. If it is not a plain integer, parseInt throws inside
                    // map and the Observable ends with that error.
                    page = Integer.parseInt(param.page)
                    volumnId = param.abstractVolumnId
                }
            }
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * Returns null until saveLastReadBookId has stored a value under the same class-name
     * preferences and key.
     */
    fun getLastReadBookId(): String? {
        return PrefsUtils.getString(this::class.java.name, SP_KEY_LAST_READ_BOOK, null)
    }

    fun saveLastReadBookId(id: String) {
        PrefsUtils.putString(this::class.java.name, SP_KEY_LAST_READ_BOOK, id)
    }
}
