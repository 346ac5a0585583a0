/*
 * Holds a paged community post feed of the kind chosen by feedType and exposes it, with loading,
 * refresh, empty and last-page flags, as LiveData. setFeedParams records the feed kind, partition
 * and topic, and starts the first refresh only when no posts are held. refreshPosts rebuilds the
 * list from page 1, while loadMore appends the next page using the timestamp from the previous
 * response. Both paths pass results through filterPosts, which drops ids stored under "block_post"
 * and ids already in seenPostIds; that set is cleared whenever the list is rebuilt.
 */
package com.brimemex.dls.marble.moudle.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.community.bean.TopicPostPage
import community.post.CommunityPostPresenter
import app.network.callback.NetworkResultHandler

class PostListViewModel : BaseViewModel() {

    var partition: String = SORT_ORIGINAL
    var sortType: String = SORT_NEW_SYNTHESIZE
    /**
     * Read only by requestFeed for TYPE_TOPIC, so setFeedParams must run before a topic feed is
     * requested.
     */
    private lateinit var topicId: String
    private var page = 1
    private var feedType: Int = 0
    /**
     * Cursor taken from the last non-empty response and sent by loadMore; refreshPosts sends 0
     * instead.
     */
    private var lastTimestamp = 0L

    private val pageSize = 20
    private val feedRepository = CommunityPostPresenter()
    /**
     * Ids already emitted since the last rebuild; filterPosts both reads and fills it, so it must
     * be cleared before the whole list is filtered again, or every held post would be dropped as a
     * repeat.
     */
    private val seenPostIds = HashSet<String>()


    val posts = MutableLiveData<MutableList<Post>>()
    val focusEmpty = MutableLiveData<Boolean>()
    val topicName = MutableLiveData<String?>()

    // -1: error, 0: has data, 1: loading, 2: empty
    val pageStatus = MutableLiveData<Int>()
    val lastPage = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val loadingMore = MutableLiveData<Boolean>()

    fun loadMore() {
        // Advanced before the request and stepped back on error, so a failed load retries the same
        // page: after a refresh page is 1, loadMore asks for 2, and a failure returns it to 1.
        page++
        loadingMore.value = true
        requestFeed(feedType, page, pageSize, lastTimestamp)
            .onError {
                loadingMore.value = false
                page--
            }
            .request(
                onSuccess = {
                    loadingMore.value = false
                    if (it.content.isNullOrEmpty() && it.list.isNullOrEmpty()) {
                        // An empty page leaves the list and the cursor untouched and only updates
                        // the last-page flag.
                        lastPage.value = it.isLast
                    } else {
                        lastTimestamp = it.timestamp
                        // When a response carries both list and content, list wins.
                        if (it.list != null) {
                            posts.value?.addAll(filterPosts(it.list))
                        } else {
                            posts.value?.addAll(filterPosts(it.content))
                        }
                        // Reassigning the same list notifies observers, because addAll on the held
                        // list emits nothing; if no list is held, addAll does nothing.
                        posts.value = posts.value
                        lastPage.value = it.isLast
                    }
                }
            )
    }

    /**
     * Reapplies the block list to the held posts after the stored hidden ids change.
     */
    fun refilterPosts() {
        posts.value?.let {
            seenPostIds.clear()
            posts.value = filterPosts(it)
        }
    }

    fun refresh() {
        refreshPosts()
    }

