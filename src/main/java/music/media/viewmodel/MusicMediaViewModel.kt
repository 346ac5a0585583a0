/*
 * Loads media entries for one resource page by page and exposes them as LiveData: reload fetches
 * page 1 and replaces mediaList, while loadMore fetches pageNum + 1 and appends. When musicType
 * equals the Chinese-music page type, requests go to getMusicMediaResource with a string media
 * type and each item is reshaped by normalizeItem. Otherwise getItemMedia receives the int
 * mediaType. resourceId, mediaType and musicType must be set before the first call, and loadMore
 * appends only after a successful reload has set mediaList.
 */
package music.media.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import app.media.repository.MediaRepository

/**
 * 【功能描述】
 *
 * 时代音乐Media详情viewModel
 */
class MusicMediaViewModel : BaseViewModel() {

    /**
     * The last page loaded successfully: 0 until the first reload succeeds, set to 1 by every
     * successful reload, and incremented by each non-empty loadMore.
     */
    var pageNum: Int = 0
    var resourceId: String = ""
    /**
     * Holds the accumulated list; loadMore mutates this same ArrayList in place, then reassigns it
     * to notify observers.
     */
    var mediaList = MutableLiveData<ArrayList<ItemMediaAuthorInfoVO>>()
    /**
     * Integer codes as set here: 1 when a non-refresh reload starts, 0 on non-empty data, 2 for an
     * empty first page, 3 for an empty next page, 5 on a failed refresh or loadMore, and -1 on a
     * failed non-refresh reload.
     */
    var pageStatus = MutableLiveData<Int>()

    /**
     * Compared with MediaType.PIC and VIDEO to choose the request's type string on the
     * Chinese-music path; passed unchanged on the other path.
     */
    var mediaType: Int = MediaType.PIC.type

    var musicType: String = ""

    val pageSize = 20
    var mediaRepository: MediaRepository = MediaRepository()

    /**
     * Differs from reload(false) only in not setting status 1 first and in reporting failure as 5
     * instead of -1.
     */
    fun refresh() {
        reload(true)
    }

    private fun normalizeItem(item: ItemMediaAuthorInfoVO)
        : ItemMediaAuthorInfoVO {
        // Copies mediaId into id, mutating the item in place and returning the same object.
        item.mediaVO.id = item.mediaVO.mediaId
        if (item.artistInfos != null) {
            // 时代音乐：作者，现阶段只有一个
            val authors = AuthorInfo()
            item.artistInfos?.let {
                try {
                    // A non-numeric id such as "abc" makes toLong throw, so the author id falls
                    // back to 0 instead of failing the whole page.
                    authors.id = it.id.toLong()
                } catch (_: Exception) {
                    authors.id = 0
                }
                authors.name = it.name
                authors.avatar = it.avatar
                authors.grade = it.grade
                authors.userStatus = it.userStatus
                authors.background = it.background
            }
            // Replaces any existing authorInfos with a one-element list built from artistInfos;
            // items without artistInfos keep what they have.
            item.authorInfos = arrayListOf(authors)
        }
        return item
    }

    fun reload(isRefresh: Boolean) {
        if (!isRefresh) {
            pageStatus.value = 1
        }
        if (musicType == PageType.PAGE_CHINESE_MUSIC.musicType) {
            val mediaTypeStr = if (mediaType == MediaType.PIC.type) {
                "IMAGE"
            } else if (mediaType == MediaType.VIDEO.type) {
                "VIDEO"
            } else ""
            // Always requests page 1, whatever pageNum holds.
            mediaRepository.getMusicMediaResource(
                resourceId, mediaTypeStr, 1, pageSize
            ).setScope(this@MusicMediaViewModel).map {
                // Normalization runs in the map step, so the callbacks already receive reshaped
                // items.
                it.apply {
                    if (musicType == PageType.PAGE_CHINESE_MUSIC.musicType) {
                        this.list?.forEach { item ->
                            normalizeItem(item)
                        }
                    }
                }
            }.async(onError = {
                if (isRefresh) {
                    pageStatus.value = 5
                } else {
                    pageStatus.value = -1
                }
            }, onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    pageStatus.value = 0
                    // A new ArrayList is built from the page, so later appends in loadMore don't
                    // touch the response's own list.
                    mediaList.value = ArrayList(it.list as ArrayList<ItemMediaAuthorInfoVO>)
                    pageNum = 1
                } else {
                    // An empty first page leaves the previous mediaList and pageNum untouched.
                    pageStatus.value = 2
                }
            })
        } else {
            // Same flow as the branch above, but the repository receives the int mediaType
            // directly.
            mediaRepository.getItemMedia(
                resourceId, 1, pageSize, mediaType
            ).setScope(this@MusicMediaViewModel).map {
                it.apply {
                    if (musicType == PageType.PAGE_CHINESE_MUSIC.musicType) {
                        this.list?.forEach { item ->
                            normalizeItem(item)
                        }
                    }
                }
            }.async(onError = {
                if (isRefresh) {
                    pageStatus.value = 5
                } else {
                    pageStatus.value = -1
                }
            }, onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    pageStatus.value = 0
                    mediaList.value = ArrayList(it.list as ArrayList<ItemMediaAuthorInfoVO>)
                    pageNum = 1
                } else {
                    pageStatus.value = 2
                }
            })
        }
    }

    fun loadMore() {
        if (musicType == PageType.PAGE_CHINESE_MUSIC.musicType) {
            val mediaTypeStr = if (mediaType == MediaType.PIC.type) {
                "IMAGE"
            } else if (mediaType == MediaType.VIDEO.type) {
                "VIDEO"
            } else ""
            // Requests pageNum + 1: after a reload pageNum is 1, so page 2 is fetched and pageNum
            // becomes 2 on success.
            mediaRepository.getMusicMediaResource(
                resourceId, mediaTypeStr, pageNum + 1, pageSize
            ).setScope(this@MusicMediaViewModel).map {
                it.apply {
                    if (musicType == PageType.PAGE_CHINESE_MUSIC.musicType) {
                        this.list?.forEach { item ->
                            normalizeItem(item)
                        }
                    }
                }
            }.async(onError = {
                pageStatus.value = 5
            }, onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    pageStatus.value = 0
                    mediaList.value?.addAll(it.list)
                    // Reassigning the same list is what notifies observers; addAll alone does not.
                    mediaList.value = mediaList.value
                    pageNum++
                } else {
                    // An empty page leaves pageNum unchanged, so the next call asks for the same
                    // page again.
                    pageStatus.value = 3
                }
            })
        } else {
            // Same paging as the branch above, on the getItemMedia path.
            mediaRepository.getItemMedia(
                resourceId, pageNum + 1, pageSize, mediaType
            ).setScope(this@MusicMediaViewModel).map {
                it.apply {
                    if (musicType == PageType.PAGE_CHINESE_MUSIC.musicType) {
                        this.list?.forEach { item ->
                            normalizeItem(item)
                        }
                    }
                }
            }.async(onError = {
                pageStatus.value = 5
            }, onSuccess = {
                if (!it.list.isNullOrEmpty()) {
                    pageStatus.value = 0
                    mediaList.value?.addAll(it.list)
                    mediaList.value = mediaList.value
                    pageNum++
                } else {
                    pageStatus.value = 3
                }
            })
        }
    }
}
