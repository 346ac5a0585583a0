/*
 * Runs timeline keyword searches and loads axis-id suggestions for a channel. Each new search
 * cancels the previous request, so only the latest result updates the state. On success, the time,
 * title, subtitle and description of each result are highlighted with the segmented keywords and
 * published to timeLines. loadStatus is then 0 for results, 2 for an empty list and -1 on error.
 */
package app.timeline2

import com.bratelor.dls.marble.basesdk.common.async
import androidx.lifecycle.MutableLiveData
import app.channel2.AllTimeSugRequest
import app.channel2.SegmentedSearch
import app.channel2.SegmentedSearch.SearchItem
import app.network.callback.NetworkResultHandler
import app.search.highlight.KeywordHighlighter
import app.util.ResUtils
import com.folioreader.R
import com.brimemex.dls.marble.common.base.BaseViewModel
import timeline.presenter.TimelinePresenter

class TimelineSearchViewModel: BaseViewModel() {
    private val repository = TimelinePresenter()
    /**
     * Kept so the next search can cancel this one before it finishes.
     */
    var currentRequest: NetworkResultHandler<SegmentedSearch>? = null
    val timeLines = MutableLiveData<List<SearchItem>>()
    val suggestions = MutableLiveData<ArrayList<String>>()
    val loadStatus= MutableLiveData<Int>()

    private fun onSearchSuccess(it: SegmentedSearch) {
        val highlighter = KeywordHighlighter.create(it.segmentWord)
        // The items are changed in place and the same objects are returned, so the server list and
        // the published list share the same items.
        timeLines.value = it.list.map {
            // Every field uses the same highlight color resource.
            it.periodTime = highlighter.highlight(it.time, ResUtils.getColor(R.color.color_B65252))
            it.showTitle = highlighter.highlight(it.title?.toString(), ResUtils.getColor(R.color.color_B65252))
            it.showSubTitle = highlighter.highlight(it.subTitle?.toString(), ResUtils.getColor(R.color.color_B65252))
            it.showDesc = highlighter.highlight(it.desc?.toString(), ResUtils.getColor(R.color.color_B65252))
            it
        }
        if (it.list.isNotEmpty()) {
            loadStatus.value = 0
        } else {
            // A status of 2 marks a search that succeeded but found nothing.
            loadStatus.value = 2
        }
    }

    fun searchKeyword(keyword: String, channel: Int) {
        val request = AllTimeSugRequest().apply {
            this.keyword = keyword
            // Only the first page is ever requested.
            this.page = 1
            this.setType(channel)
        }
        currentRequest?.cancel()
        currentRequest = repository.getAllTimeSug(request)
        currentRequest!!.setScope(this).async(onError = {
            loadStatus.value = -1
        }) {
            onSearchSuccess(it)
        }
    }

    fun loadAxisIds(channel: Int) {
        // This call has no error handler, so suggestions stays unchanged if the request fails.
        repository.getAxisIds(channel).setScope(this).async {
            suggestions.value = it
        }
    }
}
