/*
 * Fetches one timeline item by id and publishes it through timeLineLiveData once loaded. Before
 * publishing, the banner is inserted at the front of the item's image list. A failed load goes to
 * onLoadError, which only touches failureEvent.
 */
package app.timeline2

import androidx.lifecycle.MutableLiveData
import app.channel2.TimeLineItem
import app.netrx.subscribe
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import timeline.presenter.TimelinePresenter

class TimeLineDetailViewModel : BaseViewModel() {

    private val repository = TimelinePresenter()

    val timeLineLiveData = MutableLiveData<TimeLineItem>()

    val failureEvent = SingleEventLiveData<Void>()

    fun loadTimeLine(id: String) {
        repository.getTimeLineById(id).subscribe(
            onErrorAction = this::onLoadError,
            onNext = this::onLoadSuccess
        )
    }

    private fun onLoadError(e: Throwable) {
        failureEvent.clearValue()
    }

    private fun onLoadSuccess(timeLine: TimeLineItem) {
        // This changes the received item itself, so its imageList starts with the banner before
        // any observer sees it.
        timeLine.imageList.add(0, timeLine.banner)
        timeLineLiveData.value = timeLine
    }
}
