/*
 * Shows the signed-in user's public content as a pager of fragments under a custom tab strip with
 * per-tab count badges. initViews starts SearchViewModel.search for the current user and
 * subscribes to its status and result. A status of -1 switches to the error view, whose retry
 * searches again. Each result calls setupTabs, which builds the fragment list, checks it against
 * the tab titles and counts, attaches the pager adapter and tab views, and highlights the selected
 * title. The fragment class names from the latest setup are kept in the companion, so the
 * startAtTab helpers can turn a fragment type into a pager position for a later launch.
 */
package com.brimemex.dls.marble.moudle.user.content

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.BarUtils
import app.binding.MyContentBinding
import app.community.ContentStats
import app.core.UserSession
import app.feed2.SearchViewModel
import app.insight.InsightListFragment
import app.insight.PostListFragment
import app.insight.VideoListFragment
import app.insight.buildTabCounts
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.common.extensions.setTextColorRes
import com.brimemex.dls.marble.common.status_handler.EmptyViewWithTopBar
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import status.handler.StatusHandler

/**
 * description : 公开内容
 */
@StabilityInferred(parameters = 0)
class ContentActivity : BaseViewBindActivity<MyContentBinding>() {

    private lateinit var viewModel: SearchViewModel
    /**
     * Assigned in setupTabs; clearBadge finds a fragment's tab index by its position in this list.
     */
    lateinit var fragments: List<Fragment>
    private val tabIndexByPosition = HashMap<Int, Int>()
    private val badgeCounts = ArrayList<Int>()
    /**
     * Tab index to badge count, rebuilt from each search result in setupTabs.
     */
    var initialBadgeCounts = SparseIntArray()

    companion object {
        // Lives in the companion, so it is shared by every instance in the process. It stays null
        // until some setupTabs call has run, and it holds the names from the most recent one.
        private var fragmentClassNames: List<String>? = null
        private const val EXTRA_POSITION = "position"
        private const val MAX_BADGE_COUNT = 999
        private const val MAX_BADGE_TEXT = "999+"

        fun start(context: Context) {
            context.startActivity(Intent(context, ContentActivity::class.java))
        }

        // Falls back to position 0, the first tab, when no setup has stored the names yet or
        // UserContentFragment is not among them.
        fun startAtTabOne(context: Context) {
            val position = fragmentClassNames?.indexOfFirst {
                it == UserContentFragment::class.java.canonicalName
            }?.takeIf { it >= 0 } ?: 0
            context.startActivity(Intent(context, ContentActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
            })
        }

        // Same lookup as startAtTabOne, for InsightListFragment; a miss also gives position 0.
        fun startAtTabTwo(context: Context) {
            val position = fragmentClassNames?.indexOfFirst {
                it == InsightListFragment::class.java.canonicalName
            }?.takeIf { it >= 0 } ?: 0
            context.startActivity(Intent(context, ContentActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
            })
        }

        // Same lookup for VideoListFragment; a miss gives position 0.
        fun startAtTabThree(context: Context) {
            val position = fragmentClassNames?.indexOfFirst {
                it == VideoListFragment::class.java.canonicalName
            }?.takeIf { it >= 0 } ?: 0
            context.startActivity(Intent(context, ContentActivity::class.java).apply {
                putExtra(EXTRA_POSITION, position)
            })
        }
    }

    override fun createStatusHandler(): StatusHandler {
        val sh = super.createStatusHandler()
        val errorView = ErrorViewWithTopBar(this)
                .apply {
                    // Retry re-runs the search with the current user id, read again at tap time.
                    setLoadingListener {
                        val userId = UserSession.getInstance().userInfo?.userId
                        viewModel.search(userId)
                    }
                    setErrorTip(getString(R.string.error_load_fail))
                }
        sh.setErrorView(errorView)
        // The empty view shows a blank title and hides its event text, leaving only the
        // empty-content tip.
        val emptyView = EmptyViewWithTopBar(this).apply {
            setTopbarMainTitle("")
            setEventTextVisibility(View.GONE)
            setEmptyTip(getString(R.string.empty_public_content))
        }
        sh.setEmptyView(emptyView)
        return sh
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTranslucent(window)
        bind.ivBack.setOnClickListener {
            finish()
        }
        // Without user info, neither the search nor the observers are started, so the screen keeps
        // its initial state.
        val userInfo = UserSession.getInstance().userInfo ?: return
        viewModel.search(userInfo.userId)

        observe()
    }

    private fun observe() {
        viewModel.searchStatus.observe(this) {
            // Only -1 is treated as an error here; any other status value is ignored by this
            // observer.
            if (it == -1) {
                showError()
            }
        }
        viewModel.searchResult.observe(this) {
            // Content is shown before the null check, so a null result leaves the content state
            // visible but sets up no tabs.
            showContent()
            setupTabs(it ?: return@observe)
        }
    }

