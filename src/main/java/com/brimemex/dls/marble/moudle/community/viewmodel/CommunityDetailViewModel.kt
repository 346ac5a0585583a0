package com.brimemex.dls.marble.moudle.community.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.share.menu.FontSizeItem
import app.util.BitmapUtils
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.community.bean.ImageStruct
import com.brimemex.dls.marble.moudle.community.bean.Post
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import community.post.CommunityPostPresenter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import posting.upload.uploadImage

/**
 * The post detail screen's data: the post, its comments, and each opened comment's replies. Shared by
 * CommunityDetailActivity and the fragments it hosts (they get it from the activity's store).
 */
class CommunityDetailViewModel : ViewModel() {

    private val repository = CommunityPostPresenter()
    var postId: String = ""
    val postLiveData = MutableLiveData<Post>()
    val commentsLiveData = MutableLiveData<MutableList<CommunityCommentBean>>()
    /** -1 failed, 0 shown, 2 no comments */
    val pageStatus = MutableLiveData<Int>()
    private var commentSuccessLiveData = MutableLiveData<Boolean>()
    private val subCommentLiveData = HashMap<String, MutableLiveData<List<CommunityCommentBean>>>()
    private var page = 1
    /** The font size level the comment texts are shown in. */
    val pageCountLiveData = MutableLiveData(FontSizeItem.getFontSizeLevel())

    /** A fresh LiveData for each editor, so an earlier send's result never reaches (and closes) a new editor. */
    fun getCommentSuccessLiveData(): LiveData<Boolean> = MutableLiveData<Boolean>().also { commentSuccessLiveData = it }

    fun getSubCommentLiveData(bean: CommunityCommentBean): MutableLiveData<List<CommunityCommentBean>> =
        subCommentLiveData.getOrPut(bean.commentId) { MutableLiveData() }

    private val partition: String? get() = postLiveData.value?.partition

    fun loadPost(id: String) {
        postId = id
        repository.getPost(id).setScope(viewModelScope).async(onException = {
            pageStatus.value = -1
        }) {
            postLiveData.value = it
            refreshComments()
        }
    }

    fun refreshComments() {
        page = 1
        repository.getPostComment(postId, partition, page, PAGE_SIZE).setScope(viewModelScope)
            .async(onException = { pageStatus.value = -1 }) {
                val list = it?.list.orEmpty().toMutableList()
                if (list.isNotEmpty()) page++
                commentsLiveData.value = list
                pageStatus.value = if (list.isEmpty()) 2 else 0
            }
    }

    fun loadMoreComments() {
        repository.getPostComment(postId, partition, page, PAGE_SIZE).setScope(viewModelScope)
            .async {
                val more = it?.list.orEmpty()
                if (more.isEmpty()) return@async
                page++
                commentsLiveData.value = (commentsLiveData.value ?: mutableListOf()).apply { addAll(more) }
            }
    }

    /** Removes the comment at [position] (or, if the list moved, wherever it stands now) once the server deleted it. */
    fun deleteComment(position: Int, bean: CommunityCommentBean) {
        repository.deleteComment(bean.commentId).setScope(viewModelScope).async(onException = {
            AHToastUtils.showPlainToast(it.message)
        }) {
            val list = commentsLiveData.value ?: return@async
            if (position in list.indices && list[position] == bean) list.removeAt(position) else list.remove(bean)
            commentsLiveData.value = list
            postLiveData.value?.let { post ->
                post.commentNum = (post.commentNum - 1).coerceAtLeast(0)
                postLiveData.value = post
            }
        }
    }

    /** Replies to [bean] under the root comment [commentId]; the caller awaits the result. */
    fun sendSubComment(content: String, commentId: String, bean: CommunityCommentBean): Deferred<CommunityCommentBean> =
        repository.sendCommentComment(postId, commentId, bean.commentId, bean.level, content, partition)
            .setScope(viewModelScope).asyncDeferred()

    /** Reloads the replies of [bean] and puts them into its reply list and its sub comment LiveData. */
    fun loadCommentDetail(bean: CommunityCommentBean) {
        repository.getCommentDetail(postId, bean.commentId, partition, 1, PAGE_SIZE).setScope(viewModelScope)
            .async {
                val replies = it?.list.orEmpty()
                bean.reply = replies.toMutableList()
                bean.replyNum = maxOf(bean.replyNum, replies.size)
                getSubCommentLiveData(bean).value = replies
                commentsLiveData.value = commentsLiveData.value
            }
    }

    /** Uploads the pictures in order, then comments on the post with them; the result goes to getCommentSuccessLiveData. */
    fun commentPostWithImage(content: String, picList: List<PhotoInfo>) {
        val resultLiveData = commentSuccessLiveData
        viewModelScope.launch {
            val sent = try {
                withContext(Dispatchers.IO) {
                    val images = picList.map {
                        val item = BitmapUtils.compressUriToResult(Uri.parse(it.contentUri))
                        ImageStruct().apply {
                            url = uploadImage(item.byteArray)
                            width = item.width
                            height = item.height
                        }
                    }
                    repository.sendCommentPost(postId, content, partition, images).execute()
                }
            } catch (e: Exception) {
                if (e is NetworkException && e.responseCode > 0) AHToastUtils.showPlainToast(e.message)
                else AHToastUtils.showFormattedResToast(R.string.commentFail)
                null
            }
            if (sent != null) {
                EventBus.getDefault().post(PublishEvent.CommentPublish)
                AHToastUtils.showFormattedResToast(R.string.commentSucceed)
                commentsLiveData.value = (commentsLiveData.value ?: mutableListOf()).apply { add(0, sent) }
                postLiveData.value?.let { post ->
                    post.commentNum = post.commentNum + 1
                    postLiveData.value = post
                }
            }
            resultLiveData.value = sent != null
        }
    }

    fun likeComment(bean: CommunityCommentBean) {
        bean.isLike = !bean.isLike
        bean.numLike += if (bean.isLike) 1 else -1
        commentsLiveData.value = commentsLiveData.value
        repository.sendLikeComment(postId, bean.commentId, bean.isLike, listOf(bean.userId))
            .setScope(viewModelScope).async(onException = {
                bean.isLike = !bean.isLike
                bean.numLike += if (bean.isLike) 1 else -1
                commentsLiveData.value = commentsLiveData.value
            })
    }

    /** Likes or unlikes a reply under the root comment [commentId]; a failed request turns it back. */
    fun likeSubComment(commentId: String, bean: CommunityCommentBean) {
        val replies = subCommentLiveData[commentId]
        bean.isLike = !bean.isLike
        bean.numLike += if (bean.isLike) 1 else -1
        replies?.value = replies?.value
        repository.sendLikeComment(postId, bean.commentId, bean.isLike, listOf(bean.userId))
            .setScope(viewModelScope).async(onException = {
                bean.isLike = !bean.isLike
                bean.numLike += if (bean.isLike) 1 else -1
                replies?.value = replies?.value
            })
    }

    /** Removes the reply [bean] from [mainBean]'s replies once the server deleted it. */
    fun deleteSubComment(commentType: Int, bean: CommunityCommentBean, mainBean: CommunityCommentBean) {
        repository.deleteComment(bean.commentId).setScope(viewModelScope).async(onException = {
            AHToastUtils.showPlainToast(it.message)
        }) {
            val replies = getSubCommentLiveData(mainBean)
            replies.value = replies.value.orEmpty().filter { it != bean }
            mainBean.reply?.remove(bean)
            mainBean.replyNum = (mainBean.replyNum - 1).coerceAtLeast(0)
            commentsLiveData.value = commentsLiveData.value
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
