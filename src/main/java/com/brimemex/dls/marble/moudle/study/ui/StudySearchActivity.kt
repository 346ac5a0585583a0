/*
 * Runs a study search screen that switches among three layout-declared fragments: a history list,
 * a suggestion list and a result list. Focus and text changes on the search bar go to
 * SearchPresenter, which answers through showHistory(sugInfo, typeResult, query), with 0 meaning
 * history and 1 meaning suggestions. Submitting resolves a query and hands it to searchKeyword.
 * initViews reads mHintText and mSearchContent, which initDatas fills from the intent extras, to
 * pick the hint and to decide whether the screen opens straight on results. Showing or hiding a
 * fragment also caps its lifecycle, and hot words are fetched again on every resume.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.StudySearchBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord
import com.brimemex.dls.marble.moudle.bigsearch.view.BigSearchSearchLayout
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo
import com.brimemex.dls.marble.moudle.study.vm.SearchViewModel
import app.search.mvp.SearchContract
import app.search.hotword.HotWordRepository
import app.netrx.BaseObserver
import app.search.presenter.SearchPresenter
import app.search2.SearchListener
import app.indicator.StateGatedRunnable
import app.util.BarUtils
import app.util.KeyboardUtils
import app.util.ResUtils
import app.util.StringUtils

/**
 * 学习搜索Activity
 * 包含历史词列表、搜索联想词列表和搜索结果列表
 */
class StudySearchActivity:BaseViewBindActivity<StudySearchBinding>(), SearchListener,SearchContract.SearchView {

    /**
     * Hot words from the intent, replaced by each successful load in onResume; passed to the
     * history fragment whenever history is shown.
     */
    private var mHotWords: List<HotWord>? = null
    /**
     * Caller-chosen position in mHotWords, read only to pick mHintText.
     */
    private var mIndex = 0
    /**
     * Text of the chosen hot word, or null when no hot words were passed; used as the hint and as
     * the fallback query in resolveQuery.
     */
    private var mHintText: String? = null
    /**
     * Search content from the intent; when it is non-blank, initViews opens results without
     * waiting for input.
     */
    private var mSearchContent:String = ""

