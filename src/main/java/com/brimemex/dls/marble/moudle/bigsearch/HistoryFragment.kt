/*
 * Shows search-history tags and a hot-word tag cloud, and passes taps on to the host activity
 * through SearchListener. The host pushes data with updateData, which copies non-null entries into
 * two lists the views read, then refreshViews toggles each section and logs exposure. The hot-word
 * adapter is built in initViews over the same hotWords list, so refreshViews only calls
 * notifyDataChanged on it.
 */
package com.brimemex.dls.marble.moudle.bigsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.BigSearchHistoryBinding
import app.search2.SearchListener
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class HistoryFragment : BaseViewBindFragment<BigSearchHistoryBinding>() {

    /**
     * Both lists are cleared and refilled in place; the tag adapter keeps a reference to hotWords,
     * so the list object must stay the same.
     */
    val historyItems = mutableListOf<SearchRelatedInfo>()
    val hotWords = mutableListOf<HotWord>()

    override fun loadData(bundle: Bundle?) {
    }

    fun collapseHistory() {
        bind.expandFlowLayout.setExpand(false)
    }

    override fun initViews(v: View?, savedInstanceState: Bundle?) {
        // A history tag tap calls the host's updateRelatedInfo with fromRelation true.
        bind.expandFlowLayout.clickListener = {
            AnalysisApi.clickModItem(this, "searchHistory", "historySearchquery", "query", it.name)
            (activity as? SearchListener)?.updateRelatedInfo(true, it)
        }
        bind.expandFlowLayout.expandListener = {
            AnalysisApi.clickModItem(this, "searchHistory", "historySearch")
        }

        bind.hotwordsTagLayout.adapter = object : TagAdapter<HotWord>(hotWords) {
            override fun getView(parent: FlowLayout, pos: Int, hotWord: HotWord): View {
                val view = LayoutInflater.from(context).inflate(R.layout.item_bigsearch_hotword, parent, false) as ViewGroup
                (view.findViewById<TextView>(R.id.tv_name)).text = hotWord.text
                view.findViewById<ImageView>(R.id.img_isHot).run {
                    // The icon shows for hot or activity words, and the activity icon wins when
                    // both apply; INVISIBLE keeps its layout space.
                    visibility = if (hotWord.isHot || hotWord.isActivity) View.VISIBLE else View.INVISIBLE
                    setImageResource(if (hotWord.isActivity) R.drawable.tag_icon_activity else R.drawable.hotword)
                }
                return view
            }
        }
        // Activity words open a full-screen H5 page built from id 12 and activityId; other words
        // go to the host's onQueryChanged. The tap is always reported as handled.
        bind.hotwordsTagLayout.setOnTagClickListener { _, position, _ ->
            val itemWord = hotWords[position]
            AnalysisApi.clickModItem(this, "search-hot-query", "icon", "query", itemWord.text, "hot", if (itemWord.isHot) "1" else "0", "eventID", if (itemWord.isActivity) itemWord.activityId.toString() else "", "url", if (itemWord.isActivity) H5Builder.getUrl(12, itemWord.activityId.toString()) else "")
            if (itemWord.isActivity) {
                H5Builder.from(activity).fullScreen(true).id(12, itemWord.activityId.toString()).start()
            } else {
                (activity as? SearchListener)?.onQueryChanged(itemWord.text)
            }
            return@setOnTagClickListener true
        }
        bind.deleteSearchHistoryImage.setOnClickListener {
            // Does nothing when the host is not a SearchListener. Otherwise the host's onClear
            // runs.
            val listener = activity as? SearchListener ?: return@setOnClickListener
            AnalysisApi.clickModItem(this, "searchHistory", "deleteAll")
            listener.onClear()
        }
    }

    /**
     * Nulls in either list are dropped and a null list empties it; for example, data a, null, b
     * leaves a and b.
     */
    fun updateData(data: List<SearchRelatedInfo?>?, features: List<HotWord?>?) {
        historyItems.clear()
        data?.forEach {
            if (it != null) historyItems += it
        }
        hotWords.clear()
        features?.forEach {
            if (it != null) hotWords += it
        }
        refreshViews()
    }

    fun refreshViews() {
        // An empty section is set to GONE, and exposure is logged only for non-empty sections.
        if (historyItems.isNotEmpty()) {
            bind.expandFlowLayout.setContent(historyItems)
            bind.searchHistoryLayout.visibility = View.VISIBLE
            AnalysisApi.exposeMod(this, "searchHistory")
        } else {
            bind.searchHistoryLayout.visibility = View.GONE
        }
        if (hotWords.isNotEmpty()) {
            bind.hotwordsTagLayout.adapter.notifyDataChanged()
            bind.hotwordsLayout.visibility = View.VISIBLE
            // Sends four parallel arrays as strings; two words x (hot) and y give query "[x, y]"
            // and hot "[1, 0]".
            AnalysisApi.exposeMod(this, "search-hot-query", "query", hotWords.map { it.text }.toTypedArray().contentToString(), "hot", hotWords.map { if (it.isHot) "1" else "0" }.toTypedArray().contentToString(), "eventID", hotWords.map { if (it.isActivity) it.activityId.toString() else "" }.toTypedArray().contentToString(), "url", hotWords.map { if (it.isActivity) H5Builder.getUrl(12, it.activityId.toString()) else "" }.toTypedArray().contentToString())
        } else {
            bind.hotwordsLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The host's showFragment raises this fragment to RESUMED, so the page view is logged
        // again each time the history panel is shown.
        AnalysisApi.showPage(this, SEARCH_PAGE_NAME)
    }

    companion object {
        const val SEARCH_PAGE_NAME = "searchPage"
    }
}
