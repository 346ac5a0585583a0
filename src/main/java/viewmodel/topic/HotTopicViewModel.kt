/*
 * Loads a TopicBoard and flattens it into one list for display: the optional latest topic first,
 * tagged with type "new", then topicList. pageStatus uses the same values as the other topic view
 * models: 1 loading, -1 error, 2 empty, 0 content.
 */
package viewmodel.topic

import androidx.lifecycle.MutableLiveData
import app.community2.CommunityListPresenter
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import contribution.TopicBoard

class HotTopicViewModel : BaseViewModel() {
    val api = CommunityListPresenter()
    val topicItems = MutableLiveData<List<TopicBoard.TopicItem2>>()
    val pageStatus = MutableLiveData<Int>()

    fun loadHotTopics() {
        pageStatus.value = 1
        api.getHotTopicList()
                .setScope(this)
                .subscribe(onError = ::onHotTopicError, onSuccess = ::onHotTopicLoaded)
    }

    private fun onHotTopicError(e: NetworkException) {
        pageStatus.value = -1
    }


    private fun onHotTopicLoaded(topic: TopicBoard) {

            // The capacity only pre-sizes the list; it grows past 21 if topicList is longer.
            val res = ArrayList<TopicBoard.TopicItem2>(21)
            // Empty only when both parts are missing; an empty list is still posted so observers
            // drop old items.
            if (topic.latest == null && topic.topicList.isNullOrEmpty()) {
                pageStatus.value = 2
                topicItems.value = res
                return
            }
            pageStatus.value = 0
            // apply changes the type of the latest object from the response itself before adding
            // it.
            topic.latest?.apply {
                type = "new"
                res.add(this)
            }
            topic.topicList?.let { res.addAll(it) }
            topicItems.value = res
    }
}
