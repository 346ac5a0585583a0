/*
 * Fetches search hot words of a given type from SearchApi and keeps the last successful list in
 * memory. loadHotWords passes the request through error, unwrap and scheduler transformers and
 * stores each result in hotWords. When the stream errors, it emits a copy of that stored list
 * instead.
 */
package app.search.hotword

import app.api2.MarbleApiService
import app.core2.AppHolder
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import app.util.DeviceInfo
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord
import io.reactivex.Observable

object HotWordRepository : RepositoryPresenter() {
    /**
     * One cache serves all types, so a fallback may return words loaded for another type; it stays
     * empty until the first success.
     */
    private val hotWords = mutableListOf<HotWord>()
    
    var enabled = true
    
    private val commonParams: HashMap<String, String> by lazy {
        HashMap<String, String>(2).apply {
            put("deviceId", DeviceInfo.getUuid(AppHolder.context))
        }
    }

    private fun requestHotWords(type: String): Observable<List<HotWord>> {
        return mRepositoryManager.getService(MarbleApiService.SearchApi::class.java)
                .listHotSearch(type)
                .compose(ErrorResumeTransformer.create())
                .compose(DataUnwrapTransformer.create())
                .compose(SchedulersTransformer.create())
    }

    private fun cacheHotWords(words: List<HotWord>): List<HotWord> {
        hotWords.clear()
        hotWords += words
        return words
    }
    
    // Falls back to the last cached hot words when the request fails
    fun loadHotWords(type: String): Observable<List<HotWord>> {
        return requestHotWords(type)
                .map(::cacheHotWords)
                .onErrorResumeNext(Observable.defer { Observable.just(hotWords.toList()) })
    }
}
