/*
 * Shows a knowledge point's article in an embedded WebFragment. When the finish view is tapped, it
 * reports completion to the activity-scoped PointDetailViewModel. pointId and step come from
 * fragment arguments written by newInstance. Page-view and click events are logged with ids taken
 * from the view model.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.binding.FragmentStairArticleBinding
import app.core.ServerUrls
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.stairs.vm.PointDetailViewModel
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import teen.fragment.BaseTeenFragment

@StabilityInferred(parameters = 0)
class StairArticleFragment : BaseTeenFragment<FragmentStairArticleBinding>() {

    /**
     * Child fragment found by the webview container id; if it is absent this stays null and
     * loadArticle does nothing.
     */
    private var webFragment: WebFragment? = null
    /**
     * Scoped to the host activity, so its state is shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<PointDetailViewModel>()
    private val pointId by typedPropertyKeyWithValue("pointId", 0L)
    private val step by typedPropertyKeyWithValue("step", 0)

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        webFragment =
            childFragmentManager.findFragmentById(R.id.webview) as WebFragment?
        bind.webview.post { loadArticle() }
        bind.vNext.setOnClickListener(this::onFinishClick)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(
            this,
            "pointArticlePage", "knowledgepointID", viewModel.pointId.toString(), "ladderID",
            viewModel.pointName.toString()
        )
    }

    override fun loadData(savedInstanceState: Bundle?) = Unit

    private fun loadArticle() {
        webFragment?.clearBackground()
        // For example, pointId 42 loads baseUrl + "/ah/ladderarticle/42"; a missing argument gives
        // pointId 0.
        webFragment?.loadUrl(ServerUrls.instance.baseUrl + "/ah/ladderarticle/" + pointId)
    }

    private fun onFinishClick(view: View) {
        // Sends the argument pointId and step, while the logging below uses the view model's
        // pointId.
        viewModel.pointLearnComplete(pointId, step)
        AnalysisApi.clickModItem(
            this,
            "",
            "finishButton",
            "knowledgepointID",
            viewModel.pointId.toString(),
            "ladderID",
            viewModel.pointName.toString()
        )
    }

    companion object {

        fun newInstance(
            stairId: Long,
            pointId: Long = 0L,
            step: Int = 0
        ) = StairArticleFragment().apply {
            arguments = Bundle().also {
                it.putLong("ladderId", stairId)
                it.putLong("pointId", pointId)
                it.putInt("step", step)
            }
        }
    }
}
