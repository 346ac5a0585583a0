/*
 * Backs a home screen with LiveData for hot feed items, hot topics, a contribution board and a
 * shared integer pageStatus. Each load method starts a CommunityListPresenter request and writes
 * the result into the matching LiveData on success. pageStatus is 1 while the hot list loads, -1
 * on a hot-list or contribution failure, 2 for an empty hot list and 0 once items arrive.
 * Contribution and hot list both write pageStatus, so whichever finishes last decides it.
 */
package viewmodel.topic

import androidx.lifecycle.MutableLiveData
import app.community2.CommunityListPresenter
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop
import com.brimemex.dls.marble.common.base.BaseViewModel
import contribution.ContributionBoard
import contribution.FeedItem

class HomeViewModel : BaseViewModel() {

    val api = CommunityListPresenter()
    val hotList: MutableLiveData<List<FeedItem>> = MutableLiveData()
    val topicHotList: MutableLiveData<List<TopicTop>> = MutableLiveData()
    val pageStatus: MutableLiveData<Int> = MutableLiveData()
    val contribution = MutableLiveData<ContributionBoard>()

    fun loadTopicHotList(num: Int) {
        api.getTopicHotList(num)
                .setScope(this)
                .subscribe(onError = ::ignoreError, onSuccess = ::onTopicHotListLoaded)
    }

    /**
     * Errors are swallowed; topicHotList keeps whatever value it had before.
     */
    private fun ignoreError(e: NetworkException) {
    }

    private fun onTopicHotListLoaded(list: List<TopicTop>) {
        topicHotList.value = list
    }

    fun loadContribution() {
        api.getContributionList()
                .setScope(this)
                .subscribe(onError = ::onContributionError, onSuccess = ::onContributionLoaded)
    }

    private fun onContributionError(e: NetworkException) {
        pageStatus.value = -1
    }

    private fun onContributionLoaded(board: ContributionBoard) {
        contribution.value = board
    }

    fun loadHotList() {
        // Set before the request so observers can show loading; loadContribution does not touch
        // this state until it fails.
        pageStatus.value = 1
        api.getHotList()
                .setScope(this)
                .subscribe(onError = ::onHotListError, onSuccess = ::onHotListLoaded)
    }

    private fun onHotListError(e: NetworkException) {
        pageStatus.value = -1
    }

    private fun onHotListLoaded(res: ArrayList<FeedItem>) {
        // An empty result sets status 2 but leaves hotList untouched, so earlier items remain in
        // it.
        if (res.isEmpty()) {
            pageStatus.value = 2
        } else {
            pageStatus.value = 0
            hotList.value = res
        }
    }
}
