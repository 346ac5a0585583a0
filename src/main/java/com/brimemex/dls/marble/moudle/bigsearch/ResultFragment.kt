/*
 * Hosts the search results screen: a row of eight tabs, each backed by a child fragment in one
 * container. A tab click, a search, or a result type picked inside the overall results leads to a
 * show method. That method restyles the tabs and calls switchToFragment, which hides every visible
 * child and then shows or creates the child stored under the tab's tag. The tabStack field records
 * the tabs that were opened, and search() reopens the most recent one with the new keyword. In the
 * learning-machine configuration only the overall results are shown, and the other tabs are
 * removed from the layout.
 */
package com.brimemex.dls.marble.moudle.bigsearch

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.prefs.config.AppInitManager
import app.search.callback.SearchResultTypeCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import app.search.result.SearchResultFragment as OverallSearchFragment
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.video.ui.VideoSearchResultFragment
import app.binding.FragmentBigsearchResultBinding
import app.search.article.SearchArticleFragment
import searchbook.SearchBookFragment
import search.community.ui.SearchResultCommunityFragment
import search.image.SearchImageFragment
import app.search.result2.SearchResultFragment
import searchuser.SearchUserFragment
import app.util.ResUtils
import java.util.Stack

/**
 * Implements SearchResultTypeCallback so that the overall results child can ask this host to
 * switch tabs; see onResultTypeSelected.
 */
