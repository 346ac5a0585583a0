/*
 * Hosts a search screen that switches among three layout-declared fragments: a history and
 * hot-word panel, a suggestion list and a result page. Text from the search bar goes to
 * SearchPresenter, which answers through showHistory with code 0 for history or 1 for suggestions,
 * routed to showResultPage or showSuggestions. Submitting, tapping history or opening with
 * searchContent ends in search, which shows results and hides the other two. initViews reads
 * hintText and searchContent, so it relies on initDatas having stored the intent extras first.
 */
package com.brimemex.dls.marble.moudle.bigsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.BigSearchBinding
import app.indicator.StateGatedRunnable
import app.search.hotword.HotWordRepository
import app.search.mvp.SearchContract
import app.search.presenter.SearchPresenter
import app.search2.SearchListener
import app.util.BarUtils
import app.util.KeyboardUtils
import app.util.ResUtils
import app.util.StringUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord
import com.brimemex.dls.marble.moudle.bigsearch.view.BigSearchSearchLayout
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo

class BigSearchActivity : BaseViewBindActivity<BigSearchBinding>(), SearchListener, SearchContract.SearchView {

    var hotWords: List<HotWord>? = null
    /**
     * Picks the hot word used for the hint and the fallback keyword; it is indexed without a
     * bounds check, so it must lie in 0 until hotWords.size whenever the list is non-empty.
     */
    var index: Int = 0
    var hintText: String? = null
    var searchContent: String = ""
    val searchPresenter by lazy { SearchPresenter(this, 0, null) }
    /**
     * Each lookup casts with as, so first access throws if the layout has no fragment of that type
     * under the id.
     */
    val historyFragment by lazy { supportFragmentManager.findFragmentById(R.id.historyFragment) as HistoryFragment }
    val sugFragment by lazy { supportFragmentManager.findFragmentById(R.id.sugFragment) as SugFragment }
    val resultFragment by lazy { supportFragmentManager.findFragmentById(R.id.resultFragment) as ResultFragment }

    override fun onHistoryClicked(searchRelatedInfo: SearchRelatedInfo) {
        search(searchRelatedInfo.getName())
    }

    override fun showRelatedInfo(info: SearchRelatedInfo?) {
        searchPresenter.removeHistory(info)
    }

    override fun getKeyword(): String {
        return bind.searchLayout.text
    }

    override fun onSearchSubmit(keyword: String?, type: String?, position: String?) {
    }

    override fun updateRelatedInfo(fromRelation: Boolean, searchRelatedInfo: SearchRelatedInfo) {
        searchPresenter.submitSearch(searchRelatedInfo)
        bind.searchLayout.setTextQuietly(searchRelatedInfo.name)
    }

    override fun onQueryChanged(content: String) {
        searchPresenter.searchKeyword(content)
        bind.searchLayout.setTextQuietly(content)
    }

    override fun setSearchText(keyword: String?) {
    }

    override fun showHistory(data: ArrayList<SearchRelatedInfo>?, code: Int, input: String?) {
        // 0: history reloaded, 1: suggestions for the typed input
        when (code) {
            // Code 0 hands history plus the stored hot words to the history panel; codes other
            // than 0 and 1 are ignored.
            0 -> showResultPage(data, hotWords)
            1 -> showSuggestions(data, input)
        }
    }

    override fun initDatas(bundle: Bundle?) {
        hotWords = intent.getSerializableExtra("hotWords") as? List<HotWord>
        index = intent.getIntExtra("index", 0)
        // With three hot words and index 1 the hint is the second word's text; a null or empty
        // list leaves it null.
        hintText = hotWords?.takeIf { it.isNotEmpty() }?.let { it[index].text }
        searchContent = intent.getStringExtra("searchContent") ?: ""
    }

