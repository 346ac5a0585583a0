/*
 * Builds the painting-history list as one flat list of period headers, painter placeholders,
 * painters and articles, and fills the placeholders window by window. loadFirst fetches the period
 * tree, and responseFineArts lays out a placeholder per painter, then requests the sub-period
 * holding the saved painter index, or the first one. formCountPeriod runs each window request, and
 * responseCountPeriod swaps placeholders for painters and inserts their articles. All steps share
 * fineArtsLists, which is published through fineArtsLiveData; one window request runs at a time,
 * and one later position waits in nextPosition.
 */
package com.brimemex.dls.marble.moudle.fineArts.model

import androidx.lifecycle.MutableLiveData
import app.core.ServerUrls
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.ahcommon.subListUntil
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsListItem
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsLoadingItem
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPainter
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPeriodResponse
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import kotlinx.coroutines.launch
import webview.article.UrlViewModel

// List item view types: 1 big period, 2 small period, 3 painter, 4 article, 5 painter still loading.
class FineArtsViewModel : UrlViewModel() {

    /**
     * Article page prefix; getUrlInfo appends an id and, for painters and articles, a painterId
     * query.
     */
    private var baseH5Url = ServerUrls.getInstance().getBaseUrl() + "/ah/arthistory/"
    var model: FineArtsModel
    /**
     * 1 while the first request runs, 0 once the list is shown, -1 after a failed request or an
     * empty period list.
     */
    val pageStatus = MutableLiveData<Int>()
    val scrollMoveTo = MutableLiveData<Int>()

    var fineArtsLiveData = MutableLiveData<List<FineArtsListItem>>()
    var firstPosition = -1
    private var fineArtsLists = mutableListOf<FineArtsListItem>()
    private val pageSize = 5
    private var isRequesting = false
    /**
     * Queued placeholder index, -1 when none; a newer position overwrites an older one.
     */
    private var nextPosition = -1
    private var nextIsGoBack = false
    /**
     * List index of the placeholder matching the saved painter index; stays -1 until one matches.
     */
    private var scrollPosition = -1
    /**
     * When true, a filled window leaves pageStatus and scrollMoveTo alone; each failure path
     * resets it to false.
     */
    var isUpdateByPosition = false

    init {
        this.model = FineArtsModel()
    }

    fun loadFirst() {
        pageStatus.value = 1
        CoroutineCall.async(
            model.firstPeriod(""),
            onException = {
                isUpdateByPosition = false
                pageStatus.value = -1
            },
            onSuccess = {
                launch {
                    responseFineArts(it)
                }
            }
        )
    }

    @Synchronized
    private fun responseFineArts(f: FineArtsPeriodResponse) {
        fineArtsLists.clear()
        // -1 if nothing was saved; matched below against each placeholder's global painter index
        // firstIndex + i.
        val painterIndex = getPainterIndex()
        for (b in f.paintingPeriodDTOList) {
            val bP = FineArtsListItem().asBigPeriod(b)
            fineArtsLists.add(bP)
            b.subPaintingPeriods?.let {
                for (h in it) {
                    val hP = FineArtsListItem().asSmallPeriod(h)
                    fineArtsLists.add(hP)
                    // One placeholder per painter, built from its list index, the sub-period's
                    // firstIndex, its global painter index and painterCount.
                    for (i in 0 until h.painterCount) {
                        val count = fineArtsLists.size
                        fineArtsLists.add(
                            FineArtsListItem()
                                .asLoadingPainter(
                                    FineArtsLoadingItem(
                                        count,
                                        h.firstIndex,
                                        h.firstIndex + i,
                                        h.painterCount
                                    )
                                )
                        )
                        if (h.firstIndex + i == painterIndex) {
                            scrollPosition = count
                        }
                    }
                }
            }
        }
        if (fineArtsLists.isNotEmpty()) {
            // Prefers the placeholder at the restored painter, else the first placeholder in the
            // list, or null if there is none.
            val loadingItem: FineArtsLoadingItem? =
                if (scrollPosition > 0 && fineArtsLists[scrollPosition].viewType == 5) {
                    fineArtsLists[scrollPosition]!!.loading
                } else {
                    try {
                        fineArtsLists.first { it!!.viewType == 5 }!!.loading
                    } catch (e: NoSuchElementException) {
                        e.printStackTrace()
                        null
                    }
                }
            // Widens the request to the restored painter's whole sub-period. Example: firstIndex
            // 10, painterCount 4, placeholders at 6 to 9, saved index 12: scrollPosition 8,
            // position 8 - 2 = 6, newFrom 12, from 10, count 4.
            loadingItem?.run {
                if (scrollPosition > 0) {
                    position = scrollPosition - (from - firstIndex)
                }
                newFrom = from
                from = firstIndex
                count = painterCount
                setLoading(this, true)
                formCountPeriod(this, false)
            } ?: kotlin.run {
                fineArtsLiveData.value = fineArtsLists
                pageStatus.value = 0
            }
        } else {
            isUpdateByPosition = false
            pageStatus.value = -1
        }
    }

