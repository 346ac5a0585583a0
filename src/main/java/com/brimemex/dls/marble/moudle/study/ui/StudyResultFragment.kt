/*
 * Shows search results under four tabs (overall, ebook, audio, video), each backed by a child
 * fragment in R.id.container that is found again by its tag. A tab click logs an analytics event
 * and calls a show*Tab method, which restyles the headers, writes the tab name into the shared
 * bundle, hides visible child fragments and adds or re-shows the chosen one. tabHistory records
 * the tags of opened tabs. updateKeyword must run before any show*Tab because it creates the
 * lateinit bundle. It also drops every child fragment and reopens the last tab from history.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.binding.StudySearchResultBinding
import app.search.callback.SearchResultTypeCallback
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType
import com.brimemex.dls.marble.moudle.study.vm.SearchViewModel
import java.util.Stack

class StudyResultFragment : BaseViewBindFragment<StudySearchResultBinding>(),
    SearchResultTypeCallback {

   /**
    * Child fragments created by showTabFragment; hideVisibleFragments looks only at this list, and
    * removeChildFragments empties it.
    */
   var fragments: ArrayList<Fragment> = arrayListOf()

    private val viewModel: SearchViewModel by activityViewModels()

    /**
     * Stack of tab tags whose top is the current tab; each show*Tab call with push_history true
     * pushes onto it, so it grows with every tab switch until updateKeyword clears it.
     */
    var tabHistory: Stack<String> = Stack<String>()

    /**
     * Each new child fragment receives a copy of this bundle as its arguments, so later puts do
     * not reach fragments that already exist.
     */
    lateinit var bundle: Bundle

    var keyword: String = ""

    companion object {
        const val TAB_OVERALL = "OVERALL"
        const val TAB_AUDIO = "AUDIO"
        const val TAB_EBOOK = "EBOOK"
        const val TAB_VIDEO = "VIDEO"
        const val PAGE_VIP_SEARCH_LIST = "vipSearchList"
    }



    override fun initViews(root: View?, savedInstanceState: Bundle?) {

        bind.tvAll.setOnClickListener { view ->
            onOverallTabClick(view)
        }
        bind.tvEbook.setOnClickListener { view ->
            onEbookTabClick(view)
        }
        bind.tvAudio.setOnClickListener { view ->
            onAudioTabClick(view)
        }
        bind.tvVideo.setOnClickListener { view ->
            onVideoTabClick(view)
        }
    }

    private fun onOverallTabClick(view: View) {
        // A visible indicator marks the tab as already selected, so a repeat click neither logs
        // again nor touches the fragments.
        if (bind.vAll.visibility == View.VISIBLE) {
            return
        }
        val context = requireActivity()
        // Falls back to an empty string when the tab text is null.
        AnalysisApi.clickModItem(context, "", "tab", "tabName", (bind.tvAll.text ?: "").toString())
        showOverallTab(true)
    }

    private fun onEbookTabClick(view: View) {
        if (bind.vEbook.visibility == View.VISIBLE) {
            return
        }
        val context = requireActivity()
        AnalysisApi.clickModItem(context, "", "tab", "tabName", (bind.tvEbook.text ?: "").toString())
        showEbookTab(true)
    }

    private fun onAudioTabClick(view: View) {
        if (bind.vAudio.visibility == View.VISIBLE) {
            return
        }
        val context = requireActivity()
        AnalysisApi.clickModItem(context, "", "tab", "tabName", (bind.tvAudio.text ?: "").toString())
        showAudioTab(true)

    }

    private fun onVideoTabClick(view: View) {

        if (bind.vVideo.visibility == View.VISIBLE) {
            return
        }
        val context = requireActivity()
        AnalysisApi.clickModItem(context, "", "tab", "tabName", (bind.tvVideo.text ?: "").toString())
        showVideoTab(true)
    }

    private fun showOverallTab(push_history: Boolean) {
        resetTabStyles()
        highlightTab(bind.tvAll, bind.vAll)
        // Written before showTabFragment so a newly created fragment's copied arguments include
        // the tab name.
        bundle.putString("tabName", bind.tvAll.text.toString())
        // The cast holds only while the tag "OVERALL" is used solely for this class; registering
        // this fragment lets the child report back through onResultTypeSelected.
        val fragment = showTabFragment("OVERALL",StudyAllResultFragment::class.java) as StudyAllResultFragment
        fragment.setShowMoreClickListener(this)
        if (push_history) tabHistory.push("OVERALL")
    }

    private fun showVideoTab(push_history: Boolean) {
        resetTabStyles()
        highlightTab(bind.tvVideo, bind.vVideo)
        // Stored in the activity-scoped view model; the overall tab never sets it, so it keeps the
        // last typed tab's value.
        viewModel.currentKeyword = "video"
        bundle.putString("tabName", bind.tvVideo.text.toString())
        val fragment = showTabFragment("VIDEO",StudyVideoResultFragment::class.java) as StudyVideoResultFragment
        fragment.setShowMoreClickListener(this)
        if (push_history) tabHistory.push("VIDEO")
    }

    private fun resetTabStyles() {
        // 重置所有Tab颜色和字体
        bind.tvAll.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tvAll.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        bind.tvEbook.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tvEbook.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        bind.tvVideo.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tvVideo.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        bind.tvAudio.setTextColor(ResUtils.getColor(R.color.text_6D))
        bind.tvAudio.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        bind.vAll.visibility = View.INVISIBLE
        bind.vEbook.visibility = View.INVISIBLE
        bind.vVideo.visibility = View.INVISIBLE
        bind.vAudio.visibility = View.INVISIBLE
    }

    override fun loadData(savedInstanceState: Bundle?) {

    }

    /**
     * Empties the history and always returns false.
     */
    fun clearTabHistory(): Boolean {
        tabHistory.clear()
        return false
    }

    private fun removeChildFragments() {
        val transaction = childFragmentManager.beginTransaction()
        fragments.forEach { transaction.remove(it) }
        fragments.clear()
        val primary = childFragmentManager.findFragmentById(R.id.container)
        if (primary != null) transaction.remove(primary)
        // commitNow finishes the removal at once, so the next findFragmentByTag cannot return a
        // stale fragment whose arguments hold the old keyword.
        transaction.commitNow()
    }

    fun updateKeyword(keyword: String) {

        this.keyword = keyword
        bundle = Bundle().apply {
            putString("keyword", keyword)
        }
        // 重置拟态tab的样式
        resetTabStyles()

        // 移除所有已创建的碎片
        removeChildFragments()

        // Reads the top tab before clearing. For example, history [OVERALL, AUDIO] reopens AUDIO
        // and leaves [AUDIO]; an empty history opens OVERALL.
        val pop = if (tabHistory.empty()) TAB_OVERALL else tabHistory.peek()
        tabHistory.clear()
        when (pop) {
            TAB_OVERALL -> showOverallTab(true)
            TAB_VIDEO -> showVideoTab(true)
            TAB_AUDIO -> showAudioTab(true)
            TAB_EBOOK -> showEbookTab(true)
        }
    }

    /**
     * 隐藏当前可见的所有碎片
     */
    private fun hideVisibleFragments() {
        val visibleFragments = fragments.filter { !it.isHidden }
        // Each visible fragment is hidden in its own transaction and capped at STARTED, so it
        // leaves RESUMED while hidden.
        visibleFragments.forEach {
            childFragmentManager.beginTransaction()
                .hide(it)
                .setMaxLifecycle(it, Lifecycle.State.STARTED) // 通过FragmentTransaction控制最大生命周期
                .commit()
        }
    }

    private fun showTabFragment(tag: String, aclass: Class<out Fragment>): Fragment {
        hideVisibleFragments()
        var fragment = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        if(fragment == null) {
            // Built through the class's no-argument constructor and tracked in fragments so it can
            // be hidden or removed later.
            fragment = aclass.newInstance()
            fragment.arguments = Bundle(bundle)
            transaction.add(R.id.container, fragment, tag)
            fragments.add(fragment)
        } else {
            transaction.show(fragment)
            // Returns the fragment to RESUMED, undoing the cap set when it was hidden; its
            // arguments are not refreshed.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
        // A plain commit is asynchronous, so the fragment is returned before it is attached.
        transaction.commit()
        return fragment
    }

    fun showAudioTab(push_history: Boolean) {
        resetTabStyles()
        highlightTab(bind.tvAudio, bind.vAudio)
        viewModel.currentKeyword = "audio"
        bundle.putString("tabName", bind.tvAudio.text.toString())
        val fragment = showTabFragment("AUDIO",StudyAudioResultFragment::class.java) as StudyAudioResultFragment
        fragment.setShowMoreClickListener(this)
        if (push_history) tabHistory.push("AUDIO")
    }

    fun showEbookTab(push_history: Boolean) {
        resetTabStyles()
        highlightTab(bind.tvEbook, bind.vEbook)
        viewModel.currentKeyword = "ebook"
        bundle.putString("tabName", bind.tvEbook.text.toString())
        // Only the ebook tab writes the keyword into the bundle again before showing its fragment.
        bundle.putString("keyword", keyword)
        var fragment = showTabFragment("EBOOK",StudyEBookResultFragment::class.java) as StudyEBookResultFragment
        fragment.setShowMoreClickListener(this)
        if (push_history) tabHistory.push("EBOOK")
    }

    override fun onResultTypeSelected(type: SearchResultType?) {
        when (type) {
            // A null type or any type other than AUDIO or EBOOK opens the video tab.
            SearchResultType.AUDIO -> showAudioTab(true)
            SearchResultType.EBOOK -> showEbookTab(true)
            else -> showVideoTab(true)
        }
    }

    private fun highlightTab(textView: TextView, indicator: View) {
        textView.setTextColor(ResUtils.getColor(R.color.text_1e))
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        indicator.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view with the current keyword, which is empty until updateKeyword has
        // run.
        AnalysisApi.showPage(this, "vipSearchList", "query", keyword)
    }

    fun getCurrentFragment(): Fragment {
        // Throws EmptyStackException if no tab has been shown yet, and a NullPointerException if
        // no fragment carries the top tag.
        return childFragmentManager.findFragmentByTag(tabHistory.peek())!!
    }

}
