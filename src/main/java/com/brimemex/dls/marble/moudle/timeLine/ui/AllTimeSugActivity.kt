/*
 * Search screen for one topic's timeline. Text typed into the search bar goes to
 * TimelineSearchViewModel along with the topic id. The view model's timeLines results fill a
 * RecyclerView through a MultiTypeAdapter, and its loadStatus shows or hides an empty view and
 * reports analytics module events. The query is saved to preferences when a result is picked,
 * cleared when the page is left with an empty box, and restored into the box on the next open.
 * Tapping an event fetches the id list, from the launch intent or the view model, and hands it to
 * SugIdsCallback, which opens the image detail pager.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import app.binding.ActivityAlltimeSugBinding
import app.feed.TimelineEventAdapter
import app.feed.TimelinePeriodAdapter
import app.channel2.SegmentedSearch.SearchItem
import app.state.OffsetHolder
import app.timeline2.TimelineSearchViewModel
import app.util.BarUtils
import app.util.KeyboardUtils
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.SearchLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import org.greenrobot.eventbus.EventBus
import recyclerview.multitype.MultiTypeAdapter

class AllTimeSugActivity : BaseViewBindActivity<ActivityAlltimeSugBinding>() {

    companion object {
        const val TOPIC_ID_KEY = "topicId"
        const val IDS_KEY = "ids"
        /**
         * TOPIC_ID_KEY and IDS_KEY are intent extras. SP_SEARCH_KEYWORD_KEY and SEARCH_KEYWORD_KEY
         * name the preference file and entry for the cached query. SugIdsCallback writes the same
         * two strings as literals, so they must change together.
         */
        const val SP_SEARCH_KEYWORD_KEY = "sp_search_keyword"
        const val SEARCH_KEYWORD_KEY = "search_keyword"

        /**
         * Launches without an id list, so a tapped event later loads its ids through the view
         * model. The zero transition pair turns off the open animation.
         */
        fun start(context: FragmentActivity, topicId: Int) {
            context.startActivity(Intent(context, AllTimeSugActivity::class.java).putExtra(TOPIC_ID_KEY, topicId))
            context.overridePendingTransition(0, 0)
        }

        /**
         * Supplies the id list up front, so getIDList uses it directly and never asks the view
         * model.
         */
        fun startWithIds(context: FragmentActivity, ids:ArrayList<String>, topicId: Int){
            context.startActivity(Intent(context, AllTimeSugActivity::class.java)
                .putExtra(IDS_KEY, ids)
                .putExtra(TOPIC_ID_KEY, topicId))
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Read from the intent in initDatas, defaulting to 0. It is used as the search channel, as the
     * argument to loadAxisIds and as the analytics infoID.
     */
    var topicId: Int = 0
    lateinit var viewModel: TimelineSearchViewModel
    lateinit var listAdapter: MultiTypeAdapter

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        topicId = intent.getIntExtra(TOPIC_ID_KEY, 0)
        viewModel = ViewModelProvider(this)[TimelineSearchViewModel::class.java]
        // loadStatus -1 and 2 show the empty view and 0 hides it; null or any other value leaves
        // the view unchanged. The analytics calls run only while a page is pending.
        viewModel.loadStatus.observeInLifecycle(this) {
            if (it != null)
                if (it == -1) {
                    bind.emptyView?.visibility = View.VISIBLE
                    if (AnalysisApi.hasPendingPage(this)) {
                        AnalysisApi.endModShow(this, "empty")
                        AnalysisApi.exposeMod(this, "error")
                    }
                } else if (it == 2) {
                    bind.emptyView?.visibility = View.VISIBLE
                    if (AnalysisApi.hasPendingPage(this)) {
                        AnalysisApi.exposeMod(this, "empty")
                        AnalysisApi.endModShow(this, "error")
                    }
                } else if (it == 0)
                    hideEmptyTip()
        }

        // Results are applied only while the box has text. An empty box clears the list in
        // searchKeyword, so a response that arrives afterwards does not refill it. The current
        // text is applied as keywords before the items are replaced.
        viewModel.timeLines.observeInLifecycle(this) {
            if (bind.layoutSearch?.text?.isNotEmpty()!!) {
                listAdapter.applyKeywords(bind.layoutSearch?.text)
                listAdapter.updateAll(it)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTranslucent(window)
        bind.emptyView.setEmptyTip(ResUtils.getString(R.string.allTime_search_sug_empty))
        bind.layoutSearch.exitTextView.imeOptions = EditorInfo.IME_ACTION_DONE
        bind.layoutSearch.setSearchLayoutListener(object : SearchLayout.SearchLayoutListener {
            // Regaining focus re-runs the search for the current text; losing focus only hides the
            // keyboard.
            override fun onFocusChanged(hasFocus: Boolean) {
                if(hasFocus)
                    searchKeyword(bind.layoutSearch.text)
                else KeyboardUtils.hideSoftInput(bind.layoutSearch.windowToken)
            }
            override fun onSearchSubmit(key: String?) {
                searchKeyword(key)
            }

            override fun onTextChange(text: String?) {
                searchKeyword(text)
            }

            // Only a cancel that does not open a detail leaves the page. If the box is empty, the
            // cached query is also wiped, so the next open starts blank.
            override fun onCancelSearch(isOpenDetail: Boolean) {
                if (!isOpenDetail) {
                    if (bind.layoutSearch?.text.isNullOrEmpty())
                        PrefsUtils.putString(SP_SEARCH_KEYWORD_KEY, SEARCH_KEYWORD_KEY, "")                    //搜索页清除缓存的历史搜索关键字
                    AnalysisApi.clickModItem(this@AllTimeSugActivity, "searchBar", "cancel")
                    finish()
                }
            }
        })
        bind.rvList.layoutManager = LinearLayoutManager(this)
        listAdapter = MultiTypeAdapter()
        // Tapping in a period row saves the query, posts an OffsetHolder one below the tapped
        // index (itemIndex 3 posts 2) and closes the search.
        listAdapter.registerDelegate(SearchItem::class.java, TimelinePeriodAdapter(object : TimelineEventAdapter.EventClickListener {
            override fun onItemClick(periodIndex: Int, itemIndex: Int, objectID: String) {
                AnalysisApi.clickModItem(this@AllTimeSugActivity, "searchBar", "sugTimeline", "query", bind.layoutSearch.text, "infoID", topicId.toString(), "objectID", objectID)
                PrefsUtils.putString(SP_SEARCH_KEYWORD_KEY, SEARCH_KEYWORD_KEY, bind.layoutSearch?.text)                   //选中搜索词条后搜索关键字进行缓存
                EventBus.getDefault().post(OffsetHolder(itemIndex - 1))
                finish()
            }
        }))
        // Tapping an event row hides the keyboard and resolves the id list. SugIdsCallback then
        // opens the detail pager with both indexes shifted down by one.
        listAdapter.registerDelegate(SearchItem::class.java, TimelineEventAdapter(object : TimelineEventAdapter.EventClickListener {
            override fun onItemClick(periodIndex: Int, itemIndex: Int, objectID: String) {
                AnalysisApi.clickModItem(this@AllTimeSugActivity, "searchBar", "sugTimeline", "query", bind.layoutSearch.text, "infoID", topicId.toString(), "objectID", objectID)
                KeyboardUtils.hideSoftInput(bind.layoutSearch.windowToken)
                getIDList(SugIdsCallback(this@AllTimeSugActivity, itemIndex, periodIndex))
            }
        }))
        bind.rvList.adapter = listAdapter
        // Restores the last cached query into the box. The search listener is already installed at
        // this point.
        bind.layoutSearch.setText(PrefsUtils.getString(SP_SEARCH_KEYWORD_KEY, SEARCH_KEYWORD_KEY, ""))             //返回当前搜索关键字缓存
    }

    /**
     * A null key is ignored. An empty key clears the list and the empty tip without sending a
     * request. Any other text queries the view model with topicId as the channel.
     */
    fun searchKeyword(key: String?) {
        if (key != null) {
            if (key.length > 0) {
                viewModel.searchKeyword(keyword = key, channel = topicId)
            } else {
                hideEmptyTip()
                listAdapter.clearAll()
            }
        }
    }

    /**
     * Ids come from the IDS_KEY extra when the launcher supplied them, otherwise from the view
     * model's cached suggestions. If those are still null, loadAxisIds is triggered and a one-shot
     * observer delivers the result.
     */
    fun getIDList(callback: IdsCallback){
        if(intent.hasExtra(IDS_KEY)) {
            val ids = intent.getStringArrayListExtra(IDS_KEY)
            callback.onIdsLoaded(ids!!)
        }else{
            val ids = viewModel.suggestions.value
            if(ids == null){
                viewModel.loadAxisIds(topicId)
                // Removing existing observers first keeps repeated taps from stacking observers
                // that would each call their own callback.
                viewModel.suggestions.removeObservers(this)
                viewModel.suggestions.observeInLifecycle(this) {
                    if(it != null)
                        callback.onIdsLoaded(it)
                    // The observer detaches after its first emission even when that value is null,
                    // so the callback runs at most once per request.
                    viewModel.suggestions.removeObservers(this)
                }
            }else{
                callback.onIdsLoaded(ids)
            }
        }
    }

    /**
     * Called by the status observer for code 0 and by empty searches. While a page is pending, it
     * ends both the empty and the error module shows.
     */
    fun hideEmptyTip() {
        bind.emptyView?.visibility = View.GONE
        if (AnalysisApi.hasPendingPage(this)) {
            AnalysisApi.endModShow(this, "empty")
            AnalysisApi.endModShow(this, "error")
        }
    }

    /**
     * Implemented by SugIdsCallback, which receives the id list that getIDList resolved.
     */
    interface IdsCallback{
        fun onIdsLoaded(ids: ArrayList<String>)
    }

    /**
     * Mirrors onCancelSearch: it logs the cancel and drops the cached query when the box is empty,
     * then lets the default back handling close the page.
     */
    override fun onBackPressed() {
        AnalysisApi.clickModItem(this, "searchBar", "cancel")
        if (bind.layoutSearch.text.isNullOrEmpty())
            PrefsUtils.putString(SP_SEARCH_KEYWORD_KEY, SEARCH_KEYWORD_KEY, "")                   //搜索页清除缓存的历史搜索关键字
        super.onBackPressed()
    }

    /**
     * Turns off the transition animation when leaving, matching the zero-animation launch.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "searchPage-timeline")
    }
}
