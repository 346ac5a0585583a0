/*
 * Holds the state of an article or knowledge-node detail screen as LiveData and fills it from the
 * network. loadDetail fetches the detail by type and flattens grouped info entries. It then copies
 * the like and favor flags and counts, attaches inner links to their post blocks, and finally sets
 * pageStatus and nodeDetail. Liking flips the UI state before the request and reverts it on
 * failure, while favoring waits for the server behind a loading dialog. likeNum and favorNum are
 * read with !!, so loadDetail must have set them before likeArticle or favorArticle is called.
 */
package app.article2

import androidx.lifecycle.MutableLiveData

import app.rentafen.detail.NodeDetailPresenter
import app.loading.LoadingDialogManager
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.subscribe

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.ArticleRepository
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.InfoData
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2

class ArticleDetailViewModel : BaseViewModel() {
    val nodeDetail: MutableLiveData<NodeDetailV2> = MutableLiveData()
    val relatedReadings: MutableLiveData<List<RelatedReading>> = MutableLiveData()
    /**
     * Only refreshDetail sets 1; loadDetail sets 2 for a null result, 0 on success and -1 on
     * error.
     */
    val pageStatus: MutableLiveData<Int> = MutableLiveData()//详情页整体状态，-1：全屏错误 0：全屏展示 1：全屏loading 2：全屏空页
    val favored: MutableLiveData<Boolean> = MutableLiveData()//稿件维度是否被收藏
    val liked: MutableLiveData<Boolean> = MutableLiveData()//稿件维度是否被点赞
    val likeNum: MutableLiveData<Int> = MutableLiveData()//最新稿件维度的点赞数
    val favorNum: MutableLiveData<Int> = MutableLiveData()//最新稿件维度的收藏数
    val knowledgeRepository = NodeDetailPresenter()//知识树接口
    val actionRepository = ArticleRepository()//稿件接口

    fun loadDetail(id: String?, type: Int) {
        // 161 加载节点详情，162 加载新条目详情，其余类型不加载
        (when (type) {
            // Any other type yields null, so the safe-call chain never subscribes and pageStatus
            // stays as it was.
            161 -> knowledgeRepository.getNodeDetail(id.orEmpty())
            162 -> knowledgeRepository.getNewItemDetail(id.orEmpty())
            else -> null

        })?.setScope(this)?.subscribe(
            onSuccess = {
                if (it == null) {
                    // A successful but null response is shown as the empty page.
                    pageStatus.value = 2
                } else {
                    //展开type为group的子项，group首项设置分组名称groupName，紧跟在group之后的项设置hasPadding
                    if (!it.infos.isNullOrEmpty()) {
                        // Example: infos [A(group, key K, items g1, g2), B, C] becomes [g1 with
                        // groupName K, g2, B with hasPadding, C]; the group entry itself is
                        // dropped, and an empty group adds nothing.
                        val list: MutableList<InfoData> = mutableListOf()
                        it.infos.forEach { info ->
                            var index = it.infos.indexOf(info)
                            if (info.type == "group") {
                                if (!info.group.isNullOrEmpty()) {
                                    info.group.forEach { item ->
                                        if (info.group.indexOf(item) == 0) {
                                            item.groupName = info.key
                                        }
                                        list.add(item)
                                    }
                                }
                            } else {
                                // The predecessor is checked in the original infos list, so an
                                // entry after a group gets padding even when that group was empty.
                                if (index - 1 >= 0) {
                                    if (it.infos[index - 1].type == "group") {
                                        info.isHasPadding = true
                                    }
                                }
                                list.add(info)
                            }
                        }
                        // The flattened list replaces infos before the detail is published.
                        it.infos = list
                    }

                    //稿件的收藏、点赞状态和数量
                    it.articleDetail?.let { detail ->
                        favored.value = detail.isFavored
                        liked.value = detail.isLiked
                        likeNum.value = detail.likeNum
                        favorNum.value = detail.favorNum
                        //把内链塞进对应postBlock的linkItems里
                        // contentOffset is used as an index into detail. An out-of-range
                        // offset or a non-PostBlock block throws, and the catch skips that
                        // link only.
                        detail.innerLinks?.forEach { link ->
                            try {
                                val index = link.contentOffset
                                val linkItem = link.toLinkItem()
                                (detail.detail[index] as PostBlock).linkItems.add(linkItem)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    pageStatus.value = 0
                    // Flags, counts and links are set before nodeDetail is posted, so observers of
                    // nodeDetail already see them.
                    nodeDetail.value = it
                }

            },
            onError = {
                pageStatus.value = -1
            }
        )
    }

    fun loadRelatedReadings(nodeNumberId: String?) {
        // Always requests page 1 with 30 items; the result is copied into a new list before
        // posting.
        knowledgeRepository.getRelatedReadings(nodeNumberId.orEmpty(), 1, 30).setScope(this).subscribe(
            onSuccess = {
                val list: MutableList<RelatedReading> = mutableListOf()
                list.addAll(it)
                relatedReadings.value = list
            },
        )
    }


    /**
     * 切换点赞/取消点赞当前稿件
     * @param articleId String
     */
    fun likeArticle(articleId: String) {
        // Example: liked false, likeNum 5 becomes true and 6, the request sends true, and a
        // failure toggles back to false and 5.
        toggleLikeState()
        actionRepository.likeArticle(articleId, liked.value!!).subscribe({
        }, {
            toggleLikeState()
        })
    }

    /**
     * 切换点赞/取消点赞ui状态
     */
    private fun toggleLikeState() {
        // A null liked counts as not liked, so the first toggle sets true; likeNum must be
        // non-null or !! throws.
        liked.value = liked.value != true
        if (liked.value == true) {
            likeNum.value = likeNum.value!! + 1
        } else {
            likeNum.value = likeNum.value!! - 1
        }
    }

    fun refreshDetail(id: String, type: Int) {
        // Shows full-screen loading before reloading; loadDetail later replaces it with the result
        // status.
        pageStatus.value = 1
        loadDetail(id, type)
    }

    /**
     * 收藏/取消收藏当前稿件
     * @param articleId String
     */
    fun favorArticle(articleId: String, isFavor: Boolean) {
        // The dialog is closed in both the success and the error callbacks.
        LoadingDialogManager.show()
        actionRepository.favor(articleId, isFavor)
            .subscribe({
                LoadingDialogManager.close()
                // The server's isFavor, not the requested one, decides the new flag, the ±1 change
                // to favorNum and which toast is shown.
                favored.value = it.isFavor
                if (it.isFavor) {
                    favorNum.value = favorNum.value!! + 1
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.favor_success))
                } else {
                    favorNum.value = favorNum.value!! - 1
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancel_favor_success))
                }
            }, {
                LoadingDialogManager.close()
                it.printStackTrace()
            })
    }
}
