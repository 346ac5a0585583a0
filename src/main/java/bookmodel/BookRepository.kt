/*
 * Implements the book-detail contract's model: it fetches book detail and paged catalogue from the
 * DorleDor API, checks and toggles favourites through the Social API, and answers locally whether
 * a book has a bookmark. Every network method returns an Observable built through the same
 * transformer chain (error resume, data unwrap, schedulers), so callers get the unwrapped bean.
 * All language fields are fixed to "cn". Only isBookHasRead avoids the network. It reads
 * preferences synchronously, so calling it on the main thread does no network work.
 */
package bookmodel

import app.api2.MarbleApiService
import contract.BookDetailContract
import app.dorledor.viewmodel.BookReaderViewModel
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2
import com.brimemex.dls.marble.moudle.social.model.bean.FavorParam
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllParam
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import io.reactivex.Observable
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.util.PrefsUtils

class BookRepository : RepositoryPresenter(), BookDetailContract.Model {

    override fun loadBookDetail(id: String): Observable<BookDetail> {
        return mRepositoryManager
            .getService(MarbleApiService.DorleDorApi::class.java)
            .getAncientBookDetail("cn", id)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * Unlike BookContentLoader.loadBookCatalogue, which always asks for page 0, this passes the
     * caller's page through.
     */
    override fun loadBookCatalogue(id: String, page: Int): Observable<BookInfo2> {
        return mRepositoryManager
            .getService(MarbleApiService.DorleDorApi::class.java)
            .getBookCatalogue("cn", id, page)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * Uses SocialApi, not DorleDorApi. type and socialId together identify the item whose
     * favourite state is queried.
     */
    override fun checkFavor(type: String, socialId: String): Observable<SocialAllResult> {
        val param = SocialAllParam().apply {
            this.socialId = socialId
            language = "cn"
            this.type = type
        }

        return mRepositoryManager
            .getService(MarbleApiService.SocialApi::class.java)
            .checkSocialV3(param)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * action is copied into isAction, so one call can both set and clear a favourite, depending on
     * the flag.
     */
    override fun favor(type: String, socialId: String, action: Boolean): Observable<FavorResult> {
        val param = FavorParam().apply {
            this.isAction = action
            this.socialId = socialId
            this.type = type
            language = "cn"
        }

        return mRepositoryManager
            .getService(MarbleApiService.SocialApi::class.java)
            .favor(param)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    /**
     * Looks up the entry for this book id under the reader's bookmark key. Any stored object that
     * decodes to non-null counts as read, and an absent entry gives false.
     */
    override fun isBookHasRead(id: String): Boolean {
        return PrefsUtils.getObjectFromHex(BookReaderViewModel.BOOKMARK_KEY, id) != null
    }
}
