package app.search.image.contract

import com.brimemex.dls.marble.common.mvp.MvpView
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo
import io.reactivex.Observable
import listing.ListDataView

/** The image search list and the model that loads its pages. */
interface SearchImageContract {

    /** A list screen fed page by page. */
    interface IView : MvpView, ListDataView {
        /** No image matches the keyword. */
        fun showEmptyState()
    }

    interface Presenter : com.brimemex.dls.marble.common.mvp.Presenter {
        /** One page of images matching [keyword], [page] counted from 1. */
        fun getSearchImage(keyword: String, page: Int, pageSize: Int): Observable<List<SearchImageInfo>>
    }
}
