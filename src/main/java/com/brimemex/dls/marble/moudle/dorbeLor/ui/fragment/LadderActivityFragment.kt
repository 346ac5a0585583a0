/*
 * Shows a ladder's activities in a horizontal list, loaded through LadderActivityViewModel for the
 * ladder id passed in the fragment's arguments. newInstance stores the id, and initViews wires the
 * back button and the list. loadData then requests the activities and follows two LiveData
 * streams: one replaces the adapter's items, and the other switches the page between error,
 * loading, empty and content states.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.TeenActivityBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.dorbeLor.vm.LadderActivityViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import teen.fragment.BaseTeenFragment
import dorbelor.TeenActivityBinder

class LadderActivityFragment : BaseTeenFragment<TeenActivityBinding>() {

    val adapter by lazy { TeenActivityBinder() }
    val viewModel: LadderActivityViewModel by viewModels()

    /**
     * Keyed by the same "ladderId" string that newInstance writes; without that argument it falls
     * back to 0L, which is still passed to getActivities.
     */
    private val ladderId: Long by typedPropertyKeyWithValue("ladderId", 0L)

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            openHome()
        })
        bind.rvTeenActivity.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(0, 0, R.dimen.dp_12.getDimen().toInt()))
            // The this@ qualifier is needed because inside apply the bare name adapter would mean
            // the RecyclerView's own property.
            adapter = this@LadderActivityFragment.adapter
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getActivities(ladderId)
        viewModel.activities.observe(this) {
            adapter.updateAll(it)
        }
        // -1 shows the error page, 1 shows loading and 2 shows empty; any other value, such as 0,
        // shows content.
        viewModel.pageStatusLiveData.observe(this) { status ->
            when (status) {
                -1 -> {
                    showError()
                }
                1 -> {
                    showLoading()
                }
                2 -> {
                    showEmpty()
                }
                else -> {
                    showContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so coming back from another screen counts as a new page view.
        AnalysisApi.showPage(this, "activitiesAreaPage")
    }

    companion object {
        fun newInstance(ladderId: Long) : LadderActivityFragment {
            return LadderActivityFragment().apply {
                arguments = Bundle().apply {
                    putLong("ladderId", ladderId)
                }
            }
        }
    }

}
