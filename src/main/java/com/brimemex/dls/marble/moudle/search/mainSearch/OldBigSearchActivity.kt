/*
 * Shows search results for one keyword across seven tabs, each backed by a fragment that is looked
 * up by its tag, hidden or shown rather than replaced, and capped at STARTED while hidden. The
 * keyword arrives as the "searchContent" extra put by actionStart; initDatas reads it, and
 * initViews then calls showSearchContent, which runs search to build the shared argument bundle,
 * drop the old fragments and open the tab picked by the "initPage" extra. A stack of tab tags
 * records the order of visited tabs so back steps through them. Tapping the search box opens
 * another search screen that carries the current tab's index.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch

import activity.ActivityTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.search.article.SearchArticleFragment
import app.binding.BigSearchBinding2
import searchbook.SearchBookFragment
import app.search.callback.SearchResultTypeCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.SearchLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.search.pub.ui.SearchActivity
import search.community.ui.SearchResultCommunityFragment
import search.image.SearchImageFragment
import app.search.result2.SearchResultFragment
import app.search.result.SearchResultFragment as OverallSearchFragment
import searchuser.SearchUserFragment
import app.util.BarUtils
import app.util.KeyboardUtils
import app.util.ResUtils
import java.util.Stack

class OldBigSearchActivity : BaseViewBindActivity<BigSearchBinding2>(), SearchResultTypeCallback {
    /**
     * Holds every fragment this activity adds through showFragment, so hiding and removal can walk
     * them without asking the FragmentManager.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Arguments handed to each fragment created by showFragment; search assigns it, and it must
     * run before any tab is shown or the lateinit access throws.
     */
    lateinit var bundle: Bundle

    /**
     * The top entry is the tag of the current tab, and currentFragment reads it; search clears it,
     * and show*Tab(true) pushes onto it.
     */
    private val tabHistory = Stack<String>() // 使用栈记录标签页历史


    // Remove all added fragments
    private fun removeAllFragments4() {
        // Only fragments recorded in the list are removed, in one transaction.
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        for (fragment in fragments) {
            transaction.remove(fragment)
        }
        transaction.commit()
        fragments.clear() // Clear the local list after removal
    }

    // Display the search content and trigger the search
    private fun showSearchContent(text: String) {
        // The hint comes from mSearchContent rather than text; initViews passes mSearchContent, so
        // both are the same there.
        bind.searchLayout.setHint(mSearchContent)
        search(text)
    }

    /**
     * Called by the overall fragment once showOverallTab registers this activity; each result type
     * opens its tab and records it in history, and any unlisted type opens the community tab.
     */
    override fun onResultTypeSelected(resultType: SearchResultType) {
        when (resultType) {
            SearchResultType.ITEM -> showItemTab(true)
            SearchResultType.BOOK -> showBookTab(true)
            SearchResultType.ARTICLE -> showArticleTab(true)
            SearchResultType.IMAGE -> showPicTab(true)
            SearchResultType.USER -> showUserTab(true)
            SearchResultType.COMMUNITY -> showCommunityTab(true)
            else -> {
                showCommunityTab(true)
            }
        }
    }

    fun search(keyword: String) {
        // A fresh bundle per search, so fragments created for this keyword all share one argument
        // bundle.
        bundle = Bundle()
        bundle.putString("keyword", keyword)

        resetTabStyles()
        tabHistory.clear()


        // Old fragments go before the first tab is shown, so showFragment builds new instances
        // with the new bundle.
        removeAllFragments4()

        // Index order 0 to 6 (overall, item, book, article, pic, user, community) matches the
        // index initViews writes when opening the secondary search; unknown values fall back to
        // overall.
        when (intent.getIntExtra("initPage", 0)) {
            0 -> showOverallTab(true)
            1 -> showItemTab(true)
            2 -> showBookTab(true)
            3 -> showArticleTab(true)
            4 -> showPicTab(true)
            5 -> showUserTab(true)
            6 -> showCommunityTab(true)
            else -> showOverallTab(true)
        }

        bind.tabAll.setOnClickListener {
            // A visible divider marks the selected tab, so clicking it again is ignored and no
            // duplicate history entry or click event is recorded; every tab listener below follows
            // the same pattern.
            if (bind.dividerAll.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "all")
            showOverallTab(true)
        }

        bind.tabEntry.setOnClickListener {
            if (bind.dividerEntry.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "item")
            showItemTab(true)
        }

        bind.tabBook.setOnClickListener {
            if (bind.dividerBook.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "book")
            showBookTab(true)
        }

        bind.tabArticle.setOnClickListener {
            if (bind.dividerArticle.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "article")
            showArticleTab(true)
        }

        bind.tabPic.setOnClickListener {
            if (bind.dividerPic.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "pic")
            showPicTab(true)
        }

        bind.tabUser.setOnClickListener {
            if (bind.dividerUser.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "user")
            showUserTab(true)
        }

        bind.tabCommunity.setOnClickListener {
            if (bind.dividerCommunity.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            AnalysisApi.clickModItem(currentFragment, "topBar", "community")
            showCommunityTab(true)
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The extra must be present; actionStart always puts it, and a missing one throws here.
        mSearchContent = intent.getStringExtra("searchContent")!!

    }

    lateinit var mSearchContent: String

    override fun initViews(savedInstanceState: Bundle?) {
        removeAllFragments()

        BarUtils.makeStatusBarTranslucent(window)

        bind.imgBack.setOnClickListener {
            AnalysisApi.clickModItem(currentFragment, "topBar", "back")
            onBackPressed()
        }
        // Made non-focusable so a tap opens the secondary search screen instead of editing text in
        // place.
        bind.searchLayout.exitTextView.isFocusable = false
        bind.searchLayout.exitTextView.setOnClickListener {
            AnalysisApi.clickModItem(currentFragment, "topBar", "search")
            val secondarySearchBundle = Bundle()
            // Passes the index of the tab on screen so the secondary search can reopen on it,
            // using the same numbering search reads from "initPage"; for example a visible
            // SearchBookFragment gives 2.
            secondarySearchBundle.putInt(
                "initPage",
                when (this@OldBigSearchActivity.currentFragment) {
                    is OverallSearchFragment -> 0

                    is SearchResultFragment -> 1

                    is SearchBookFragment-> 2

                    is SearchArticleFragment -> 3

                    is SearchImageFragment -> 4

                    is SearchUserFragment -> 5

                    is SearchResultCommunityFragment -> 6
                    else -> 0
                }
            )

            SearchActivity.action(this, 0, 1)
                .setSearchStr(mSearchContent)
                .setExtras(secondarySearchBundle)
                .start()
        }

        bind.searchLayout.setSearchLayoutListener(object :
            SearchLayout.SearchLayoutListener {
            override fun onFocusChanged(isFocused: Boolean) {}


            override fun onTextChange(content: String) {

            }

            override fun onSearchSubmit(content: String) {

            }

            // A forward animation returns without acting; otherwise the cancel click is logged and
            // both this screen and SearchActivity are finished through ActivityTracker.
            override fun onCancelSearch(animForward: Boolean) {
                if (animForward) {
                    return
                }
                AnalysisApi.clickModItem(currentFragment, "topBar", "cancel")
                ActivityTracker.getInstance().finishActivity(OldBigSearchActivity::class.java)
                ActivityTracker.getInstance().finishActivity(SearchActivity::class.java)
            }
        })
        showSearchContent(mSearchContent)
    }

    override fun getTopbarID(): Int {
        return 0
    }



    override fun onBackPressed() {
        // With one or no entries there is no earlier tab, so back leaves the activity.
        if (tabHistory.size <= 1) {
            super.onBackPressed()

        } else {
            // Example: history OVERALL, BOOK, USER; back pops USER and shows BOOK with false so it
            // is not pushed again, leaving OVERALL, BOOK.
            tabHistory.pop()
            val previousTab: String? = tabHistory.peek()
            previousTab?.let {
                when (it) {
                    TAB_OVERALL -> showOverallTab(false)
                    TAB_ITEM -> showItemTab(false)
                    TAB_BOOK -> showBookTab(false)
                    TAB_ARTICLE -> showArticleTab(false)
                    TAB_PIC -> showPicTab(false)
                    TAB_USER -> showUserTab(false)
                    TAB_COMMUNITY -> showCommunityTab(false)
                    else -> showOverallTab(false)
                }
            } ?: showOverallTab(false)
        }

    }

    override fun onFinish() {
        super.onFinish()
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0) //去掉切换动画。



    }

    override fun onResume() {
        super.onResume()
        // Hides any keyboard left open, for example after returning from the secondary search.
        KeyboardUtils.hideKeyboard(bind.searchLayout.windowToken) //关闭键盘
    }



    // Reset the styles of all tabs and hide the underlines
    fun resetTabStyles() {
        // All tabs go to the gray normal style and all dividers become invisible; highlightTab
        // then marks one, and divider visibility is what the click listeners read as the selected
        // state.
        bind.tabAll.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tabEntry.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabEntry.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tabBook.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabBook.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tabArticle.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabArticle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tabPic.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabPic.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tabUser.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabUser.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.tabCommunity.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tabCommunity.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        bind.dividerAll.visibility = View.INVISIBLE
        bind.dividerEntry.visibility = View.INVISIBLE
        bind.dividerBook.visibility = View.INVISIBLE
        bind.dividerArticle.visibility = View.INVISIBLE
        bind.dividerPic.visibility = View.INVISIBLE
        bind.dividerUser.visibility = View.INVISIBLE
        bind.dividerCommunity.visibility = View.INVISIBLE
    }

    // Get the fragment of the tab on top of the history
    val currentFragment: Fragment
        get() = supportFragmentManager.findFragmentByTag(tabHistory.peek())!!

    // Hide all visible fragments
    fun hideVisibleFragments() {
        // Collect the visible fragments first
        val visibleFragments = ArrayList<Fragment>()
        // Visible fragments are gathered first, then each is hidden in its own transaction.
        for (fragment in fragments) {
            if (!fragment.isHidden) {
                visibleFragments.add(fragment)
            }
        }
        for (fragment in visibleFragments) {
            supportFragmentManager.beginTransaction()
                .hide(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commit()
        }
    }

    fun showOverallTab(manageHistory: Boolean) {
        resetTabStyles()
        highlightTab(bind.tabAll, bind.dividerAll)
        // The callback is set on every show so result-type selection in the overall fragment
        // always routes to onResultTypeSelected.
        val fragment = showFragment(TAB_OVERALL, OverallSearchFragment::class.java)
        (fragment as OverallSearchFragment).setResultTypeCallback(this@OldBigSearchActivity)
        // Pushed only when manageHistory is true; onBackPressed passes false because it is
        // revisiting a tab already on the stack.
        if (manageHistory) tabHistory.push(TAB_OVERALL)
    }

    fun showArticleTab(manageHistory: Boolean) {
        resetTabStyles()

        highlightTab(bind.tabArticle, bind.dividerArticle)

        // Show and select TAB_ARTICLE
        (showFragment(TAB_ARTICLE, SearchArticleFragment::class.java))
        if (manageHistory) tabHistory.push(TAB_ARTICLE)

    }

    fun showBookTab(manageHistory: Boolean) {
        resetTabStyles()
        highlightTab(bind.tabBook, bind.dividerBook)

        // Show and select TAB_BOOK
        (showFragment(TAB_BOOK, SearchBookFragment::class.java))
        if (manageHistory) tabHistory.push(TAB_BOOK)

    }

    fun showPicTab(manageHistory: Boolean) {
        resetTabStyles()


        highlightTab(bind.tabPic, bind.dividerPic)

        // Show and select TAB_PIC
        (showFragment(TAB_PIC, SearchImageFragment::class.java))
        if (manageHistory) tabHistory.push(TAB_PIC)
    }

    fun showUserTab(manageHistory: Boolean) {
      resetTabStyles()


        highlightTab(bind.tabUser, bind.dividerUser)

        // Show and select TAB_USER
     (  showFragment(TAB_USER, SearchUserFragment::class.java))
        if (manageHistory) tabHistory.push(TAB_USER)

    }

    fun showCommunityTab(manageHistory: Boolean) {
        resetTabStyles()


        highlightTab(bind.tabCommunity, bind.dividerCommunity)

        // Show and select TAB_COMMUNITY
        ( showFragment(TAB_COMMUNITY, SearchResultCommunityFragment::class.java))
        if (manageHistory) tabHistory.push(TAB_COMMUNITY)

    }

    // Highlight the selected tab
    fun highlightTab(tab: TextView, divider: View) {
        // Dark bold text plus a visible divider marks the selected tab; callers reset all tabs
        // first so only one is marked.
        tab.setTextColor(ResUtils.getColor(R.color.text_1e))
        tab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        divider.visibility = View.VISIBLE

    }

    fun showItemTab(manageHistory: Boolean) {
        resetTabStyles()

        highlightTab(bind.tabEntry, bind.dividerEntry)

        // Show and select TAB_ITEM
      ( showFragment(TAB_ITEM, SearchResultFragment::class.java))
        if (manageHistory) tabHistory.push(TAB_ITEM)

    }

    fun showFragment(tag: String, fragmentClass: Class<out Fragment>): Fragment {
        // Every visible fragment is hidden before the requested one is shown, so only one tab's
        // fragment is on screen.
        hideVisibleFragments()

        // The tag is the lookup key, so each tag gets one instance per search and later visits
        // reuse it.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) {
            // A new fragment is built through its no-argument constructor, gets the shared bundle
            // and is recorded in fragments so later hides and removals include it.
            fragment = fragmentClass.newInstance()
            fragment.arguments = bundle
            transaction.add(R.id.container, fragment, tag)
            fragments.add(fragment)
        } else {
            transaction.show(fragment)  // Show the existing fragment
            // A reused fragment was capped at STARTED when hidden, so its cap is raised to RESUMED
            // again.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
        // commit is asynchronous, so the add, show or hide runs after this method returns.
        transaction.commit()

        return fragment
    }

    companion object {

        /**
         * Each value serves both as the fragment tag in the FragmentManager and as the entry kept
         * in tabHistory.
         */
        const val TAB_OVERALL: String = "OVERALL"
        const val TAB_ITEM: String = "ITEM"
        const val TAB_BOOK: String = "BOOK"
        const val TAB_ARTICLE: String = "ARTICLE"
        const val TAB_PIC: String = "PIC"
        const val TAB_USER: String = "USER"
        const val TAB_COMMUNITY: String = "COMMUNITY"

        @JvmStatic
        fun actionStart(context: Context, searchContent: String, lastIntent: Intent) {
            // Extras from the previous screen, such as "initPage", are copied so search can open
            // the requested tab.
            val extras = lastIntent.extras
            val newIntent = Intent(context, OldBigSearchActivity::class.java)
            if (extras != null) {
                newIntent.putExtras(extras)
            }
            // Set after the copy, so it replaces any "searchContent" already in the copied extras.
            newIntent.putExtra("searchContent", searchContent)
            context.startActivity(newIntent)
            // The slide transition can only be set when the caller is an Activity; other contexts
            // start without it.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }
}
