/*
 * Shows the search history and hot-word tags passed in through setData, and sends clicks to the
 * host activity when it implements SearchListener. setData copies the non-null items into the
 * fragment's own lists. refreshViews then shows or hides each section and logs its exposure. The
 * hot-word TagAdapter built in initViews wraps hotWordList itself, so refreshViews only has to
 * notify it of changes. setData therefore needs the views and that adapter to exist first. A hot
 * word flagged as an activity opens a full-screen H5 page built from id 12 and its activityId.
 * Other words become the new query.
 */
package com.brimemex.dls.marble.moudle.study.ui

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
import java.util.Arrays

class StudyHistoryFragment : BaseViewBindFragment<BigSearchHistoryBinding>() {

    /**
     * An unchecked cast of an ArrayList; setData adds only non-null SearchRelatedInfo items.
     */
    private val historyList: MutableList<SearchRelatedInfo> = ArrayList<Any>() as MutableList<SearchRelatedInfo>
    /**
     * The hot-word adapter holds this same list, so any change must be followed by
     * notifyDataChanged.
     */
    private val hotWordList: MutableList<HotWord> = ArrayList()

    /**
     * Null lists and null entries are skipped. For example, [a, null, b] leaves history as [a, b],
     * and a null list leaves it empty, which hides that section.
     */
    fun setData(historyList: List<SearchRelatedInfo?>?, hotWordList: List<HotWord?>?) {
        this@StudyHistoryFragment.historyList.clear()
        historyList?.let { t ->
            t.forEach { info ->
                info?.let { this@StudyHistoryFragment.historyList.add(it) }
            }
        }
        this@StudyHistoryFragment.hotWordList.clear()
        hotWordList?.let { hotWords ->
            hotWords.forEach { hotWord ->
                hotWord?.let { this@StudyHistoryFragment.hotWordList.add(it) }
            }
        }
        refreshViews()
    }

    private fun refreshViews() {
        if (!historyList.isEmpty()) {
            bind.expandFlowLayout.setContent(historyList)
            bind.searchHistoryLayout.visibility = View.VISIBLE
            // The exposure event is logged on every refresh that has history, not only the first.
            AnalysisApi.showModExposure(this, "searchHistory")
        } else {
            bind.searchHistoryLayout.visibility = View.GONE
        }
        if (!hotWordList.isEmpty()) {
            bind.hotwordsTagLayout.adapter.notifyDataChanged()
            bind.hotwordsLayout.visibility = View.VISIBLE
            // Sends four parallel lists as Arrays.toString strings, one entry per word by
            // position. For word x (hot) and y (activity 7, not hot), query is "[x, y]", hot is
            // "[1, 0]", eventID is "[, 7]" and url is "[, ]" with y's page URL after the comma.
            AnalysisApi.showModExposure(
                this, "search-hot-query",
                "query",
                Arrays.toString(hotWordList.map { hotWord: HotWord ->
                    hotWord.text
                }.toTypedArray()),
                "hot", Arrays.toString(
                    hotWordList.map { hotWord: HotWord ->
                        if (hotWord.isHot) "1" else "0"
                    }.toTypedArray()
                ), "eventID", Arrays.toString(
                    hotWordList.map { hotWord: HotWord ->
                        if (hotWord.isActivity) hotWord.activityId.toString() else ""
                    }.toTypedArray()
                ),
                "url",
                Arrays.toString(
                    hotWordList.map { hotWord: HotWord ->
                        if (hotWord.isActivity) H5Builder.getUrl(
                            12,
                            hotWord.activityId.toString()
                        ) else ""
                    }.toTypedArray()
                )
            )
        } else {
            bind.hotwordsLayout.visibility = View.GONE
        }
    }

    private fun onHistoryClick(historyInfo: SearchRelatedInfo) {
        AnalysisApi.clickModItem(
            this,
            "searchHistory",
            "historySearchquery",
            "query",
            historyInfo.name
        )
        (activity as? SearchListener)?.updateRelatedInfo(true, historyInfo)
    }

    private fun onExpandClick() {
        AnalysisApi.clickModItem(this, "searchHistory", "historySearch")
    }

    private fun onHotWordTagClick(view: View, position: Int, parent: FlowLayout): Boolean {
        // The position indexes hotWordList, which is valid because the adapter shows that same
        // list.
        val hotWord = hotWordList[position]
        // As in the exposure event, url is empty for words that are not activities.
        AnalysisApi.clickModItem(
            this, "search-hot-query",
            "icon", "query",
            hotWord.text, "hot", if (hotWord.isHot) "1" else "0",
            "eventID", if (hotWord.isActivity) hotWord.activityId.toString() else "",
            "url",
            if (hotWord.isActivity) H5Builder.getUrl(12, hotWord.activityId.toString()) else ""
        )
        if (hotWord.isActivity) {
            // Activity words open their page instead of changing the query.
            H5Builder.from(activity).fullScreen(true)
                .id(12, hotWord.activityId.toString())
                .start()
        } else {
            (activity as? SearchListener)?.onQueryChanged(hotWord.text)
        }
        // Returning true marks the tag click as handled.
        return true
    }

    private fun onDeleteAllClick(view: View) {
        (activity as? SearchListener)?.let {
            AnalysisApi.clickModItem(this, "searchHistory", "deleteAll")
            (activity as? SearchListener)?.onClear()
        }
    }

    fun collapse() {
        bind.expandFlowLayout.setExpand(false)
    }

    override fun loadData(savedInstanceState: Bundle?) {}
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.expandFlowLayout.clickListener = { historyInfo ->
            onHistoryClick(
                historyInfo
            )
        }
        bind.expandFlowLayout.expandListener = { onExpandClick() }
        bind.hotwordsTagLayout.adapter = object : TagAdapter<HotWord>(hotWordList) {
            override fun getView(
                parent: FlowLayout, position: Int,
                hotWord: HotWord
            ): View {
                // Each call inflates a new tag view.
                val tagView = LayoutInflater.from(
                    context
                ).inflate(
                    R.layout.item_bigsearch_hotword,
                    parent, false
                ) as ViewGroup
                val tv_name: TextView = tagView.findViewById(R.id.tv_name)
                val img_isHot: ImageView = tagView.findViewById(R.id.img_isHot)
                tv_name.text = hotWord.text
                // INVISIBLE keeps the icon's space, so tags with and without an icon stay the same
                // width. A word that is both hot and an activity gets the activity icon.
                img_isHot.visibility =
                    if (hotWord.isHot || hotWord.isActivity) View.VISIBLE else View.INVISIBLE
                img_isHot.setImageResource(if (hotWord.isActivity) R.drawable.tag_icon_activity else R.drawable.hotword)
                return tagView
            }
        }
        bind.hotwordsTagLayout.setOnTagClickListener { view, position, parent ->
            onHotWordTagClick(
                view,
                position,
                parent
            )
        }
        bind.deleteSearchHistoryImage.setOnClickListener { view -> onDeleteAllClick(view) }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including on return from an opened activity page.
        AnalysisApi.showPage(this, pageName)
    }

    companion object {
        const val pageName = "vipSearchList"
    }
}
