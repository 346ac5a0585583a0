/*
 * Shows one Top100 module as a list of entries, sorted by rank or grouped by time, and opens
 * entries in an embedded translation H5 fragment. initDatas reads the module id from the intent,
 * asks Top100ViewModel to load it and subscribes the observers. When topItem arrives,
 * restoreReadingState must run before setupContent, because setupContent uses the restored sort
 * mode and list type to request data and build the adapter. Reading progress collects in
 * readProgressMap from local cache, server answers and the page's readRate() script result, and
 * refreshProgress copies it into list items. On back press the map is cached locally and uploaded
 * when logged in, and the list state is saved in preferences per module and user.
 */
package com.brimemex.dls.marble.moudle.top100.categorylist.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityTop100CategoryListBinding
import app.core.ServerUrls
import app.core.UserSession
import model.ReadRecord
import app.top100model.Top100TimeItem as PeriodItem
import app.top1003.Top100ViewModel
import app.util.PrefsUtils
import app.util.ResUtils
import image3.ImageLoader
import listener.ImageLoadListener
import app.http.ApiClient
import app.view.scrollToPositionWithOffset as scrollToOffset
import translation.TranslationListener
import com.bratelor.dls.marble.basesdk.utils.AnimUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.material.appbar.AppBarLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.trackPage
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.LoadingView
import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO
import com.brimemex.dls.marble.moudle.top100.common.Top100LocalProgress
import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.brimemex.dls.marble.moudle.webview.ui.UrlChangeListener
import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationH5Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature

/**
 * The moduleItem field is lateinit and is assigned only by the topItem observer, so onBackPressed
 * and reloadData check isInitialized before touching it.
 */
class Top100CategoryListActivity : BaseViewBindActivity<ActivityTop100CategoryListBinding>() {

  // 页面类型,0-topHundredLanding/topHundred-details 1-dynasticHistoryLanding/dynasticHistory-details 2-dynasticWorldLanding/dynasticWorld-details
  var pageType: Int = 0
  /**
   * Comes from viewModel.topItem; the intent's module extra is used only for its id.
   */
  lateinit var moduleItem:Top100Item
  /**
   * The three status adapters are built in initStatusViews, and the pageStatus observer swaps them
   * into listView.
   */
  private lateinit var loadingAdapter: SingleViewAdapter
  private lateinit var emptyAdapter: SingleViewAdapter
  private lateinit var errorAdapter: SingleViewAdapter
  /**
   * Stays null until setupContent runs, which is why every use goes through a safe call.
   */
  var contentAdapter: CategoryListAdapter? = null
  var periodAdapter: PeriodBarAdapter? = null

  // 时间轴栏的显示状态及最后一次滚动时间
  private var isPeriodBarShown = false
  /**
   * Every scroll of either list refreshes this time, and the polling runnable in
   * showPeriodBarTemporarily hides the bar once 2000 ms pass without a refresh.
   */
  private var lastScrollTime = 0L
  /**
   * One shared instance, so removing it and then adding it in the groups observer never stacks
   * duplicate decorations.
   */
  private val itemDecoration by lazy { TimelineItemDecoration() }
  /**
   * 排序方式
   */
  var sortMode = RANK_SORT

  /**
   * Like sortMode, this is restored from and saved to preferences, so its value carries over
   * between visits.
   */
  var listType = TOP_IMG_LIST_TYPE

  /**
   * True from a content item click until onFinish; it gates article analytics in onShow/onFinish
   * and landing tracking in onResume.
   */
  private var articleOpened = false

  /**
   * The list entry id of the article currently shown in the web fragment, found through
   * findIdByArticleId; progress writes are keyed by it.
   */
  var currentArticleId = -1

  /**
   * The id of the first visible non-card entry, updated while scrolling, saved on back press and
   * used to scroll on first load.
   */
  var lastReadId = -1

  private val apiBaseUrl = ServerUrls.instance.mobileCdnBaseUrl

  private var webFragment: TranslationH5Fragment? = null

  /**
   * Joined with the module id and user id to form the preferences file name, e.g. module 12 and
   * user id 77 give "top100_lastReadState1277".
   */
  private val lastReadStatePrefix = "top100_lastReadState"

  private val sortModeKey = "top100_sortType"

  private val listTypeKey = "top100_listType"

  private val lastReadKey = "top100_lastRead"

  /**
   * Maps an entry id to its read progress, where 1.0 marks an article read to the end.
   */
  private var readProgressMap: MutableMap<Int, Float> = mutableMapOf()

