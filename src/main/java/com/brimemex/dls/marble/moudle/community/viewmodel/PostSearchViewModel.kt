/*
 * Keeps paged post search state in one place. search sets the keyword and restarts at page 1,
 * loadNextPage advances the page, and both go through loadPosts with a page size of 20. Responses
 * fill the posts and keywords LiveData and a numeric status, and the shared page counter decides
 * whether a response replaces the lists or is appended to them.
 */
package com.brimemex.dls.marble.moudle.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.PostPageBean
import community.post.CommunityPostPresenter

class PostSearchViewModel : BaseViewModel() {
    val posts = MutableLiveData<MutableList<PostPageBean.CommunityPostItem>>()
    val keywords = MutableLiveData<MutableList<String>>()
    val status = MutableLiveData<Int>()
    private val repository = CommunityPostPresenter()
    private var page = 1
    private var keyword = ""

    fun loadPosts() {
        repository.getPostSearchList(keyword, page, 20).setScope(this).async(
            onException = this::onSearchError,
            onSuccess = this::onSearchLoaded)
    }

    fun loadNextPage() {
        page++
        loadPosts()
    }

    fun search(keyword: String) {
        this.keyword = keyword
        page = 1
        loadPosts()
    }

    private fun onSearchLoaded(posts: PostPageBean) {
        if (page == 1) {
            if (posts.list.isEmpty()) {
                status.value = 2
            } else {
                status.value = 0
                this.posts.value = posts.list
                keywords.value = posts.keywords
            }
        } else {
            // Later pages are appended to the existing lists in place, and each list is then
            // reassigned to itself so that observers are notified.
            status.value = 0
            this.posts.value?.addAll(posts.list)
            this.posts.value = this.posts.value
            this.keywords.value?.addAll(posts.keywords)
            this.keywords.value = this.keywords.value
        }
        // This check runs after the branches above, so it overrides them: with totalPages 3,
        // loading page 3 sets status 0 and then 3.
        if (page >= posts.totalPages) {
            status.value = 3
        }
    }

    private fun onSearchError(it: NetworkException) {
        // A failed later page rolls page back, so the next loadNextPage requests the same page
        // again.
        if (page == 1) {
            status.value = -1
        } else {
            status.value = 4
            page--
        }
        it.printStackTrace()
    }
}