    /**
     * Flags placeholders in [position, position + count); rows already filled in are skipped.
     */
    private fun setLoading(l: FineArtsLoadingItem, isLoading: Boolean) {
        for (i in l.position until l.position + l.count) {
            if (fineArtsLists[i].viewType == 5) {
                fineArtsLists[i]!!.loading!!.isLoading = isLoading
            }
        }
    }

    /**
     * Loading flags are cleared on both outcomes, and isRequesting is released before
     * responseCountPeriod runs so that it can start a queued position.
     */
    private fun formCountPeriod(l: FineArtsLoadingItem, isGoBack: Boolean) {
        isRequesting = true
        CoroutineCall.async(
            model.formCountPeriod(l.from, l.count),
            onException = {
                setLoading(l, false)
                isRequesting = false
                isUpdateByPosition = false
                pageStatus.value = -1
                if (isObserving)
                    this@FineArtsViewModel.sendUrlError()
            },
            onSuccess = {
                setLoading(l, false)
                isRequesting = false
                responseCountPeriod(it.painterDTOList, l, isGoBack)
            }
        )
    }

    private fun responseCountPeriod(
        dtos: List<FineArtsPainter>,
        l: FineArtsLoadingItem,
        isGoBack: Boolean
    ) {

        // Articles go right after their painter and push later placeholders down. Example: a
        // painter at 6 with 2 articles puts them at 7 and 8, so the next placeholder moves from 7
        // to 6 + 2 + 1 = 9.
        var position: Int = l.position
        for ((j, dto) in dtos.withIndex()) {

            if (j > 0)
                position += getPaintingDTOListSize(dtos[j - 1]) + 1
            fineArtsLists[position].viewType = 3
            fineArtsLists[position].loading = null
            fineArtsLists[position].painter = dto
            dto.paintingDTOList?.run {
                for ((k, articles) in withIndex()) {
                    articles.isEnd = k == lastIndex
                    fineArtsLists.add(
                        position + k + 1,
                        FineArtsListItem().asArticle(articles)
                    )
                }
            }
        }

        if (isObserving)
            urlsLiveData.value = getUrlInfo(position)?.toMutableList()
        fineArtsLiveData.value = fineArtsLists
        // Scrolls to the restored painter, shifted by the articles inserted above it. Example:
        // scrollPosition 8, from 10, newFrom 12, and the first two painters with 2 and 1 articles
        // give 8 + 3 = 11.
        if (!isUpdateByPosition) {
            pageStatus.value = 0
            scrollMoveTo.value = scrollPosition + dtos.subList(
                0, l.newFrom - l.from
            ).map { getPaintingDTOListSize(it) }.sum()
        }

        // Replays the queued position, shifted by all articles just inserted unless it lies before
        // this window.
        if (nextPosition != -1) {
            updateByPosition(
                if (nextPosition < l.position) nextPosition else (nextPosition + dtos.map {
                    getPaintingDTOListSize(
                        it
                    )
                }.sum()),
                nextIsGoBack
            )
            nextPosition = -1
        }
    }

    /**
     * Loads from the row after the first item whose period, painter or article id equals preId; i
     * + 1 > 0 rules out a miss, and only a placeholder row leads to a request.
     */
    override fun next(preId: String) = kotlin.run {
        val i = fineArtsLists.indexOfFirst {
            it.bigPeriod?.id == preId || it.smallPeriod?.id == preId
                    || it.painter?.id == preId || it.article?.extractId == preId
        }
        if (i + 1 > 0 && i + 1 < fineArtsLists.size)
            updateByPosition(i + 1, false)
    }