  /**
   * Ensures the list jumps to lastReadId only on the first non-empty details emission, not after
   * later reloads such as closing an article.
   */
  private var isFirstLoad = true // 是否首次加载列表数据
  /**
   * Lazy aliases for views in bind, resolved on first access.
   */
  private val sortByRankView by lazy {
    bind.tvSortByRank
  }

  private val sortByTimeView by lazy {
    bind.tvSortByTime
  }

  private val listView by lazy {
    bind.rvTop100
  }

  private val switchListModeView by lazy {
    bind.imgSwitchListMode
  }

  private val periodsView by lazy {
    bind.rvPeriodsBar
  }

  private val viewModel :
      Top100ViewModel by viewModels()


  /**
   * verticalOffset runs from 0 down to minus the bar's height; e.g. with height 600, offset -300
   * hides the audio bar and -600 shows it. It is registered only when the module has audio.
   */
  private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
    if (verticalOffset > -appBarLayout.measuredHeight) {
      // 正常高度状态，隐藏音频条
      bind.audioBar.root.visibility = View.GONE
    } else {
      // 折叠状态，显示音频条
      bind.audioBar.root.visibility = View.VISIBLE
    }
  }

  /**
   * Fills the title and summary. Without audioInfo, both audio views are hidden and the offset
   * listener is removed so collapsing never reveals the bar. Otherwise both the audio region and
   * the collapsed bar get filled.
   */
  private fun bindModuleInfo() {
    topbar.setMainTitle(moduleItem.title)
    bind.tvSummary.text = moduleItem.introduction
    if (moduleItem.audioInfo == null) {
      bind.audioRegion.root.visibility = View.GONE
      bind.audioBar.root.visibility = View.GONE
      bind.appbarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
    } else {
      bind.audioRegion.root.visibility = View.VISIBLE
      bind.audioRegion.tvTitle.text = moduleItem.audioInfo.title
      bind.audioRegion.tvTitle.addImageTag {
        textColor = R.drawable.tag_audio_top100
        paddingEnd = ResUtils.roundDpToPx(4f)
      }
      bind.audioRegion.tvSubtitle.text = moduleItem.audioInfo.subtitle
      // A single request feeds both image views through the listener, so the region and the bar
      // show the same drawable, including the error drawable on failure.
      ImageLoader.newRequest(this)
        .url(moduleItem.audioInfo.cover)
        .placeholderRes(R.drawable.placeholder_logo_history_record)
        .listener(object : ImageLoadListener {
          override fun onLoadFail(errorDrawable: Drawable?) {
            bind.audioRegion.imgCover.setImageDrawable(errorDrawable)
            bind.audioBar.imgCover.setImageDrawable(errorDrawable)
          }

          override fun onLoadSuccess(resDrawable: Drawable) {
            bind.audioRegion.imgCover.setImageDrawable(resDrawable)
            bind.audioBar.imgCover.setImageDrawable(resDrawable)
          }
        })
        .load()

      // Joins the formatted episode count and editStatus with a middle dot.
      bind.audioRegion.tvSeriesInfo.text = "${
        ResUtils.getFormattedString(
          R.string.totalSeries,
          moduleItem.audioInfo.totalItems
        )
      }·${moduleItem.audioInfo.editStatus}"
      bind.audioRegion.tvPlayTimes.text = ResUtils.getFormattedString(
        R.string.audiobook_playTimes,
        TextFormatUtils.formatCountWan(moduleItem.audioInfo.playTimes)
      )
      // Opens the audio link through SchemeHandler and records the click; the bar's click listener
      // below reuses this path.
      bind.audioRegion.root.setOnClickListener {
        SchemeHandler.getInstance()
          .handleLink(moduleItem.audioInfo.linkUrl, true, 22)

        //埋点
        AnalysisApi.clickModItem(
          this,
          "",
          "audioMedia",
          "mediaID",moduleItem.audioInfo.id,
          "mediaName",
          moduleItem.audioInfo.title
        )
      }

      bind.appbarLayout.addOnOffsetChangedListener(appBarOffsetListener)

      bind.audioBar.txtTitle.text = moduleItem.audioInfo.title
      bind.audioBar.txtTitle.addImageTag {
        textColor = R.drawable.tag_audio_top100
        paddingEnd = ResUtils.roundDpToPx(4f)
      }
      // performClick routes the bar through the region's listener, so navigation and analytics
      // stay in one place.
      bind.audioBar.root.setOnClickListener {
        bind.audioRegion.root.performClick()
      }
    }
  }


  /**
   * Slides the bar off to the right by its own width over 350 ms.
   */
  private fun hidePeriodBar() {
    AnimUtils.animateMargin(periodsView, -periodsView.width, 350, AnimUtils.Direction.RIGHT)
    isPeriodBarShown = false
  }


  /**
   * Each call refreshes lastScrollTime, but only a call made while the bar is hidden animates it
   * in and starts the poller. Because the flag blocks a second poller, scrolls at t=0 and t=1500
   * ms leave the bar hidden from about 3500 ms.
   */
  fun showPeriodBarTemporarily() {
    lastScrollTime = System.currentTimeMillis()
    if (!isPeriodBarShown) {
      AnimUtils.animateMargin(periodsView, 0, 350, AnimUtils.Direction.RIGHT)
      isPeriodBarShown = true
      periodsView.post(object : Runnable {
        override fun run() {
          // When context is null, the loop stops without hiding the bar.
          if (context == null) return
          if (System.currentTimeMillis() - lastScrollTime >= 2000) {
            hidePeriodBar()
          } else {
            // Reposting keeps the check running on each pass of the message queue until the idle
            // gap is reached.
            periodsView.post(this)
          }
        }
      })
    }
  }


  /**
   * Runs on each topItem emission, after restoreReadingState. Modules with contentType 0 can
   * switch list type; others are forced to the image list, and also lose the sort bars when
   * restoreReadingState has hidden the time-sort button.
   */
  private fun setupContent() {
    if (moduleItem.contentType == 0) {
      switchListModeView.visibility = View.VISIBLE
    } else {
      switchListModeView.visibility = View.GONE
      listType = TOP_IMG_LIST_TYPE
      if (sortByTimeView.visibility != View.VISIBLE) {
        bind.layoutSort.visibility = View.GONE
        bind.layoutSortList.visibility = View.GONE
      }
    }
    // Requests rank or time data for the restored mode; the details observer later copies sortMode
    // into the adapter.
    setSortMode(sortMode)
    viewModel.loadAnswerDetail(moduleItem.id)
    viewModel.loadAnswers(moduleItem.id)

    //绑定module信息
    bindModuleInfo()

    // Passing false updates only the icon, since contentAdapter is not created until the next
    // lines.
    setListType(listType, recordExposure = false)

    switchListModeView.setOnClickListener {
      onSwitchListModeClick(this)
    }
    sortByRankView.setOnClickListener {
      onSortByRankClick(this)
    }
    sortByTimeView.setOnClickListener {
      onSortByTimeClick(this)
    }
    // The adapter receives the restored lastReadId so it can mark the last read entry.
    contentAdapter = CategoryListAdapter(
      pageType,
      sortMode,
      listType,
      moduleItem.moduleEnum
    ).also { it.lastReadId = lastReadId }
    listView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = listView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // 记录当前阅读位置
        if (listView.adapter is CategoryListAdapter) {
          val data = contentAdapter?.data
          val item = data?.get(firstVisiblePosition)
          // 2609 为卡片类型
          if (data != null && item != null && item.itemType == 2609) {
            // 如果当前项是卡片，则向后查找下一个非卡片项
            lastReadId = -1
            for (i in firstVisiblePosition + 1 until data.size) {
              if (data[i].itemType != 2609) {
                lastReadId = data[i].id
                break
              }
            }

            // 如果没找到下一个非卡片项，则向前查找上一个非卡片项
            if (lastReadId == -1) {
              for (i in firstVisiblePosition - 1 downTo 0) {
                if (data[i].itemType != 2609) {
                  lastReadId = data[i].id
                  break
                }
              }
            }
          } else {
            // 当前项不是卡片，直接记录其ID
            lastReadId = data?.get(firstVisiblePosition)?.id ?: -1
          }
        }
        // Selects the last period whose firstIndex is at or below the first visible position, with
        // the next period starting after it. With firstIndex [0, 5, 12] and position 7, period 1
        // is selected; a null period counts as firstIndex 0.
        if (periodsView.visibility == View.VISIBLE && sortMode == TIME_SORT) {
          showPeriodBarTemporarily()
          val datas = periodAdapter?.data
          if (!datas.isNullOrEmpty()) {
            for (i in datas.indices) {
              val item = datas[i]
              if (firstVisiblePosition >= item?.firstIndex ?: 0) {
                if (i == datas.size - 1 || firstVisiblePosition < datas[i + 1]?.firstIndex ?: 0) {
                  periodAdapter?.setSelectedPosition(i)
                  periodsView.scrollToPosition(i)
                  // Returning ends onScrolled once a period has matched.
                  return
                }
              }
            }
          }
        }
      }
    })
    // The period list scrolls vertically, and scrolling it also keeps the bar visible through
    // showPeriodBarTemporarily.
    periodsView.layoutManager =
      androidx.recyclerview.widget.LinearLayoutManager(
        this,
        androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
        false
      )
    periodAdapter = PeriodBarAdapter()
    periodsView.adapter = periodAdapter
    periodsView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
      override fun onScrolled(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        dx: Int,
        dy: Int
      ) {
        super.onScrolled(recyclerView, dx, dy)
        showPeriodBarTemporarily()
      }
    })
    contentAdapter?.setOnItemClickListener { itemView, position, item ->
      onContentItemClick(this, itemView, position, item)
    }
    periodAdapter?.setOnItemClickListener { itemView, position, item ->
      onPeriodItemClick(this, itemView, position, item)
    }
    // The article fragment is placed in flContainer and loads pages under the CDN base URL's
    // /ah/article/ path.
    webFragment = H5Builder
      .from(this)
      .prepareTranslationH5(2, this.bind.flContainer, "${apiBaseUrl}/ah/article/", false)
    //处理埋点
    val viewType = when (pageType) {
      1 -> "dynasticHistory-details"
      2 -> "dynasticWorld-details"
      else -> "topHundred-details"
    }
    webFragment?.setTranslationListener(object : TranslationListener {
      override fun onUrlChanged(position: Int, link: String) {
        // Converts the web page's article id back to the list entry id used as the progress key,
        // and reports exposure for that article.
        currentArticleId = viewModel.findIdByArticleId(webFragment!!.getUrlListCopy()[position].id)
        AnalysisApi.exposeModParams(webFragment!!, "content", "articleID", webFragment!!.getUrlListCopy()[position].id)
      }

      // Skips article page analytics unless the fragment was opened from a list item.
      override fun onShow() {
        if (!articleOpened) {
          return
        }
        AnalysisApi.onPageStart(this@Top100CategoryListActivity)
        //进入文章
        AnalysisApi.showPage(webFragment!!, viewType, "articleID", webFragment!!.getUrlListCopy()[0].id)
      }

      override fun onDetach() {
      }

      // Stores 1.0 directly instead of the larger of old and new.
      override fun onPrevUrl(position: Int, link: String) {
        //阅读进度满
        readProgressMap[currentArticleId] = 1.0f
        AnalysisApi.updateModParams(webFragment!!, "content", "readProgress", "1.00")
      }

      override fun onUrlLoaded(position: Int, link: String) {
      }

      // Asks the page script readRate() for progress; the result arrives later in
      // ReadProgressCallback, keyed by currentArticleId. Then the list scrolls back to that
      // article, and answer detail is reloaded.
      override fun onFinish() {
        if (!articleOpened) {
          return
        }
        webFragment?.getCurrentWebFragment()?.evaluateJsWithCallback("readRate()", Top100CategoryListActivity.ReadProgressCallback(this@Top100CategoryListActivity))
        articleOpened = false
        scrollToArticle(currentArticleId)
        viewModel.loadAnswerDetail(moduleItem.id)
        //离开文章
        AnalysisApi.onPageStop(this@Top100CategoryListActivity)
      }
    })

  }

  /**
   * Toggles between the two list types and passes true so every row is rebound with the new
   * layout.
   */
  private fun onSwitchListModeClick(activity: Top100CategoryListActivity) {
    if (activity.listType != TOP_IMG_LIST_TYPE) {
      listType = TOP_IMG_LIST_TYPE
      activity.setListType(activity.listType, true)
    } else {
      listType = LIST_TYPE
      activity.setListType(activity.listType, true)
    }
  }

  /**
   * Does nothing when rank sort is already active, which avoids reloading the data.
   */
  private fun onSortByRankClick(activity: Top100CategoryListActivity) {
    if (activity.sortMode != RANK_SORT) {
      activity.setSortMode(RANK_SORT)
    }
  }

  private fun onSortByTimeClick(activity: Top100CategoryListActivity) {
    if (activity.sortMode != TIME_SORT) {
      activity.setSortMode(TIME_SORT)
    }
  }

  /**
   * Card items (2609) do not open. Other items collect the URL list starting at the clicked
   * position and show it in the web fragment.
   */
  private fun onContentItemClick(
    activity: Top100CategoryListActivity,
    view: View,
    position: Int,
    item: DetailsDTO

  ) {
    if (item.itemType != 2609) {
      activity.articleOpened = true
      val answers = activity.viewModel.collectUrlInfos(position)
      // 只有pageType==0才拼接top参数
      if (activity.pageType == 0) {
        // Appends the flag with the right separator: "a?b=1" becomes "a?b=1&top=1" and "a" becomes
        // "a?top=1".
        answers.forEach { answer ->
          answer.url = answer.url + (if (answer.url.contains("?")) "&" else "?") + "top=1"
        }
      }
      activity.webFragment?.showTranslation(answers)

      //item点击事件
      AnalysisApi.clickModItem(
        activity,
        "list",
        "result",
        "articleID",
        item.articleId ?: ""
      )

    }
  }


  /**
   * Highlights the tapped period and puts the content row at its firstIndex at the top.
   */
  private fun onPeriodItemClick(
    activity: Top100CategoryListActivity,
    view: View,
    position: Int,
    item: PeriodItem
  ) {
    activity.periodAdapter?.setSelectedPosition(position)
    activity.listView.scrollToOffset(item.firstIndex, 0)
  }

  /**
   * Wires ViewModel outputs to the screen; it is called once from initDatas.
   */
  private fun observe() {
    val activity = this@Top100CategoryListActivity
    viewModel.topItem.observeInLifecycle(this) { item ->
      moduleItem = item
      // 设置 modId
      AnalysisApi.bindOwnerParams(
        activity,
        "modID",
        moduleItem.id.toString()
      )
      // Restoring comes first so setupContent sees the saved sort mode, list type and lastReadId.
      activity.restoreReadingState()
      activity.setupContent()
    }
    // Empty lists are ignored. Otherwise the content adapter replaces any status adapter, known
    // progress is copied into the entries, and the current modes are passed in before updating.
    viewModel.details.observeInLifecycle(this) { it ->
      it?.let {
        if (it.isNotEmpty()) {
          if (activity.listView.adapter != activity.contentAdapter) {
            activity.listView.adapter = activity.contentAdapter
          }

          it.forEach { dto ->
            if (activity.readProgressMap.containsKey(dto.id)) {
              dto.progress = activity.readProgressMap[dto.id] ?: 0f
            }
          }
          activity.contentAdapter?.categoryType = activity.listType
          activity.contentAdapter?.displayStyle = activity.sortMode
          activity.contentAdapter?.updateAll(it)
          // 🎯 只在第一次加载时自动滚动
          if (isFirstLoad) {
            isFirstLoad = false
            // Scrolls to the saved entry's index from the ViewModel.
            listView.scrollToOffset(viewModel.indexOfDetail(lastReadId), 0)
          }
        }
      }
    }
    // Makes the period bar's view visible, while sliding it in is left to scrolling, then fills it
    // and re-adds the timeline decoration without duplicating it.
    viewModel.groups.observeInLifecycle(this) { groups ->
      activity.periodsView.visibility = View.VISIBLE
      activity.periodAdapter?.updateAll(groups)
      activity.listView.removeItemDecoration(activity.itemDecoration)
      activity.listView.addItemDecoration(activity.itemDecoration)
    }
    // 页面状态：0-成功 1-加载中 2-空 -1-错误
    viewModel.pageStatus.observeInLifecycleNonNull(this) { status ->
      when (status) {
       // The success branch leaves the adapter alone, because the details observer installs the
       // content adapter.
       0-> {
          AnalysisApi.endModShow(activity,"error")
          AnalysisApi.endModShow(activity,"empty")
        }
       2->{
          listView.adapter = emptyAdapter
          AnalysisApi.endModShow(activity,"error")
          AnalysisApi.exposeMod(activity,"empty")
        }
       1->{
          listView.adapter = loadingAdapter
        }
       -1->{
          listView.adapter = errorAdapter
          AnalysisApi.endModShow(activity,"empty")
          AnalysisApi.exposeMod(activity,"error")
        }
      }
    }
    // Keeps the larger of the stored and server progress for each answer, so server data never
    // lowers local progress.
    viewModel.answersByQuestion.observe(this) {
      it!!.forEach {answer->
        activity.readProgressMap[answer.id] =
          maxOf( activity.readProgressMap[answer.id] ?: 0f,answer.percent.toFloat())
        activity.refreshProgress()
      }
    }
  }

  /**
   * Reads three values from preferences under the module-and-user file, defaulting to current
   * values. The modes are then constrained: presentationMods [1, 0] or [1] force rank only, a null
   * or empty list changes nothing, and pageType 1 or 2 forces time sort. Locally cached progress
   * is merged in last and overwrites matching keys.
   */
  fun restoreReadingState() {
    val user = UserSession.instance.userInfo
    val uid = user?.userId ?: ""
    lastReadId = PrefsUtils.getInt(lastReadStatePrefix + moduleItem.id + uid, lastReadKey, lastReadId)
    listType = PrefsUtils.getInt(lastReadStatePrefix + moduleItem.id + uid, listTypeKey, listType)
    sortMode = PrefsUtils.getInt(lastReadStatePrefix + moduleItem.id + uid, sortModeKey, sortMode)
    if (!moduleItem.presentationMods.isNullOrEmpty()) {
      // 不支持按时间排序时隐藏排序切换
      val timeMode = moduleItem.presentationMods!!.getOrNull(1)
      if (timeMode != 1) {
        sortByTimeView.visibility = View.GONE
        sortByRankView.visibility = View.GONE
        sortMode = RANK_SORT
      }
    }
    if (pageType == 1 || pageType == 2) {
      sortMode = TIME_SORT
      sortByRankView.visibility = View.GONE
      sortByTimeView.visibility = View.GONE
    }
    val localProgress = Top100LocalProgress.getProgressMap(moduleItem.id)
    readProgressMap.putAll(localProgress ?: emptyMap())
  }

  /**
   * Marks the article that was just read as last read in the adapter, refreshes progress, then
   * scrolls to articleId's index.
   */
  fun scrollToArticle(articleId: Int) {
    if (listView.adapter is CategoryListAdapter) {
      contentAdapter?.lastReadId = currentArticleId
      refreshProgress()
      listView.scrollToOffset(viewModel.indexOfDetail(articleId), 0)
    }
  }

  /**
   * Copies map values into non-card entries that have a key, then redraws the whole list.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun refreshProgress() {
    if (listView.adapter is CategoryListAdapter) {
      val dataList = contentAdapter?.data?.filter {
        it.itemType != 2609 // 过滤掉卡片类型
      }
      dataList?.forEach { item ->
        if (readProgressMap.containsKey(item.id)) {
          val progress = readProgressMap[item.id] ?: 0f
          item.progress = progress // 更新数据项中的进度
        }
      }
      contentAdapter?.notifyDataSetChanged() // 通知数据变更
    }
  }

  /**
   * Writes under the same file name and keys that restoreReadingState reads.
   */
  fun saveViewState(moduleId: Int, articleId: Int, listType: Int, sortMode: Int) {
    val user = UserSession.instance.userInfo
    val uid = user?.userId ?: ""
    PrefsUtils.putInt(lastReadStatePrefix + moduleId + uid, lastReadKey, articleId)
    PrefsUtils.putInt(lastReadStatePrefix + moduleId + uid, sortModeKey, sortMode)
    PrefsUtils.putInt(lastReadStatePrefix + moduleId + uid, listTypeKey, listType)
  }

  /**
   * Uploads only for logged-in users. The body has the form {"readRecords": {"<moduleId>":
   * [ReadRecord(entryId, progress), ...]}}.
   */
  fun saveReadingProgress(readProgressMap: Map<Int, Float>) {
    if (UserSession.instance.isLoggedIn) {
      //上报进度到后端
      val coroutineScope = CoroutineScope(Dispatchers.Main)
      coroutineScope.launch {
        val readRecords = mutableMapOf<String, MutableList<ReadRecord>>()
        val readRecordList = mutableListOf<ReadRecord>()

        for (key in readProgressMap.keys) {
          val value = readProgressMap[key]
          // Going through toString avoids float widening noise: 0.3f becomes 0.3 instead of
          // 0.30000001192092896.
          val progress = if (value != null) value.toString().toDouble() else 0.0
          readRecordList.add(ReadRecord(key, progress))
        }
        readRecords[moduleItem.id.toString()] = readRecordList
        val body = mapOf("readRecords" to readRecords)
        val jsonBody = JSON.toJSONString(
          body,
          SerializerFeature.WriteMapNullValue,
          SerializerFeature.WriteNullStringAsEmpty
        )
        val mediaType = "application/json; charset=UTF-8".toMediaType()

        val requestBody = jsonBody.toRequestBody(mediaType)
        val request = Request.Builder()
          .url("${ServerUrls.getInstance().normalBaseUrl2}/api/m/topn/v1/y/record/batch/save")
          .post(requestBody)
          .build()

        // The blocking call runs on the IO dispatcher; a non-200 status or an exception caches the
        // activity's map locally with flag false.
        launch(Dispatchers.IO) {
          try {
            val response = ApiClient.getInstance().defaultClient.newCall(request).execute()
            // use closes the response and yields only its status code.
            val responseBody = response.use { it.code }

            // 上报失败时将阅读进度存入本地缓存
            if (responseBody != 200) {
              Top100LocalProgress.saveProgress(moduleItem.id, this@Top100CategoryListActivity.readProgressMap, false)
            }
          } catch (e: Exception) {
            e.printStackTrace()
            Top100LocalProgress.saveProgress(moduleItem.id, this@Top100CategoryListActivity.readProgressMap, false)
          }
        }
      }
    }

  }


  /**
   * The icon always follows the mode, but the adapter is updated and rebound only when
   * recordExposure is true.
   */
  fun setListType(listType: Int, recordExposure: Boolean) {
    this.listType = listType
    if (this.listType == TOP_IMG_LIST_TYPE) {
      this.switchListModeView.setImageResource(R.drawable.icon_top100_listtype_topimg)
    } else {
      this.switchListModeView.setImageResource(R.drawable.icon_top100_listtype_list)
    }
    if (recordExposure) {
      contentAdapter?.categoryType = this.listType
      contentAdapter?.notifyItemRangeChanged(0, contentAdapter?.itemCount ?: 0)
    }
  }


  /**
   * The Java name avoids clashing with the setSortMode(int) setter the compiler generates for the
   * sortMode property.
   */
  @JvmName("applySortMode")
  fun setSortMode(sortMode: Int) {
    this.sortMode = sortMode
    when (sortMode) {
      // Time data is requested here; the timeline decoration is added when the groups observer
      // fires.
      TIME_SORT -> {
          viewModel.loadByTime(moduleItem.id)
          sortByTimeView.background = ResUtils.getDrawable(R.drawable.background_roundcorners_17dp_f9f9f9)
          sortByTimeView.setTextColor(ResUtils.getColor(R.color.text_1e))
          sortByRankView.setTextColor(ResUtils.getColor(R.color.color_A9A9A9))
          sortByRankView.background = null
        }
      // Rank mode drops the timeline decoration and hides the period bar's view.
      RANK_SORT -> {
        listView.removeItemDecoration(itemDecoration)
        viewModel.loadByRank(moduleItem.id)
        sortByRankView.background = ResUtils.getDrawable(R.drawable.background_roundcorners_17dp_f9f9f9)
        sortByRankView.setTextColor(ResUtils.getColor(R.color.text_1e))
        sortByTimeView.setTextColor(ResUtils.getColor(R.color.color_A9A9A9))
        sortByTimeView.background = null
        periodsView.visibility = View.INVISIBLE
      }
    }
  }


  /**
   * These codes are stored in preferences, so changing their values would misread saved state.
   */
  companion object {
    const val RANK_SORT = 0x0a01
    const val TIME_SORT = 0x0a02
    const val TOP_IMG_LIST_TYPE = 0x0a11
    const val LIST_TYPE = 0x0a12
    /**
     * Passes only an id; initDatas falls back to moduleId when no module extra exists.
     */
    @JvmStatic
    fun actionStart(context: Context, moduleId: Int, pageType: Int?) {
      context.startActivity(Intent(context, Top100CategoryListActivity::class.java).putExtra("moduleId", moduleId).putExtra("pageType",pageType))
    }

    @JvmStatic
    fun actionStart(context: Context, moduleItem: Top100Item) {
      actionStart(context, moduleItem, 0)
    }

    /**
     * Starts only from a BaseActivity, for result REQUEST_MODULE; onBackPressed answers with
     * RESULT_MODULE.
     */
    @JvmStatic
    fun actionStart(context: Context, moduleItem:Top100Item, pageType:Int) {
      if(context is BaseActivity){
        context.startActivityForResult(
          Intent(context, Top100CategoryListActivity::class.java).putExtra("module", moduleItem).putExtra("pageType", pageType),REQUEST_MODULE
        )
      }

    }

    const val REQUEST_MODULE = 0x0b01
    const val RESULT_MODULE = 0x0b02
  }


  /**
   * Reads pageType, requests the module by the serialized item's id or the moduleId extra, then
   * subscribes the observers.
   */
  override fun initDatas(savedInstanceState: Bundle?) {
    pageType = intent.getIntExtra("pageType",pageType)
    val item = intent.getSerializableExtra("module") as Top100Item?
    if (item != null) {
      viewModel.loadDetails(item.id, pageType)
    } else {
      val moduleId = intent.getIntExtra("moduleId", 0)
      viewModel.loadDetails(moduleId, pageType)
    }
    observe()
  }

  override fun getTopbarID(): Int {
    return R.id.topbar
  }


  /**
   * Builds the status adapters and gives the content list its vertical layout manager.
   */
  override fun initViews(savedInstanceState: Bundle?) {
    initStatusViews()
    listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

  }

  //初始化各个状态
  private fun initStatusViews() {
    loadingAdapter = SingleViewAdapter(LoadingView(this).apply {
      layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })
    errorAdapter = SingleViewAdapter(
      ErrorView(this).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setLoadingListener {
          reloadData()
        }
      }

    )
    emptyAdapter = SingleViewAdapter(
      EmptyView(this).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      }
    )
  }

  /**
   * Masks requestCode to its low 16 bits and, when it equals 9, reloads answer detail.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if ((requestCode and 0xffff) == 9) {
      viewModel.loadAnswerDetail(moduleItem.id)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * When the module has loaded, progress is cached, uploaded and saved, and the caller receives
   * RESULT_MODULE.
   */
  override fun onBackPressed() {
    if (::moduleItem.isInitialized) {
      Top100LocalProgress.saveProgress(moduleItem.id, readProgressMap)
      //上报进度到后端
      saveReadingProgress(readProgressMap)
      saveViewState(moduleItem.id, lastReadId, listType, sortMode)
      setResult(RESULT_MODULE)
    }
    super.onBackPressed()
  }


  override fun onResume() {
    super.onResume()
    // Landing is tracked only when no article is open, so resuming inside an article is not
    // counted as a landing.
    if (!articleOpened) {
      //进入页面
      val viewType = when(pageType) {
        1 -> "dynasticHistoryLanding"
        2 -> "dynasticWorldLanding"
        else -> "topHundredLanding"
      }
      AnalysisApi.trackPage(this@Top100CategoryListActivity, viewType)
    }
  }

  /**
   * Reloads per-user answers and answer detail after login.
   */
  override fun onUserLogin(user: UserInfo?) {
    //登录成功刷新
    super.onUserLogin(user)
    viewModel.loadAnswerDetail(moduleItem.id)
    viewModel.loadAnswers(moduleItem.id)
  }

  /**
   * Called by the error view's retry. Before the module is known, it re-requests details by id;
   * afterwards it reloads answers, the list for the current sort and the current web page.
   */
  override fun reloadData() {
    if (!::moduleItem.isInitialized) {
      val item = intent.getSerializableExtra("module") as Top100Item?
      val moduleId = item?.id ?: intent.getIntExtra("moduleId", 0)
      viewModel.loadDetails(moduleId, pageType)
    }else{
      viewModel.loadAnswers(moduleItem.id)
      viewModel.loadAnswerDetail(moduleItem.id)
      if (sortMode == RANK_SORT) {
        viewModel.loadByRank(moduleItem.id)
      }else if(sortMode== TIME_SORT) {
        viewModel.loadByTime(moduleItem.id)
      }
      webFragment?.getCurrentWebFragment()?.reloadUrl()
    }
  }
  /**
   * Receives the readRate() result as a string; a non-numeric value makes toFloat throw. For
   * example, a stored 0.6 and a page value "0.4" keep 0.6. Only positive values are stored, and
   * each call reports, refreshes, caches and uploads the progress.
   */
  class ReadProgressCallback(private val activity: Top100CategoryListActivity) : UrlChangeListener {
    override fun onUrlChanged(value: String) {
      var progress = value.toFloat()
      if (activity.readProgressMap.containsKey(activity.currentArticleId)) {

        val existingProgress  = (activity.readProgressMap[activity.currentArticleId] ?: 0f)

        progress = maxOf(progress,existingProgress)
      }
      if(progress>0f){
        activity.readProgressMap[activity.currentArticleId] = progress
      }
      AnalysisApi.updateModParams(activity.webFragment!!, "content", "readProgress",progress.toString())
      activity.refreshProgress()
      Top100LocalProgress.saveProgress(activity.moduleItem.id, activity.readProgressMap)
      //上报进度到后端
      activity.saveReadingProgress(activity.readProgressMap)
    }

  }
}
