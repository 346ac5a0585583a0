/*
 * Shows search suggestions in a RecyclerView through a SearchRelatedAdapter, which gets the host
 * activity as its listener when the host implements SearchListener. StudySearchActivity fills the
 * list with updateSuggestions and empties it with clearSuggestions. On resume the fragment asks
 * the activity for its current fragment and reports a "sug" exposure against it, then ends that
 * exposure on pause. The host's lifecycle caps make these run as the fragment is shown or hidden.
 */
package com.brimemex.dls.marble.moudle.study.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BigSearchSugBinding
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo
import app.search2.SearchListener

/**
 * 学习模块搜索联想词Fragment
 */
class StudySugFragment : BaseViewBindFragment<BigSearchSugBinding>() {

    /**
     * Built on first use; a host that is not a SearchListener gives the adapter a null listener.
     */
    private val adapter: SearchRelatedAdapter by lazy { createAdapter(this) }

    /**
     * The fragment whose "sug" exposure is open, or null between a pause and the next resume.
     */
    private var activeFragment: Fragment? = null

    fun clearSuggestions() {
        adapter.setKeyword("")
        adapter.updateAll(emptyList())
    }

    /**
     * 更新搜索联想词
     * @param query 查询词
     * @param all 所有搜索联想词数据
     */
    fun updateSuggestions(
        query: String?,
        all: List<SearchRelatedInfo>?,
    ) {
        adapter.setKeyword(query)
        // A null list is passed on as empty, so the adapter always gets a list.
        if (all == null) {
            adapter.updateAll(emptyList())
        } else {
            adapter.updateAll(all)
        }
    }


    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.rvBigsearchSug.layoutManager = LinearLayoutManager(context)
        bind.rvBigsearchSug.adapter = adapter
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun onPause() {
        super.onPause()
        // Ends the exposure only when one is open and then clears it, so a second pause does not
        // end it twice.
        activeFragment?.let {
            AnalysisApi.endModShow(it,"sug")
            activeFragment = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Casts the host to StudySearchActivity, so any other host throws here.
        val fragment = (activity as StudySearchActivity).getCurrentFragment
        activeFragment = fragment
        fragment?.let{
            AnalysisApi.exposeMod(fragment, "sug")
        }
    }

    companion object {
        private fun createAdapter(fragment: StudySugFragment): SearchRelatedAdapter {
            val activity = fragment.activity
            return SearchRelatedAdapter(if (activity is SearchListener) activity else null)
        }
    }
}
