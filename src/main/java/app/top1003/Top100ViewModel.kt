/*
 * Holds list state for a view and fills it from repository calls run through CoroutineCall,
 * reporting progress in pageStatus. loadByRank and loadByTime replace details, and each cancels
 * the other's pending request first; the time variant also inserts group header rows and fills
 * groups. attachAnswers joins answers from loadAnswerDetail onto details and runs after either
 * list arrives, so their arrival order does not matter. collectUrlInfos builds UrlInfo entries and
 * records their rows in allDetails for findIdByArticleId.
 */
package app.top1003

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import app.model2.ProgressItem as AnswerRecord
import app.model2.QuizProgress
import app.network.callback.NetworkResultHandler
import app.top100model.Top100TimeItem as PeriodGroup
import app.top1002.CategoryTop100Presenter
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import com.brimemex.dls.marble.moudle.top100.home.vm.Top100Repository
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo

class Top100ViewModel : BaseViewModel() {

    /**
     * 页面状态
     */
    var pageStatus = MutableLiveData<Int?>()

    /**
     * 数据列表
     */
    var details = MutableLiveData<List<DetailsDTO>>()

    /**
     * 分组列表，仅用于时间轴模式
     */
    var groups = MutableLiveData<List<PeriodGroup>>()

    /**
     * Last list from loadAnswerDetail, kept so attachAnswers can run again when details arrive
     * later.
     */
    var answers: List<QuizProgress>? = null

    /**
     * 自己的答题情况
     */
    val answersByQuestion = MutableLiveData<List<AnswerRecord>?>()

    val topItem = MutableLiveData<Top100Item>()

    val repository = CategoryTop100Presenter()

    val listApi = Top100Repository()

    /**
     * Handle of the latest loadByRank or loadByTime call, cancelled before either starts another.
     */
    private var pendingRequest: NetworkResultHandler<*>? = null

    /**
     * Appended on every collectUrlInfos call, so repeated calls add the same rows again.
     */
    private val allDetails = ArrayList<DetailsDTO>()

    fun loadDetails(scienceId: Int, scienceType: Int) {
        pageStatus.value = 1
        // Only types 1 and 2 are passed on; any other value, such as 3, sends null.
        val type = when (scienceType) {
            1 -> 1
            2 -> 2
            else -> null
        }
        CoroutineCall.execute(
            listApi.fetchModuleItem(scienceId, type)
                .bindTo(this)
                .onFailure {
                    pageStatus.value = -1
                },
            nextAction = {
                topItem.value = it
            },
        )
    }

    fun findIdByArticleId(articleId: String): Int {
        val filter = allDetails.filter { it.articleId == articleId }
        // first() throws when no collected row has this articleId; with duplicates, the earliest
        // match wins.
        return filter.first().id
    }

    fun loadAnswers(scienceId: Int?) {
        // Returns silently when scienceId is null or no user is logged in.
        scienceId ?: return
        if (!UserSession.instance.isLoggedIn()) return

        CoroutineCall.execute(
            listApi.fetchReadingProgress(listOf(scienceId)),
            onError = {
                it.printStackTrace()
            },
            nextAction = {
                answersByQuestion.value = it[scienceId]
            }
        )
    }

    /**
     * 请求排名明细
     */
    fun loadByRank(scienceId: Int) {
        pendingRequest?.cancel()
        pageStatus.value = 1
        pendingRequest = CoroutineCall.execute(
            repository.getTop100ByRank(scienceId)
                .bindTo(this),
            nextAction = {
                if (it.isEmpty()) {
                    // An empty result sets status 2 and leaves the previous details in place.
                    pageStatus.value = 2
                } else {
                    val newItems = ArrayList<DetailsDTO>()
                    newItems.addAll(it)
                    details.value = newItems
                    // Joins any answers already loaded onto the new rows before status becomes 0.
                    attachAnswers()
                    pageStatus.value = 0
                }
            },
            onError = {
                pageStatus.value = -1
            }
        )
    }


    /**
     * 请求时间轴明细
     */
    fun loadByTime(scienceId: Int) {
        pendingRequest?.cancel()
        pageStatus.value = 1
        pendingRequest = CoroutineCall.execute(
            repository.getTop100ByTime(scienceId)
                .bindTo(this),
            nextAction = {
                if (it.isEmpty()) {
                    pageStatus.value = 2
                } else {
                    val newItems = ArrayList<DetailsDTO>()
                    it.forEach { item ->
                        item.firstIndex = newItems.size
                        // Header row marked with itemType 2609, which collectUrlInfos skips.
                        val group = DetailsDTO()
                        group.itemType = 2609
                        group.periodNme = item.periodName
                        newItems.add(group)

                        // Periods with null or empty details still get their header row.
                        if (!item.details.isNullOrEmpty()) {
                            item.details!!.forEach { child ->
                                newItems.add(child)
                            }
                        }
                    }
                    details.value = newItems
                    attachAnswers()

                    val newGroups = ArrayList<PeriodGroup>()
                    newGroups.addAll(it)
                    groups.value = newGroups
                    pageStatus.value = 0
                }
            },
            onError = {
                pageStatus.value = -1
            }
        )
    }

    /**
     * 手动汇总所有列表项的url
     */
    fun collectUrlInfos(offset: Int): MutableList<UrlInfo> {
        val infos = ArrayList<UrlInfo>()
        val newItems = details.value ?: ArrayList()
        // offset indexes details directly, header rows included, and must lie between 0 and size
        // or subList throws. For example, [header, a, header, b] with offset 1 yields entries for
        // a and b.
        val subItems = newItems.subList(offset, newItems.size).filter { it.itemType != 2609 }
        subItems.forEach {
            // Only articleId and articleTitle vary; the other two arguments are the same for every
            // entry.
            val url = UrlInfo(
                it.articleId,
                -97,
                "",
                it.articleTitle
            )
            infos.add(url)
            allDetails.add(it)
        }
        return infos
    }

    fun attachAnswers() {
        // Does nothing until both answers and details hold at least one item.
        if (answers.isNullOrEmpty() || details.value.isNullOrEmpty()) {
            return
        }
        val answers = answers!!
        // 两个 List 都要在这之前判空
        for (i in 0 until answers.size) {
            val detailsId = answers[i].detailId
            // 从列表中找出对应 ID 的 item
            details.value!!.find { it.id.toString() == detailsId }?.answer = answers[i]
        }
        // Reassigning the same list re-emits it so observers see the answer fields that were set
        // in place.
        details.value = details.value
    }

    fun indexOfDetail(itemId: Int): Int {
        val newItems = details.value ?: ArrayList()
        var ind = 0
        newItems.forEach {
            // Counts header rows too, so the result is a position in details; -1 when absent.
            if (itemId == it.id) return ind
            ind += 1
        }
        return -1
    }

    /**
     * 加载某一道题自己的答题情况
     */
    fun loadAnswerDetail(itemId: Int) {
        if (!UserSession.instance.isLoggedIn()) return
        CoroutineCall.execute(
            repository.getAnswerDetail(itemId)
                .bindTo(this),
            onError = {
                it.printStackTrace()
            },
            nextAction = {
                answers = it
                attachAnswers()
            }
        )
    }
}
