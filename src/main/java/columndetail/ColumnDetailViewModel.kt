/*
 * Loads a column's detail one page at a time through the repository and publishes the column info,
 * the returned article page or an error message through LiveData. page and timestamp advance after
 * each successful response and are sent with the next request.
 */
package columndetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import article.model.ArticleItem
import columnrepository.ColumnDetailRepository
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.moudle.historyContinue.column.detail.bean.ColumnInfo
import log.Logger2

class ColumnDetailViewModel : ViewModel() {

    private val repository = ColumnDetailRepository()

    /**
     * Must be assigned before loadData or reload runs; reading an unassigned lateinit property
     * throws.
     */
    lateinit var columnId: String

    var page = 1
    var pageSize = 10
    var timestamp: Long = 0


    val errorMessage = MutableLiveData<String>()


    val columnInfo = MutableLiveData<ColumnInfo>()


    val relatedArticles = MutableLiveData<List<ArticleItem>>()


    val articleList = MutableLiveData<List<ArticleItem>>()

    fun loadData() {
        // Each success replaces articleList with just the returned page rather than appending, and
        // moves page forward, e.g. 1 to 2.
        repository.getColumnDetail(columnId, page, pageSize, timestamp)
            .setScope(viewModelScope)
            .async(
                onFailure = { e ->
                    errorMessage.value = e.message ?: ""
                }, onSuccess = { data ->
                    Logger2.debug(javaClass.simpleName, "data response")
                    columnInfo.value = data.columnInfo
                    articleList.value = data.articleList
                    timestamp = data.timestamp
                    page++
                }
            )
    }

    /**
     * Only page is reset; timestamp keeps the value from the last response.
     */
    fun reload(){
        page = 1
        loadData()
    }
}
