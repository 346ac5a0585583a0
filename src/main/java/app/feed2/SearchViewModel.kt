/*
 * Sends one query through getContentStat2 and posts the result to searchResult. A failure posts -1
 * to searchStatus, and a success leaves searchStatus unchanged.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import app.community.ContentStats
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel

class SearchViewModel : BaseViewModel() {

    val searchStatus = MutableLiveData<Int>()
    val searchResult = MutableLiveData<ContentStats?>()

    private val repository = InsightRepository()

    fun search(query: String?) {
        repository.getContentStat2(query).async(
            onException = {
                searchStatus.value = -1
            },
            onSuccess = {
                searchResult.value = it
            }
        )
    }

}