    companion object {
        const val pageSize = 20

        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, StudySearchActivity::class.java))
        }

        @JvmStatic
        fun actionStart(ctx: Context, searchContent:String) {
            val intent = Intent(ctx, StudySearchActivity::class.java)
                .putExtra("searchContent", searchContent)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun actionStart(ctx: Context, hotWords:ArrayList<HotWord>, index:Int) {
            ctx.startActivity(
                Intent(ctx, StudySearchActivity::class.java)
                    .putExtra("hotWords", hotWords)
                    .putExtra("index", index)
            )
        }
    }

    val searchPresenter: SearchPresenter by lazy { SearchPresenter(this,20,null) }
    val viewModel: SearchViewModel by viewModels()
    /**
     * Each lookup runs once, on first access, and is cast to a non-null type, so a layout without
     * the id throws at that point.
     */
    val historyFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.historyFragment) as StudyHistoryFragment
    }
    val sugFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.sugFragment)  as StudySugFragment
    }
    val resultFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.resultFragment) as StudyResultFragment
    }

    /**
     * Blank input falls back to the hot word taken from the intent, the one shown as the hint;
     * with no such hot word the query is empty.
     */
    private fun resolveQuery(layout: BigSearchSearchLayout): String {
        val text = layout.text
        return if (text.isNotBlank()) {
            // Typed text takes precedence over the hint hot word.
            StringUtils.trimAllBlank(text)
        } else if (!mHintText.isNullOrBlank()) {
            mHintText!!
        } else {
            ""
        }
    }

    private fun hideFragment(fragment: Fragment) {
        // A fragment that is not yet added is skipped, so no transaction is committed for it;
        // commitAllowingStateLoss lets the switch go through even after state has been saved.
        if (fragment.isAdded) {
            // Capping at STARTED pauses the hidden fragment; StudySugFragment's onPause uses that
            // to end its exposure tracking.
            supportFragmentManager.beginTransaction().hide(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .commitAllowingStateLoss()
        }
    }


    private fun showFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            // Raising the cap to RESUMED lets the shown fragment's onResume run again.
            supportFragmentManager.beginTransaction().show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 显示历史搜索记录页面
     */
    private fun showHistory(
        histories:ArrayList<SearchRelatedInfo>?,
        hotWords:List<HotWord>?,
    ) {
        historyFragment.setData(histories, hotWords)
        showFragment(historyFragment)
        hideFragment(resultFragment)
        hideFragment(sugFragment)
        // Empties the suggestion adapter so its entries and keyword do not carry over to the next
        // time it is shown.
        sugFragment.clearSuggestions()
    }

    /**
     * 显示搜索结果页面
     */
    private fun showResults(query: String) {
        KeyboardUtils.hideSoftInput(bind.searchLayout.windowToken)
        resultFragment.updateKeyword(query)
        showFragment(resultFragment)
        hideFragment(historyFragment)
        hideFragment(sugFragment)
        sugFragment.clearSuggestions()
        // Results get the query before being shown, and the keyboard is hidden first so the list
        // is not covered.
        historyFragment.collapse()
    }

    /**
     * 显示搜索联想词联想页面
     */
    private fun showSuggestions(
        suggestions:ArrayList<SearchRelatedInfo>?,
        query: String?,
    ) {
        // Suggestions that arrive after the edit text has lost focus are dropped. Only the
        // suggestion fragment's visibility changes here; history and results keep theirs.
        if (!bind.searchLayout.getEditTextView().isFocused) {
            return
        }
        sugFragment.updateSuggestions(query, suggestions)
        showFragment(sugFragment)
    }

    /**
     * 获取当前活跃的Fragment
     */
    val getCurrentFragment:Fragment
        get() = if(historyFragment.isHidden) resultFragment else historyFragment

    val pageName: String
        get() = if (historyFragment.isHidden) "vipSearchList" else "vipSearchList"

    override fun onHistoryClicked(searchRelatedInfo: SearchRelatedInfo) {
        // A null name becomes an empty query, and results are shown directly without going through
        // the presenter.
        val query = searchRelatedInfo.name.orEmpty()
        showResults(query)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onClear() {
        searchPresenter.reloadHistory()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightIcons(window)
        
        // With no hot-word hint, the string resource is used.
        val hint = if (mHintText.isNullOrBlank())
                ResUtils.getString(R.string.study_search_hint)
            else mHintText!!
        bind.searchLayout.setHint(hint!!)
        bind.searchLayout.setSearchLayoutListener(object : BigSearchSearchLayout.OnSearchLayoutListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                // Gaining focus with blank text shows history, with text it loads suggestions;
                // losing focus only hides the keyboard.
                if (hasFocus) {
                    val text = bind.searchLayout.text
                    if (text.isBlank()) {
                        searchPresenter.showHistory()
                    } else {
                        searchPresenter.loadSuggestions(bind.searchLayout.text)
                    }
                } else {
                    KeyboardUtils.hideSoftInput(bind.searchLayout.windowToken)
                }
            }

            override fun onTextChanged4(text: String) {
                if (text.isBlank()) {
                    searchPresenter.showHistory()
                } else {
                    searchPresenter.loadSuggestions(text)
                }
            }

            override fun onSearchActiveChanged(isSearch: Boolean) {
                // Runs for any change, whatever isSearch is: it logs a cancel and closes the
                // screen.
                AnalysisApi.clickPageItem(pageName, "searchBar","cancel")
                finish()
            }

            override fun onSubmit(text: String) {
                // Ignores the text parameter and resolves from the layout so a blank submit can
                // fall back to the hint; the resolved query is then written back, so blank input
                // with hint "abc" leaves "abc" in the bar.
                val query = resolveQuery(bind.searchLayout)
                searchPresenter.searchKeyword(query)
                bind.searchLayout.setTextQuietly(query)
            }
        })
        // 设置搜索栏的点击事件
        bind.searchLayout.clickListener = {
            val query = resolveQuery(bind.searchLayout)
            AnalysisApi.clickModItem(this,"topbar","search","pagequery",query)
        }
        // 初始搜索内容
        if (mSearchContent.isBlank()) {
            // When the intent carries no search content, the text is cleared and the keyboard
            // raised 200 ms later, wrapped in StateGatedRunnable with this activity.
            bind.searchLayout.postDelayed(StateGatedRunnable(this, action = {
                bind.searchLayout.setText("")
                KeyboardUtils.showSoftInput(bind.searchLayout.getEditTextView())
            }), 200)
        } else {
            bind.searchLayout.setTextQuietly(mSearchContent)
            // Otherwise the content fills the bar and results are shown directly.
            showResults(mSearchContent)
        }
    }

    override fun showRelatedInfo(info: SearchRelatedInfo?) {
        // Both this and updateRelatedInfo hand the info to submitSearch; updateRelatedInfo also
        // writes its name into the bar.
        searchPresenter.submitSearch(info)
    }

    override fun getKeyword(): String {
        return bind.searchLayout.text
    }

    override fun onSearchSubmit(text: String?, isStable: String?, isHotWord: String?) {}

    override fun updateRelatedInfo(isAppend: Boolean, searchRelatedInfo: SearchRelatedInfo) {
        searchPresenter.submitSearch(searchRelatedInfo)
        bind.searchLayout.setTextQuietly(searchRelatedInfo.name)
    }

    override fun onQueryChanged(content: String) {
        // Starts a search for the new content and mirrors it in the bar.
        searchPresenter.searchKeyword(content)
        bind.searchLayout.setTextQuietly(content)
    }

    override fun setSearchText(keyword: String?) {
        bind.searchLayout.setTextQuietly(keyword.orEmpty())
    }

    /** This screen asks for no item intro, so none arrives. */
    override fun showItemIntro(bean: DrareTecBean?) {}

    /**
     * 处理搜索页面内容提供者的回调
     * @param  typeResult 0-历史页面，1-联想页面
     */
    override fun showHistory(sugInfo: ArrayList<SearchRelatedInfo>?, typeResult: Int, query: String?) {
        // History is shown with the current mHotWords, which an earlier onResume load may have
        // replaced; 2 and any other value change nothing.
        when (typeResult) {
            0 -> showHistory(sugInfo, mHotWords)
            1 -> showSuggestions(sugInfo, query)
            2 -> {}
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The as? cast yields null when the extra is missing or is not a List.
        mHotWords = intent.getSerializableExtra("hotWords") as? List<HotWord>
        mIndex = intent.getIntExtra("index", 0)
        // With three hot words and index 1, the second word's text becomes the hint; index
        // defaults to 0.
        mHintText = if (mHotWords.isNullOrEmpty()) null else mHotWords!![mIndex].text
        // A missing extra becomes an empty string, which initViews treats as no initial search.
        mSearchContent = intent.getStringExtra("searchContent")?:""
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "vipSearchList")
        // Refetched with the "learning" key on every resume and bound to the lifecycle; onNext
        // only replaces mHotWords, so the hint already set stays unchanged.
        HotWordRepository.loadHotWords("learning")
            .compose(bindToLifecycle())
            .subscribe(object :BaseObserver<List<HotWord>>(){
                override fun onNext(t: List<HotWord>) {
                    mHotWords = t
                }
            })
    }
}
