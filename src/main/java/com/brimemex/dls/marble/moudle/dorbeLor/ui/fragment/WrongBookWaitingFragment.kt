/*
 * Waiting page that shows a tip text for the wrong-question book. loadData asks the
 * activity-scoped HomePageViewModel for the tips; the text comes back through tipText, which
 * initViews observes and writes into the label. The "got it" button returns home.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.binding.WrongBookWaitingBinding
import com.brimemex.dls.marble.moudle.dorbeLor.vm.HomePageViewModel
import teen.fragment.BaseTeenFragment

/**
 * 错题本—等待页面，展示提示文案
 */
@StabilityInferred(parameters = 0)
class WrongBookWaitingFragment : BaseTeenFragment<WrongBookWaitingBinding>() {

    private val viewModel: HomePageViewModel by activityViewModels()

    private fun onBackClick(v: View) {
        openHome()
    }

    private fun bindText(it: String) {
        bind.txt.text = it
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        bind.btnGotIt.setOnClickListener(::onBackClick)
        // The observer is registered before loadData requests the tips, so the result is shown
        // when it arrives.
        viewModel.tipText.observe(this, ::bindText)
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.getWrongTestTips()
    }

}