class ResultFragment: BaseViewBindFragment<FragmentBigsearchResultBinding>(),
  SearchResultTypeCallback {
  /**
   * Each TAB_ value serves two purposes: it is the fragment tag in childFragmentManager and it is
   * the entry pushed onto tabStack.
   */
  companion object {
    const val TAB_OVERALL = "OVERALL"
    const val TAB_ITEM = "ITEM"
    const val TAB_BOOK = "BOOK"
    const val TAB_ARTICLE = "ARTICLE"
    const val TAB_PIC = "PIC"
    const val TAB_USER = "USER"
    const val TAB_COMMUNITY = "COMMUNITY"
    const val TAB_VIDEO = "VIDEO"
    /**
     * Passed to AnalysisApi.showHolderItem in onResume, together with the current keyword.
     */
    const val SEARCH_LIST_TAG = "searchList"
  }

  @JvmField
  var keyword = ""
  /**
   * Holds every child that switchToFragment created. hideVisibleFragments iterates over it, and
   * removeAllFragments empties it.
   */
  private val fragments = ArrayList<Fragment>()
  /**
   * Each show call with stack = true pushes its tag. search() reads only the top entry and then
   * clears the stack, and getCurrentFragment peeks at it.
   */
  private val tabStack = Stack<String>()
  /**
   * Set only by search(). Before the first search, switchToFragment builds a bundle from the
   * current keyword instead.
   */
  private lateinit var bundle: Bundle
  /**
   * Every tab label gets its own click handler. The indicator under a tab doubles as that tab's
   * "selected" flag.
   */
  override fun initViews(view: View?, savedInstanceState: Bundle?) {
    bind.allTab.setOnClickListener(::onAllClick)
    bind.entryTab.setOnClickListener(::onItemClick)
    bind.bookTab.setOnClickListener(::onBookClick)
    bind.articleTab.setOnClickListener(::onArticleClick)
    bind.picTab.setOnClickListener(::onPicClick)
    bind.userTab.setOnClickListener(::onUserClick)
    bind.communityTab.setOnClickListener(::onCommunityClick)
    bind.videoTab.setOnClickListener(::onVideoClick)
    // 初始化页面切换逻辑
  }

  override fun loadData(bundle: Bundle?) {

  }

  private fun onAllClick(v: View) {
    // A visible indicator means this tab is already selected. The early return skips the analytics
    // event and also avoids pushing a duplicate tag.
    if (bind.allIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","all")
    // 更新当前状态
    showOverall(true)
  }

  private fun onItemClick(v: View) {
    if (bind.entryIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","item")
    // 更新当前状态
    showItem(true)
  }

  private fun onBookClick(v: View) {
    if (bind.bookIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","book")
    // 更新当前状态
    showBook(true)
  }

  private fun onArticleClick(v: View) {
    if (bind.articleIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","article")
    // 更新当前状态
    showArticle(true)
  }

  private fun onPicClick(v: View) {
    if (bind.picIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","pic")
    // 更新当前状态
    showPic(true)
  }

  private fun onUserClick(v: View) {
    if (bind.userIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","user")
    showUser(true)
  }

  private fun onCommunityClick(v: View) {
    if (bind.communityIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","community")
    showCommunity(true)
  }

  private fun onVideoClick(v: View) {
    if (bind.videoIndicator.visibility == View.VISIBLE)
      return
    AnalysisApi.clickModItem(this,"topBar","video")
    showVideo(true)
  }

  /**
   * Uses commitNow, so the children are gone before search() calls a show method. Without it,
   * findFragmentByTag in switchToFragment could still find an old child and show it with the
   * previous keyword instead of creating a new one.
   */
  private fun removeAllFragments() {
    val transaction = childFragmentManager.beginTransaction()
    for (fragment in fragments) {
      transaction.remove(fragment)
    }
    fragments.clear()
    // Also removes whatever child the container currently holds, even if it is not tracked in
    // fragments.
    childFragmentManager.findFragmentById(R.id.container)?.let {
      transaction.remove(it)
    }
    transaction.commitNow()
  }

  /**
   * 重置所有tab选中样式
   */
  private fun resetTabStyles() {
    bind.allTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.allTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.entryTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.entryTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.bookTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.bookTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.articleTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.articleTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.picTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.picTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.userTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.userTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.communityTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.communityTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    bind.videoTab.setTextColor(ResUtils.getColor(R.color.text_6D))
    bind.videoTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    // INVISIBLE rather than GONE keeps each indicator's space in the layout. The click handlers
    // rely on this state, because only the selected tab ends up VISIBLE.
    bind.allIndicator.visibility = View.INVISIBLE
    bind.entryIndicator.visibility = View.INVISIBLE
    bind.bookIndicator.visibility = View.INVISIBLE
    bind.articleIndicator.visibility = View.INVISIBLE
    bind.picIndicator.visibility = View.INVISIBLE
    bind.userIndicator.visibility = View.INVISIBLE
    bind.communityIndicator.visibility = View.INVISIBLE
    bind.videoIndicator.visibility = View.INVISIBLE
  }

  /**
   * Visible children are collected first and hidden afterwards. Each hidden child has its max
   * lifecycle capped at STARTED, so only the child that is shown next stays RESUMED.
   */
  private fun hideVisibleFragments() {
    val handledFragments = ArrayList<Fragment>()
    for (fragment in fragments) {
      if (fragment.isHidden.not())
        handledFragments.add(fragment)
    }
    for (fragment in handledFragments) {
      // Each hide is a separate asynchronous commit, queued before the transaction that
      // switchToFragment commits next.
      childFragmentManager.beginTransaction()
        .hide(fragment)
        .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        .commit()
    }
  }

  /**
   * Returns the child stored under the tag, creating it on first use. The !! cannot fail, because
   * fragment is either found or freshly assigned.
   */
  private fun switchToFragment(tag: String, fragmentClazz: Class<out Fragment>): Fragment {
    hideVisibleFragments()
    var fragment = childFragmentManager.findFragmentByTag(tag)
    val transaction = childFragmentManager.beginTransaction()
    if (fragment == null) {
      // Uses reflection, so every tab class needs a public no-argument constructor.
      fragment = fragmentClazz.newInstance().also {
        // After a search, every child created shares the same Bundle instance, which holds the
        // "keyword" key. Before any search, each child gets its own bundle built from keyword.
        it.arguments = if (::bundle.isInitialized) bundle else Bundle().apply { putString("keyword", keyword) }
      }
      transaction.add(R.id.container, fragment, tag)
      fragments.add(fragment)
    } else {
      // Reshowing an existing child lifts its cap back to RESUMED, undoing the STARTED cap that
      // hideVisibleFragments applied.
      transaction.show(fragment)
      transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    }
    // This is an asynchronous commit, so the returned instance may not be attached yet when the
    // caller uses it.
    transaction.commit()
    return fragment!!
  }

  /**
   * Every show method follows the same pattern. It clears all tab styles, marks its own tab bold
   * with the text_1e colour, makes its indicator visible, swaps in its child, and pushes its tag
   * only when stack is true.
   */
  private fun showOverall(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.allTab
    val currentIndicator = bind.allIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    val fragment = switchToFragment(TAB_OVERALL, OverallSearchFragment::class.java)
    (fragment as OverallSearchFragment).setResultTypeCallback(this)
    if (stack)
      tabStack.push(TAB_OVERALL)
  }

  private fun showItem(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.entryTab
    val currentIndicator = bind.entryIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_ITEM, SearchResultFragment::class.java)
    if (stack)
      tabStack.push(TAB_ITEM)
  }

  private fun showBook(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.bookTab
    val currentIndicator = bind.bookIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_BOOK, SearchBookFragment::class.java)
    if (stack)
      tabStack.push(TAB_BOOK)
  }

  private fun showArticle(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.articleTab
    val currentIndicator = bind.articleIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_ARTICLE, SearchArticleFragment::class.java)
    if (stack)
      tabStack.push(TAB_ARTICLE)
  }

  private fun showPic(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.picTab
    val currentIndicator = bind.picIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_PIC, SearchImageFragment::class.java)
    if (stack)
      tabStack.push(TAB_PIC)
  }

  private fun showUser(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.userTab
    val currentIndicator = bind.userIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_USER, SearchUserFragment::class.java)
    if (stack)
      tabStack.push(TAB_USER)
  }

  /**
   * Throws EmptyStackException if no tab has been pushed, for example after showOverallOnly, which
   * pushes nothing. The !! throws if no child is registered under the top tag.
   */
  fun getCurrentFragment(): Fragment {
    return childFragmentManager.findFragmentByTag(tabStack.peek())!!
  }

  private fun showCommunity(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.communityTab
    val currentIndicator = bind.communityIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_COMMUNITY, SearchResultCommunityFragment::class.java)
    if (stack)
      tabStack.push(TAB_COMMUNITY)
  }

  fun showVideo(stack: Boolean) {
    resetTabStyles()
    val currentTab = bind.videoTab
    val currentIndicator = bind.videoIndicator
    currentTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    currentTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    currentIndicator.visibility = View.VISIBLE
    switchToFragment(TAB_VIDEO, VideoSearchResultFragment::class.java)
    if (stack)
      tabStack.push(TAB_VIDEO)
  }

  /**
   * The order matters. The bundle must be set before the show call, so that new children receive
   * the new keyword. removeAllFragments must finish first, so that the show call creates children
   * instead of reusing old ones.
   */
  fun search(keyword: String) {
    this.keyword = keyword
    this.bundle = Bundle().apply { putString("keyword", keyword) }
    resetTabStyles()
    removeAllFragments()
    if (tabStack.isEmpty()) {
      // If the config has not loaded yet (null), the full tab bar is used.
      val config = AppInitManager.configLiveData.value
      if (config != null && config.isLearningMachine) {
        // This branch pushes nothing, so the next search takes the empty-stack path again and
        // re-reads the config.
        showOverallOnly()
      } else {
        showOverall(true)
      }
    } else {
      // Only the last tab survives a new search. For example, a stack of [OVERALL, BOOK] gives top
      // BOOK; the stack is cleared, and showBook pushes again, leaving [BOOK].
      val top = tabStack.peek()
      tabStack.clear()
      // Every tag pushed in this class is one of the eight TAB_ constants, so one branch always
      // matches.
      when (top) {
        TAB_OVERALL -> showOverall(true)
        TAB_PIC -> showPic(true)
        TAB_ARTICLE -> showArticle(true)
        TAB_BOOK -> showBook(true)
        TAB_ITEM -> showItem(true)
        TAB_USER -> showUser(true)
        TAB_VIDEO -> showVideo(true)
        TAB_COMMUNITY -> showCommunity(true)
      }
    }
  }

  /**
   * Called by the overall child. Each call pushes a tag, so the stack grows until the next search
   * clears it.
   */
  override fun onResultTypeSelected(resultType: SearchResultType?) {
    // 更新对应的 tab
    when (resultType) {
      SearchResultType.ITEM -> {
        showItem(true)
      }

      SearchResultType.BOOK -> {
        showBook(true)
      }

      SearchResultType.ARTICLE -> {
        showArticle(true)
      }

      SearchResultType.USER -> {
        showUser(true)
      }

      SearchResultType.COMMUNITY -> {
        showCommunity(true)
      }

      SearchResultType.IMAGE -> {
        showPic(true)
      }

      SearchResultType.VIDEO -> {
        showVideo(true)
      }

      else -> {
        showItem(true)
      }
    }
  }

  /**
   * Emptying the stack makes the next search pick its default tab from the config again. The
   * method always returns false.
   */
  fun clearTabStack():Boolean {
    tabStack.clear()
    return false
  }

  /**
   * 学习机销驳内需要展示搜索结果第一页的融合页即可，不需要展示Tab
   */
  fun showOverallOnly() {
    // GONE indicators are not VISIBLE, so onAllClick would not return early. Disabling allTab
    // below keeps that handler from running.
    bind.allIndicator.visibility = View.GONE
    bind.entryIndicator.visibility = View.GONE
    bind.bookIndicator.visibility = View.GONE
    bind.articleIndicator.visibility = View.GONE
    bind.picIndicator.visibility = View.GONE
    bind.userIndicator.visibility = View.GONE
    bind.communityIndicator.visibility = View.GONE
    bind.videoIndicator.visibility = View.GONE

    bind.allTab.isEnabled = false
    bind.articleTab.visibility = View.GONE
    bind.bookTab.visibility = View.GONE
    bind.picTab.visibility = View.GONE
    bind.entryTab.visibility = View.GONE
    bind.communityTab.visibility = View.GONE
    bind.userTab.visibility = View.GONE
    bind.videoTab.visibility = View.GONE
    // resetTabStyles is not called on this path, so the all tab is styled as selected directly.
    bind.allTab.setTextColor(ResUtils.getColor(R.color.text_1e))
    bind.allTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    val fragment = switchToFragment(TAB_OVERALL, OverallSearchFragment::class.java)
    (fragment as OverallSearchFragment).setResultTypeCallback(this)
  }

  override fun onResume() {
    super.onResume()
    // Reports the results list with the current keyword on every resume, including when returning
    // from another screen.
    AnalysisApi.showHolderItem(this, SEARCH_LIST_TAG, "query", keyword)
  }
}
