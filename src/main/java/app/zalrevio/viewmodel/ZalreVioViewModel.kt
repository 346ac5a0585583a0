/*
 * Turns a list of history eras into one flat feed of era headers and article placeholders, loads
 * article bodies lazily in batches, and keeps reading settings separately for each era type.
 * loadSettings has to run before loadAllZalreVio, because that call uses historyType with !! and
 * builds preference keys from it. loadAllZalreVio fills allItems and tabs, and refreshDisplayItems
 * then sorts, filters and publishes displayItems. next and requestPendingItems collect unloaded
 * items for requestZalreVioByIds, while getUrlInfo turns a run of displayed items into pages for
 * the viewer.
 */
package app.zalrevio.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.history.HistoryCategory
import zalrevio.ZalreVioModel
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.Article
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioPeriod
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.ZalreVioItem
import com.brimemex.dls.marble.moudle.music.zalreVio.bean.RequestZalreVio
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import java.util.LinkedList
import webview.article.UrlViewModel

// viewType: 0 未加载的文章, 1 时代标题, 2 已加载的文章, 3 加载中
@StabilityInferred(parameters = 0)
class ZalreVioViewModel : UrlViewModel() {

    // 当前时代的类型
    var historyType: String? = null

    // 是否只显示大事记
    var showOnlyTopArticle = false

    // 是否按时间排序，最近到最远，否则最远到最近
    var sortNearToFar = false

    // 最后一次阅读的大事记Id
    var lastReadTopArticleId: String? = null

    // sp 文件库名前缀
    private var spKeyPrefix = "sp_music_history"

    /**
     * The same request object is reused for every batch, and its ids are overwritten on each call.
     */
    private var request = RequestZalreVio("cn")

    var repository = ZalreVioModel()


    /**
     * Values set here: 1 while loading, -1 on error, 2 when the list is empty, and 0 once the
     * first article batch has arrived.
     */
    var pageStatus = MutableLiveData<Int>()

    var totalArticle = MutableLiveData<Int>()

    var tabs = MutableLiveData<List<HistoryCategory>>()

    // 经过排版后的数据
    var displayItems = MutableLiveData<List<ZalreVioItem>>()

    // 上次阅读的大事记在排版后数据中的索引
    var topArticleIndex = MutableLiveData<Int>()

    /**
     * Kept in server order, so position i matches tab i; getPeriodIndex and findItemIndexOfPeriod
     * depend on that.
     */
    var periods: MutableList<ZalreVioPeriod> = mutableListOf()

    // 未经过排版的数据
    private var allItems: MutableList<ZalreVioItem> = mutableListOf()

    /**
     * Restored from preferences in loadSettings and written back as a list in saveReadProgress.
     */
    var readIds: MutableSet<String> = LinkedHashSet()

    // 是否首次加载
    private var firstLoad = true


    fun loadAllZalreVio() {
        pageStatus.value = 1
        repository.getAllZalreVio(historyType!!).async(
            onError = {
                pageStatus.value = -1
            },
            onSuccess = {
                totalArticle.value = it.totalArticle

                if (it.list.isNullOrEmpty()) {
                    // On an empty result, allItems, tabs and displayItems stay as they were.
                    pageStatus.value = 2
                    return@async
                }

                // 展开成列表：时代标题 + 其下的文章
                for (period in it.list) {
                    // Each era adds one header item (viewType 1) followed by one placeholder
                    // (viewType 0) per bindId, and each placeholder carries the era's itemId as
                    // periodId. Two eras with 3 and 2 bindIds give 7 items.
                    allItems.add(ZalreVioItem(1, period, null))
                    for (bindId in period.bindIds) {
                        allItems.add(
                            ZalreVioItem(
                                0, null,
                                Article(bindId.id, bindId.level, bindId.articleId, period.itemId)
                            )
                        )
                    }
                }

                periods = it.list

                val list = mutableListOf<HistoryCategory>()

                // tabs 代表每个历史时代
                periods.forEach { period ->
                    val tab = HistoryCategory().also { category ->
                        category.type = 4
                        category.name = period.itemName
                    }
                    list.add(tab)
                }

                tabs.value = list

                refreshDisplayItems(true)
            }
        )
    }

    /**
     * 从 index 到所有的大事记Id 列表
     */
    fun getUrlInfo(index: Int): MutableList<UrlInfo> {
        val urls = LinkedList<UrlInfo>()
        // Collects items from index up to the next header, or up to the next level-1 article after
        // the start. For [A(level 1), b, c, header] with index 0, this yields A, b, c.
        for (i in index until displayItems.value!!.size) {

            val current = displayItems.value!![i]
            if (i == index && current.article.level == 1) {
                // 起始位置是大事记
                urls.add(toUrlInfo(current.article))
            } else if (current.viewType == 1 || current.article.level == 1 && index != i) {
                // 向后翻页到了下一页
                break
            } else {
                urls.add(toUrlInfo(current.article))
            }

            // 加载完毕
            if (i == displayItems.value!!.size - 1) {
                // Reached only when the walk hits the last displayed item without breaking, so the
                // viewer learns that no further pages exist.
                sendUrlNoMore()
            }

        }
        return urls
    }