    /**
     * Null for an index past the end or a placeholder; otherwise maps the rows subListUntil picks
     * from position to UrlInfo, keeping only rows with a page id.
     */
    fun getUrlInfo(position: Int): List<UrlInfo>? =
        if (position <= fineArtsLists.size - 1 && fineArtsLists[position].viewType != 5) {
            fineArtsLists.subListUntil(position) { it!!.viewType == 5 }
                ?.filter {
                    isToH5IdNotNull(it)
                }?.map {
                    UrlInfo(
                        id = when (it.viewType) {
                            1 ->
                                it.bigPeriod!!.articleId

                            2 ->
                                it.smallPeriod!!.articleId

                            3 ->
                                it.painter!!.extractId

                            else -> it.article!!.extractId
                        },
                        type = 8,
                        url = when (it.viewType) {
                            1 ->
                                StringBuilder(baseH5Url).append(it.bigPeriod!!.articleId).toString()

                            2 ->
                                StringBuilder(baseH5Url).append(it.smallPeriod!!.articleId)
                                    .toString()

                            3 ->
                                StringBuilder(baseH5Url).append(it.painter!!.extractId)
                                    .append("?painterId=")
                                    .append(it.painter!!.id).toString()

                            else -> StringBuilder(baseH5Url).append(it.article!!.extractId)
                                .append("?painterId=")
                                .append(it.article!!.painterMappingId).toString()
                        },
                        title = when (it.viewType) {
                            1 ->
                                it.bigPeriod!!.articleName

                            2 ->
                                it.smallPeriod!!.articleName

                            3 ->
                                it.painter!!.extractName

                            else -> it.article!!.extractName
                        }
                    )
                }
        } else null

    /**
     * True only for view types 1 to 4 with a non-empty article or extract id; a null item gives
     * false.
     */
    fun isToH5IdNotNull(l: FineArtsListItem?) = l?.run {
        viewType == 1 && bigPeriod!!.articleId.isNullOrEmpty().not()
    } == true || l?.run {
        viewType == 2 && smallPeriod!!.articleId.isNullOrEmpty().not()
    } == true || l?.run {
        viewType == 3 && painter!!.extractId.isNullOrEmpty().not()
    } == true || l?.run {
        viewType == 4 && article!!.extractId.isNullOrEmpty().not()
    } == true

    /**
     * Saves the painterIndex of the nearest painter at or above firstPosition, or -1 if there is
     * none; responseFineArts reads it back on the next load.
     */
    fun savePainterIndex() {
        if (firstPosition > -1 && firstPosition < fineArtsLists.size) {
            val painterIndex: Int = run {
                var i = firstPosition
                while (-1 < i) {
                    if (fineArtsLists[i].viewType == 3)
                        return@run fineArtsLists[i]!!.painter!!.painterIndex
                    --i
                }
                -1
            }
            PrefsUtils.putInt("painter_index_file", "painter_index_name", painterIndex)
        }
    }

    private fun getPainterIndex() =
        PrefsUtils.getInt("painter_index_file", "painter_index_name", -1)

    private fun getPaintingDTOListSize(dto: FineArtsPainter) =
        if (dto.paintingDTOList.isNullOrEmpty()) {
            0
        } else dto.paintingDTOList!!.size

    /**
     * Only an idle placeholder starts a request; while a window is in flight the position is
     * queued and replayed by responseCountPeriod.
     */
    fun updateByPosition(position: Int, isGoBack: Boolean) {
        if (fineArtsLists[position].viewType != 5)
            return
        val loadingItem = fineArtsLists[position]!!.loading!!

        if (loadingItem.isLoading)
            return
        if (isRequesting) {
            nextPosition = position
            nextIsGoBack = isGoBack
            return
        }

        loadingItem.position = position
        // Going back, the window ends at the tapped painter and never starts before firstIndex.
        // Example: firstIndex 10, from 12: count 3, then from 10 and position moved back 2.
        if (isGoBack) {
            if (loadingItem.from - pageSize >= loadingItem.firstIndex) {
                loadingItem.count = pageSize
            } else
                loadingItem.count = loadingItem.from - loadingItem.firstIndex + 1
            loadingItem.from -= loadingItem.count - 1
            loadingItem.position -= loadingItem.count - 1
        } else
            loadingItem.count =
                minOf(pageSize, loadingItem.painterCount - (loadingItem.from - loadingItem.firstIndex))
        setLoading(loadingItem, true)
        formCountPeriod(loadingItem, isGoBack)
    }
}