    private fun resetTabTextColors() {
        val tabCount = bind.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabItem = bind.tabLayout.getTabAt(i)
            val tv = tabItem?.customView?.findViewById<TextView>(R.id.tv_title)
            tv?.setTextColor(ResUtils.getColor(R.color.text_color_sub_content))
        }
    }

    /**
     * Returns null when there is no user info or reading it throws, which makes setupTabs stop
     * early. The fragment order must match the mine_content_title array, because position i pairs
     * fragment i with title i. filterNotNull drops any null entries from the chain.
     */
    private fun createFragments(): List<Fragment>? {
        val args = runCatching {
            if(UserSession.getInstance().hasUserInfo()) UserSession.getInstance().userInfo?.userId else null
        }.getOrNull() ?:return null
        return VideoListFragment().createFragmentList(
                PostListFragment()
        ).appendFragment(
                UserContentFragment.newInstance(args, true)
        ).appendFragment(
                InsightListFragment()
        ).appendFragment(CommentListFragment.create())
                .appendFragment(UserContentFragment2.newInstance(args, true)).filterNotNull()
    }

    @SuppressLint("InflateParams")
    private fun createTabView(title: String, count: Int): View {
        return LayoutInflater.from(this)
                .inflate(R.layout.layout_person_tab, null)
                .apply {
                    val titleTv = findViewById<TextView>(R.id.tv_title)
                    val countTv = findViewById<TextView>(R.id.tv_count)

                    titleTv.text = title
                    // 1000 shows "999+" and 999 shows "999"; the count view is hidden for zero or
                    // negative counts.
                    countTv.text = if (count > MAX_BADGE_COUNT) MAX_BADGE_TEXT else count.toString()
                    countTv.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
    }

    private fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.mine_content_title)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "contentPage")
    }

    private fun setupTabs(data: ContentStats) {
        val fs = createFragments() ?: return
        this@ContentActivity.fragments = fs
        // The names are stored before the size checks below, so they are updated even when a check
        // then throws.
        Companion.fragmentClassNames= this.fragments.map { it.javaClass.canonicalName }
        val tabs = getTabTitles()
        initialBadgeCounts = data.buildTabCounts(tabs)
        // Fragments, titles and counts are matched by index. A length mismatch throws instead of
        // building a pager with misaligned tabs.
        if (fs.size != tabs.size) {
            throw IllegalArgumentException("tabs size must match fragments num")
        }
        if (tabs.size != initialBadgeCounts.size()) {
            throw IllegalArgumentException("tabs size must match tab counts sparseIntArray")
        }
        bind.viewPager.let {
            it.adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, fs, tabs)
            // A limit equal to the tab count keeps every page's fragment alive when switching
            // tabs.
            it.offscreenPageLimit = tabs.size
            // The position comes from the startAtTab helpers and defaults to the first tab.
            // Passing false jumps to it without a scroll animation.
            it.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0), false)
        }
        bind.tabLayout.let {
            it.setupWithViewPager(bind.viewPager)
            it.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.TabItem?) {
                    if (tab == null) return
                    // Every title is reset to the sub-content color first, so only the newly
                    // selected tab stays highlighted. The analytics event logs the selected tab's
                    // title.
                    resetTabTextColors()
                    tab.customView?.findViewById<TextView>(R.id.tv_title)?.setTextColorRes(R.color.text_color_important)
                    AnalysisApi.clickModItem(this@ContentActivity, "", "feedTab", "tabName", tabs[tab.position])
                }

                override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                }

                override fun onTabReselected(tab: XTabLayout.TabItem?) {
                }
            })
        }
        tabs.forEachIndexed { index, title ->
            val count = initialBadgeCounts.get(index)
            bind.tabLayout.getTabAt(index)?.setCustomView(createTabView(title, count))
        }
        // The current tab's title starts out highlighted.
        bind.tabLayout.getTabAt(bind.viewPager.currentItem)?.customView?.findViewById<TextView>(R.id.tv_title)?.setTextColorRes(R.color.text_color_important)
    }

    /**
     * Maps a position to a tab index through tabIndexByPosition and returns when there is no
     * entry. The stored count drops by one; for example, 5 becomes 4. If the previous count was
     * over 999, the text stays "999+".
     */
    fun decrementBadge(position: Int) {
        val tabIndex = tabIndexByPosition[position] ?: -1
        if (tabIndex < 0) return
        bind.tabLayout.getTabAt(tabIndex)?.customView?.findViewById<TextView>(R.id.tv_count)
                ?.let { counter ->
                    val previous = badgeCounts[tabIndex]
                    badgeCounts[tabIndex] = previous - 1
                    counter.text = if (previous > MAX_BADGE_COUNT) MAX_BADGE_TEXT else badgeCounts[tabIndex].toString()
                }
    }

    /**
     * Matches the fragment against fragments with indexOf; a fragment not in the list leaves every
     * badge unchanged. Otherwise that tab's count text is blanked and hidden.
     */
    fun <T : Fragment> clearBadge(fragment: T) {
        val index = fragments.indexOf(fragment)
        if (index == -1) return
        bind.tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tv_count)?.let {
            it.text = ""
            it.visibility = View.GONE
        }
    }
}