    override fun initViews(bundle: Bundle?) {
        BarUtils.makeStatusBarTranslucent(window)
        bind.searchLayout.run {
            // A null or blank hint falls back to the default search hint string.
            setHint(hintText?.takeUnless { it.isBlank() } ?: ResUtils.getString(R.string.home_page_search_hint))
            setSearchLayoutListener(object : BigSearchSearchLayout.OnSearchLayoutListener {

                override fun onFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        // On focus, an empty field shows history and a non-empty one reloads
                        // suggestions, so the panel matches the current text.
                        if (this@run.text.isBlank()) {
                            searchPresenter.showHistory()
                        } else {
                            searchPresenter.loadSuggestions(this@run.text)
                        }
                    } else {
                        KeyboardUtils.hideSoftInput(this@run.windowToken)
                    }
                }

                override fun onSubmit(text: String) {
                    // The keyword comes from getTrimmedSearchText rather than text, so an empty
                    // field submits the hinted hot word; pagequery_type is 1 when the result
                    // equals the callback's text and 2 otherwise, as when the hint is used.
                    val keyword = getTrimmedSearchText(this@run)
                    searchPresenter.searchKeyword(keyword)
                    this@run.setTextQuietly(keyword)
                    AnalysisApi.clickPageItem("searchPage", "topbar", "search", "pagequery", keyword, "pagequery_type", if (keyword == text) "1" else "2")
                }

                override fun onSearchActiveChanged(on: Boolean) {
                    // The page name is read before finish: a hidden history panel means the result
                    // page was showing.
                    AnalysisApi.clickPageItem(if (historyFragment.isHidden) "searchList" else "searchPage", "searchBar", "cancel")
                    finish()
                }

                override fun onTextChanged4(text: String) {
                    if (text.isBlank()) {
                        searchPresenter.showHistory()
                    } else {
                        searchPresenter.loadSuggestions(text)
                    }
                }
            })
            clickListener = {
                AnalysisApi.clickPageItem(searchPageName, "topbar", "search", "pagequery", getTrimmedSearchText(this))
            }
            // With no initial content the field is cleared and the keyboard opened after 200 ms
            // through a StateGatedRunnable bound to this activity; otherwise the given content is
            // searched at once.
            if (searchContent.isBlank()) {
                postDelayed(StateGatedRunnable(this@BigSearchActivity) {
                    setText("")
                    KeyboardUtils.showSoftInput(getEditTextView())
                }, 200L)
            } else {
                setTextQuietly(searchContent)
                search(searchContent)
            }
        }
    }

    fun getTrimmedSearchText(searchLayout: BigSearchSearchLayout): String {
        return when {
            // Example: blank text with hot words a and b and index 1 gives b; with no hot words it
            // gives an empty string.
            searchLayout.text.isNotBlank() -> StringUtils.trimAllBlank(searchLayout.text)
            !hotWords.isNullOrEmpty() -> hotWords!![index].text
            else -> ""
        }
    }

    override fun showItemIntro(bean: DrareTecBean?) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onFinish() {
        // Sets HotWordRepository.enabled back to true before the base class finishes.
        HotWordRepository.enabled = true
        super.onFinish()
    }

    override fun onClear() {
        searchPresenter.reloadHistory()
    }

    /**
     * Suggestions are also cleared so stale entries are gone the next time the suggestion fragment
     * is shown.
     */
    fun showResultPage(data: ArrayList<SearchRelatedInfo>?, hotWords: List<HotWord>?) {
        historyFragment.updateData(data, hotWords)
        showFragment(historyFragment)
        hideFragment(resultFragment)
        hideFragment(sugFragment)
        sugFragment.clearSuggestions()
    }

    /**
     * Hides the keyboard, starts the search in the result fragment, and collapses the history tags
     * for when that panel returns.
     */
    fun search(content: String) {
        KeyboardUtils.hideSoftInput(bind.searchLayout.windowToken)
        resultFragment.search(content)
        showFragment(resultFragment)
        hideFragment(historyFragment)
        hideFragment(sugFragment)
        sugFragment.clearSuggestions()
        historyFragment.collapseHistory()
    }

    fun showSuggestions(data: ArrayList<SearchRelatedInfo>?, input: String?) {
        // Suggestions are shown only while the edit field has focus; results that arrive after
        // focus is lost are dropped.
        if (bind.searchLayout.getEditTextView().isFocused) {
            sugFragment.updateSuggestions(input, data)
            showFragment(sugFragment)
        }
    }

    /**
     * Hidden fragments are capped at STARTED and shown ones raised to RESUMED, so each show
     * resumes the fragment again; fragments not yet added are skipped.
     */
    fun hideFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED).commit()
        }
    }

    fun showFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commit()
        }
    }

    /**
     * Never returns the suggestion fragment; the choice rests only on whether history is hidden.
     */
    val currentFragment: Fragment
        get() {
            return if (historyFragment.isHidden) {
                resultFragment
            } else {
                historyFragment
            }
        }

    /**
     * Uses the same rule as currentFragment to choose the analytics page name.
     */
    val searchPageName: String
        get() {
            return if (historyFragment.isHidden) {
                "searchList"
            } else {
                "searchPage"
            }
        }

    override fun getTopbarID(): Int {
        return topbarId
    }

    companion object {

        const val topbarId = 0

        /**
         * Starts the screen with a query, which initViews searches immediately.
         */
        @JvmStatic
        fun actionStart(ctx: Context, searchContent: String) {
            val intent = Intent(ctx, BigSearchActivity::class.java).putExtra("searchContent", searchContent)
            ctx.startActivity(intent)
        }

        /**
         * Starts the screen with hot words and the index of the one to use as the hint.
         */
        @JvmStatic
        fun actionStart(ctx: Context, hotWords: ArrayList<HotWord>, index: Int) {
            ctx.startActivity(Intent(ctx, BigSearchActivity::class.java)
                    .putExtra("hotWords", hotWords)
                    .putExtra("index", index)
            )
        }
    }
}