    fun refreshPosts() {
        refreshing.value = true
        page = 1
        requestFeed(feedType, page, pageSize, 0).setScope(this)
            .onError {
                refreshing.value = false
                // A failed refresh empties the list and sets the error status.
                clearPosts()
                pageStatus.value = -1
            }
            .request(
                onSuccess = {
                    if (feedType == TYPE_FOCUS) {
                        focusEmpty.value = it.focusNum == 0
                    }
                    it.topicName?.let { topicName.value = it }
                    refreshing.value = false
                    if (it.content.isNullOrEmpty() && it.list.isNullOrEmpty()) {
                        pageStatus.value = 2
                        lastPage.value = it.isLast
                    } else {
                        lastTimestamp = it.timestamp
                        pageStatus.value = 0
                        // Cleared so the new first page is not filtered against ids from the
                        // previous list.
                        seenPostIds.clear()
                        val filteredPosts = (it.list?.let {
                            filterPosts(it)
                        } ?: filterPosts(it.content))
                        lastPage.value = it.isLast
                        if (feedType == TYPE_RECOMMEND) {
                            // For the recommend feed the posts are published only after the topic
                            // request ends; if it fails, the feed is shown without the topic
                            // entry.
                            feedRepository.getRecommendTopic()
                                .onError {
                                    posts.value = filteredPosts
                                }
                                .request(
                                    onSuccess = {
                                        if (!it.list.isNullOrEmpty()) {
                                            // Synthetic entry carrying only recommendTopics,
                                            // placed ahead of every post.
                                            val topicPost = Post().apply {
                                                recommendTopics = it.list
                                            }
                                            filteredPosts.add(0, topicPost)
                                        }
                                        posts.value = filteredPosts
                                    }
                                )
                        } else {
                            posts.value = filteredPosts
                        }
                    }
                }
            )
    }

    fun removePost(it: Post) {
        posts.value?.remove(it)
        posts.value = posts.value
    }

    fun setFeedParams(partition: String, id: String, feedType: Int) {
        this.feedType = feedType
        this.partition = partition
        this.topicId = id
        // Calling again while posts are held keeps them, even when the feed kind changed.
        if (posts.value.isNullOrEmpty()) {
            pageStatus.value = 1
            refresh()
        }
    }

    fun changeSortType(sortType: String) {
        this.sortType = sortType
        pageStatus.value = 1
        // The list is emptied first, so the old order is never shown under the new sort.
        clearPosts()
        refreshPosts()
    }

    fun clearPosts() {
        posts.value?.clear()
        seenPostIds.clear()
        posts.value = posts.value
    }


    /**
     * Blocks first, then removes repeats while recording ids. With hidden {b}, seen {a} and input
     * [a, b, c, c]: blocking gives [a, c, c], a is a repeat, the first c is kept and recorded, the
     * second c is dropped, giving [c].
     */
    fun filterPosts(list: List<Post>): MutableList<Post> {
        // If no hidden-id set is stored, only the repeat filter applies.
        return (PersistentLiveData.create<HashSet<String>>(
            "block_post"
        ).value?.let { hiddenPostIds ->
            list.filter { !hiddenPostIds.contains(it.id) }
        } ?: list)
            .filter {
                val isRepeat = seenPostIds.contains(it.id)
                seenPostIds.add(it.id)
                !isRepeat
            }.toMutableList()
    }

    fun requestFeed(
        feedType: Int,
        page: Int,
        pageSize: Int,
        lastTimestamp: Long
    ): NetworkResultHandler<TopicPostPage> {
        // Unknown feed kinds fall back to the focus feed; the recommend feed ignores the cursor,
        // partition and sort type.
        return when (feedType) {
            // Only this kind uses partition and sortType.
            TYPE_FEED -> feedRepository.getFeedList(
                partition,
                sortType,
                page,
                pageSize,
                lastTimestamp
            )

            TYPE_TOPIC -> feedRepository.getFeedTopicList(
                topicId,
                page,
                pageSize,
                lastTimestamp
            )

            TYPE_FOCUS -> feedRepository.getFocusFeedList(
                page,
                pageSize,
                lastTimestamp
            )

            TYPE_RECOMMEND -> feedRepository.getRecommendFeedList(
                page,
                pageSize
            )

            else -> feedRepository.getFocusFeedList(
                page,
                pageSize,
                lastTimestamp
            )
        }
    }

    companion object {
        const val TYPE_FEED = 0
        const val TYPE_TOPIC = 1
        const val TYPE_FOCUS = 2
        const val TYPE_RECOMMEND = 3

        const val SORT_NEW_SYNTHESIZE = "NEWSYNTHESIZE"

        const val EMPTY = ""

        const val SORT_ORIGINAL = "ORIGINAL"

        const val SORT_DEBATE = "DEBATE"

        const val SORT_INTERACTIVE = "INTERACTIVE"

        const val SORT_QUES_AND_ANS = "QUESANDANS"

        const val SORT_FREE_TALK = "FREETALK"

        const val SORT_REPRINT = "REPRINT"

        const val SORT_OPINION = "OPINION"
    }
}