    fun requestZalreVioByIds(openIndex: Int, items: List<ZalreVioItem>?) {
        if (!items.isNullOrEmpty()) {
            for (item in items) {
                // Marks the items as loading (3) so that requestPendingItems, which takes only
                // viewType 0, does not request them again.
                item.viewType = 3
            }
            request.ids = items.map { it.article.id }
            repository.getZalreVioByIds(request).async(
                onError = {
                    for (d in items) {
                        // On failure the items go back to 0, so a later next or
                        // requestPendingItems can request them again.
                        d.viewType = 0
                    }
                    if (isObserving) {
                        sendUrlError()
                    }
                },
                onSuccess = {
                    it.forEachIndexed { index, bean ->
                        items[index].viewType = 2
                        // Results are matched by position: the i-th returned article fills the
                        // i-th requested item.
                        items[index].article = bean
                    }

                    refreshDisplayItems()

                    if (isObserving) {
                        urlsLiveData.value = getUrlInfo(openIndex)?.toMutableList()
                    }

                    // 首次加载完成后，定位阅读进度
                    if (firstLoad) {
                        // Runs only for the first successful batch, which tells the page to jump
                        // to the saved reading position.
                        pageStatus.value = 0
                        firstLoad = false
                    }
                }
            )
        }
    }

    private fun buildSpKey(): String {
        // Each historyType gets its own preference file name.
        return spKeyPrefix + historyType
    }


    fun loadSettings(type: String) {
        this.historyType = type
        showOnlyTopArticle =
            PrefsUtils.getBoolean(buildSpKey(), "isShowOnlyTopArticle", false)
        sortNearToFar =
            PrefsUtils.getBoolean(buildSpKey(), "isSortNearToFar", false)
        lastReadTopArticleId =
            PrefsUtils.getString(buildSpKey(), "lastReadTopArticleId", null)

        val set =
            PrefsUtils.getList(
                buildSpKey(),
                "readIdsSetList",
                String::class.java
            )
        if (set != null) {
            // readIds is replaced only when a stored list exists; otherwise the current set is
            // kept.
            readIds = HashSet(set)
        }
    }

    fun toUrlInfo(h5Id: Article): UrlInfo {
        return UrlInfo(
            h5Id.articleId,
            -97,
            H5Builder.getUrl(0, h5Id.articleId),
            h5Id.articleName
        )
    }

    override fun next(preId: String) {

        // If preId is not found, preIndex is -1 and nextIndex is 0, which returns on the next
        // check.
        val preIndex = displayItems.value!!.indexOfFirst {
            it.viewType == 2 && it.article.articleId == preId
        }
        val nextIndex = preIndex + 1
        // 索引无效，说明已经是最后一个
        if (nextIndex <= 0 || nextIndex >= displayItems.value!!.size) {
            return
        }

        val listNeedLoad = displayItems.value!!.subList(nextIndex, displayItems.value!!.size)

        // Counts the items before the next header or level-1 article. With preIndex 4 and a header
        // at 7, nextIndexAfterPre is 2, so indices 5 to 7 are requested. A result of 0 or -1 sends
        // no request.
        val nextIndexAfterPre = listNeedLoad.indexOfFirst {
            it.viewType == 1 || it.article != null && it.article.level == 1
        }

        // 触发请求下一页数据
        if (nextIndexAfterPre > 0) {
            requestPendingItems(nextIndex, nextIndex + nextIndexAfterPre)
        }

    }

    // 找到 index 处条目对应的时代序号
    fun getPeriodIndex(index: Int): Int {

        // Returns 0 when there is no list, the era's position when its itemId matches, and -1
        // otherwise.
        val item = displayItems.value?.get(index) ?: return 0

        for ((i, period) in periods.withIndex()) {
            val periodId =
                if (item.viewType == 1) item.period.itemId else item.article.periodId
            if (period.itemId == periodId) {
                return i
            }
        }
        return -1
    }

