package contract

import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.common.mvp.Presenter
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookDetail
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookInfo2
import com.brimemex.dls.marble.moudle.social.model.bean.FavorResult
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult
import io.reactivex.Observable

/** The ancient-book detail screen: its data source and the view the presenter drives. */
interface BookDetailContract {

    interface Model : Presenter {
        fun loadBookDetail(id: String): Observable<BookDetail>

        fun loadBookCatalogue(id: String, page: Int): Observable<BookInfo2>

        fun checkFavor(type: String, socialId: String): Observable<SocialAllResult>

        fun favor(type: String, socialId: String, action: Boolean): Observable<FavorResult>

        fun isBookHasRead(id: String): Boolean
    }

    interface View2 : MvpView {
        fun onBookLoaded(book: BookDetail)

        fun onCatalogueLoaded(catalogue: BookInfo2)

        fun onSocialResult(socialAllResult: SocialAllResult)

        fun onFavorResult(favorResult: FavorResult)
    }
}
