/*
 * Shows a description for one philosophy module and reports its exposure, keyed by a name passed
 * in the arguments. newInstance stores the name, and loadData reads it into modName. initViews
 * picks the life text for "Life" and the question text for any other name. onResume and onPause
 * bracket the module's exposure with AnalysisApi calls.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui

import android.os.Bundle
import android.view.View
import app.binding.HistoryFragmentPhilosophyEmptyBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment

class PhilosophyDetailFragment : BaseViewBindFragment<HistoryFragmentPhilosophyEmptyBinding>() {

    private lateinit var modName: String

    companion object {
        @JvmStatic
        fun newInstance(name: String): PhilosophyDetailFragment {
            val bundle = Bundle()
            bundle.putString("name", name)
            val fragment = PhilosophyDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(root: View?, savedInstanceState: Bundle?) {
        val desc: String = if ("Life" == modName) {
            getString(R.string.history_philosophy_life_desc)
        } else {
            getString(R.string.history_philosophy_question_desc)
        }
        bind.tvDesc.setText(desc)
    }

    override fun loadData(bundle: Bundle?) {
        // modName is lateinit, so initViews, onResume and onPause depend on this having run first;
        // the !! throws if the argument is missing.
        modName = requireArguments().getString("name")!!
    }

    override fun onPause() {
        super.onPause()
        AnalysisApi.endModShow(requireActivity(), modName)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.exposeMod(requireActivity(), modName)
    }
}