    // 根据设置刷新展示数据
    fun refreshDisplayItems(forceFilter: Boolean = false) {

        // 时代排序
        if (forceFilter && sortNearToFar) {
            // forceFilter is true only in the call from loadAllZalreVio, so the era order is
            // reversed once after the first load.
            regroupItems()
        }

        var list: List<ZalreVioItem> = allItems

        // 过滤大事记
        if (showOnlyTopArticle) {
            // Keeps headers and loaded level-1 articles and drops placeholders that are still
            // unloaded.
            list = mutableListOf()
            for (item in allItems) {
                if (item.viewType == 1 || (item.viewType == 2 && item.article.level == 1)) {
                    list.add(item)
                }
            }
        }

        displayItems.value = list

        if (forceFilter) {
            // Gives -1 when no saved id exists or no displayed article matches it.
            topArticleIndex.value =
                displayItems.value?.indexOfFirst { it.article != null && it.article.id.toString() == lastReadTopArticleId }
        }

    }

    fun requestPendingItems(index: Int, end: Int) {

        val listSize = allItems.size
        // end is inclusive and clamped to the list. With size 10 and end 12, maxSize is 10.
        if (listSize < index) return

        val maxSize = if (listSize < end + 1) listSize else end + 1

        val pendingList = mutableListOf<ZalreVioItem>()


        for (i in allItems.subList(index, maxSize)) {
            // Only unloaded items are sent; items that are loading or loaded are skipped.
            if (i.viewType == 0) {
                pendingList.add(i)
            }
        }

        requestZalreVioByIds(index, pendingList)

    }

    fun findItemIndexOfPeriod(index: Int): Int {
        // Returns the display index of the header for the era at periods[index], 0 when
        // displayItems is null, and -1 when the header is not shown.
        displayItems.value?.forEachIndexed { i, it ->
            if (it.period?.itemId == periods[index].itemId) {
                return i
            }
        } ?: return 0
        return -1
    }

    fun regroupItems() {

        val newAllItems = mutableListOf<ZalreVioItem>()

        val periods = mutableListOf<ZalreVioItem>()

        for (item in allItems) {
            if (item.viewType == 1) {
                periods.add(item)
            }
        }


        var startIndex: Int
        var nextPeriodIndex: Int
        val listSize = allItems.size

        // 从后面向前遍历
        for (index in periods.size downTo 1) {
            val period = periods[index - 1]
            startIndex = allItems.indexOfFirst { it.viewType == period.viewType && it.period == period.period }
            nextPeriodIndex =
                allItems.subList(startIndex, listSize).indexOfFirst { it.viewType == period.viewType && it.period != period.period }
            when {
                // nextPeriodIndex is the offset of the next header from startIndex; -1 means this
                // is the final block, which runs to the end of the list.
                nextPeriodIndex > 0 -> {
                    newAllItems.addAll(allItems.subList(startIndex, startIndex + nextPeriodIndex))
                }
                nextPeriodIndex == -1 && startIndex < listSize -> {
                    newAllItems.addAll(allItems.subList(startIndex, listSize))
                }
                else -> {
                    newAllItems.add(allItems[startIndex])
                }
            }
        }

        allItems = newAllItems
        // Publishes every item with no top-article filter applied.
        displayItems.value = newAllItems

        if (tabs.value != null) {
            for (tab in tabs.value!!) {
                // Clears tab selection and republishes a copy so that observers receive a new
                // value.
                tab.selected = false
            }
        }
        tabs.value = tabs.value?.toList()
        this.periods = this.periods.toList() as MutableList<ZalreVioPeriod>

    }

    // 切换排序方式
    fun toggleSortNearToFar(toFar: Boolean) {
        // Each regroup flips the order, so the call is skipped when the requested order is already
        // active.
        if (sortNearToFar == toFar) return
        regroupItems()
        sortNearToFar = toFar
        // regroupItems publishes every item, so the top-article filter is applied again.
        if (showOnlyTopArticle) refreshDisplayItems()
    }

    fun saveReadProgress(scrollIndex: Int) {
        try {
            // Finds the last loaded level-1 article at or before scrollIndex. An out-of-range
            // subList throws, and the catch then stores null.
            val article = displayItems.value?.subList(0, scrollIndex + 1)?.lastOrNull {
                it.viewType == 2 && it.article.level == 1
            }
            lastReadTopArticleId = article?.article?.id.toString()
        } catch (e: Exception) {
            lastReadTopArticleId = null
            e.printStackTrace()
        }
        // All four settings are written on every call, under the key for the current era type.
        PrefsUtils.putBoolean(buildSpKey(), "isShowOnlyTopArticle", showOnlyTopArticle)
        PrefsUtils.putBoolean(buildSpKey(), "isSortNearToFar", sortNearToFar)
        PrefsUtils.putString(buildSpKey(), "lastReadTopArticleId", lastReadTopArticleId)
        PrefsUtils.putList(buildSpKey(), "readIdsSetList", ArrayList(readIds))
    }

}
