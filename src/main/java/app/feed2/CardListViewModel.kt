/*
 * Keeps paged lists of cards and comments in LiveData, loads them through InsightRepository and
 * reports results as status codes for observers. Cards are paged two ways: refreshCards and
 * loadNextCards use a server cursor, while reloadCards and loadNextCardPage use page numbers for
 * userId. Each refresh replaces its list, and the matching load-next call later appends to that
 * list. Status 0 follows a non-empty refresh, 2 an empty refresh and 3 the last page. A failed
 * refresh posts -1 and a failed append posts 4.
 */
package app.feed2

import androidx.lifecycle.MutableLiveData
import app.community.CommentItem
import app.loading.LoadingDialogManager
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardManager
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean

class CardListViewModel : BaseViewModel() {

    /**
     * Set from the response in the map step before onSuccess reads it, so onSuccess can post 3 in
     * the same callback.
     */
    var lastPage = false
    /**
     * Copied onto every PostArticleBean by applyHideMenu, so set it before a cursor-based card
     * load.
     */
    var hideMenu = false

    val cards = MutableLiveData<MutableList<CardBean>>()

    val comments = MutableLiveData<MutableList<CommentItem>>()

    val cardStatus = MutableLiveData<Int>()
    val commentStatus = MutableLiveData<Int>()
    val actionStatus = MutableLiveData<Int>()

    private val repository = InsightRepository()

    val pageSize = 20

    var page = 1
    /**
     * Comment cursor, cleared by refreshComments and advanced from iteratorParam after each
     * non-empty comment page.
     */
    var cursor: String? = ""

    /**
     * Card cursor, used only by the getOwnerLike path.
     */
    private var refreshCursor: String? = ""

    var userId = ""
    var isOwn = false

    fun likeComment(position: Int, comment: CommentItem) {
        LoadingDialogManager.show()
        // actionStatus gets the position on success and -1 on failure, so an observer can tell
        // which row changed.
        repository.deleteComment2(comment).async(
            onException = {
                it.printStackTrace()
                LoadingDialogManager.close()
                actionStatus.value = -1
            },
            onSuccess = {
                LoadingDialogManager.close()
                actionStatus.value = position
            }
        )
    }

    fun likeCard(position: Int, cardBean: CardBean) {
        repository.sendLike3().async(
            onException = {
                it.printStackTrace()
                actionStatus.value = -1
            },
            onSuccess = {
                actionStatus.value = position
            }
        )
    }

    /**
     * Only PostArticleBean entries change; other info objects are left as they are.
     */
    fun applyHideMenu(list: List<CardBean>) {
        list.forEach {
            if (it.infoObj is PostArticleBean) {
                val bean = it.infoObj as PostArticleBean
                bean.isHideMenu = hideMenu
            }
        }
    }

    fun loadComments() {
        repository.getComment(pageSize, cursor).async(
            onException = {
                commentStatus.value = 4
            },
            onSuccess = {
                if (it.list.isNotEmpty()) {
                    // Needs a list already set by refreshComments. addAll changes it in place, and
                    // the reassignment on the next line is what notifies observers.
                    comments.value!!.addAll(it.list)
                    comments.value = comments.value
                    cursor = it.iteratorParam
                    // A non-empty last page posts 3 after its items are shown; an empty page posts
                    // 3 directly.
                    if (it.isHasNext.not()) {
                        commentStatus.value = 3
                    }
                } else {
                    commentStatus.value = 3
                }
            }
        )
    }

    fun loadNextCards() {
        page++
        repository.getOwnerLike(pageSize, refreshCursor).map {
            refreshCursor = it.iteratorParam
            lastPage = it.isHasNext.not()
            CardManager.processCards(it.list)
            applyHideMenu(it.list)
            it.list
        }.async(
            onException = {
                cardStatus.value = 4
            },
            onSuccess = {
                if (!it.isNullOrEmpty()) {
                    // cards must already hold a list from refreshCards or reloadCards, because its
                    // value is force-unwrapped.
                    cards.value!!.addAll(it)
                    cards.value = cards.value
                    if (lastPage) {
                        cardStatus.value = 3
                    }
                } else {
                    cardStatus.value = 3
                }
            }
        )
    }

    fun loadNextCardPage() {
        // page advances before the request and is rolled back on failure, so a retry asks for the
        // same page. From page 1, a failed request for 2 leaves page at 1.
        page++
        repository.getUserLike(userId, page, pageSize).map {
            // With totalPages 3, the request for page 3 sets lastPage and onSuccess posts 3.
            // lastPage is never reset to false here.
            if (page >= it.totalPages) {
                lastPage = true
            }
            CardManager.processCards(it.list)
            it.list
        }.async(
            onException = {
                page--
                cardStatus.value = 4
            },
            onSuccess = {
                if (it.isNotEmpty()) {
                    // Only a non-empty page is appended; an empty page posts no status.
                    cards.value!!.addAll(it)
                    cards.value = cards.value
                    if (lastPage) {
                        cardStatus.value = 3
                    }
                }
            }
        )
    }

    fun refreshComments() {
        // Cleared before the request, so the response replaces comments instead of extending them,
        // and its iteratorParam becomes the next cursor.
        cursor = ""
        repository.getComment(pageSize, cursor).async(
            onException = {
                commentStatus.value = -1
            },
            onSuccess = {
                if (it.list.isNotEmpty()) {
                    // Observers see 0 first and then, if there is no next page, 3 right after it.
                    commentStatus.value = 0
                    comments.value = it.list
                    cursor = it.iteratorParam
                    if (it.isHasNext.not()) {
                        commentStatus.value = 3
                    }
                } else {
                    commentStatus.value = 2
                }
            }
        )
    }

    fun refreshCards() {
        page = 1
        refreshCursor = ""
        repository.getOwnerLike(pageSize, refreshCursor).map {
            refreshCursor = it.iteratorParam
            lastPage = it.isHasNext.not()
            CardManager.processCards(it.list)
            applyHideMenu(it.list)
            it.list
        }.async(
            onException = {
                cardStatus.value = -1
            },
            onSuccess = {
                if (!it.isNullOrEmpty()) {
                    cardStatus.value = 0
                    cards.value = it
                    if (lastPage) {
                        cardStatus.value = 3
                    }
                } else {
                    cardStatus.value = 2
                }
            }
        )
    }

    /**
     * lastPage is set here from the first page's totalPages.
     */
    fun reloadCards() {
        page = 1
        repository.getUserLike(userId, page, pageSize).map {
            // With totalPages 1, lastPage becomes true and onSuccess posts 0 and then 3. Unlike
            // loadNextCardPage, this can also reset it to false.
            lastPage = page >= it.totalPages
            CardManager.processCards(it.list)
            it.list
        }.async(
            onException = {
                cardStatus.value = -1
            },
            onSuccess = {
                if (it.isNotEmpty()) {
                    cardStatus.value = 0
                    cards.value = it
                    if (lastPage) {
                        cardStatus.value = 3
                    }
                } else {
                    cardStatus.value = 2
                }
            }
        )
    }

}
