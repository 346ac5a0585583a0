/*
 * Fetches one page of user search results as the Model side of SearchUserContract. The response
 * passes through the error-resume transformer, then envelope unwrapping to a MultiPage. It then
 * returns only the item list, with each item stamped with its page number and search id, and
 * applies the schedulers transformer last.
 */
package app.usersearch

import app.api2.MarbleApiService
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.net.bean.MultiPage
import io.reactivex.Observable
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import usercontract.SearchUserContract
import app.search.user.SearchUserItem

class UserSearchRepository : RepositoryPresenter(), SearchUserContract.Model {

    override fun getSearchUser(page: Int, pageSize: Int, keyword: String): Observable<List<SearchUserItem>> {
        // Error resume is composed before unwrapping, so it sees the raw response. Schedulers are
        // composed after the map.
        return mRepositoryManager.getService(MarbleApiService.SearchApi::class.java).getSearchUser(page, pageSize, keyword)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance<MultiPage<SearchUserItem>>())
            .map {
                // tag every item with the page number and search id it came from
                it.list.forEach { data ->
                    data.pageNum = it.page
                }
                // This second pass over the same list sets searchId. For example, every item of a
                // page-2 response gets pageNum 2 and that response's searchId. An empty list comes
                // back empty.
                it.list.forEach { data ->
                    data.searchId = it.searchId
                }
                // Only the list leaves the map, so the other MultiPage fields are dropped here.
                return@map it.list
            }.compose(SchedulersTransformer.getInstance())
    }

}
