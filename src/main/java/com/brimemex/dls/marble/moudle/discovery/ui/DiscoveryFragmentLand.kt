/*
 * Landscape counterpart of the discovery page, built on DiscoveryLandBinding and
 * DiscoveryChannelAdapter2 but otherwise wired the same way. DiscoveryViewModel supplies a page
 * status and an entry list, both observed in initViews. Loading starts in loadData and repeats on
 * login and logout, and each resume reports the page, requests a popup and re-runs the exposure
 * check on the list.
 */
package com.brimemex.dls.marble.moudle.discovery.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.DiscoveryLandBinding
import app.column.DiscoveryItem
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.bindExposure
import com.brimemex.dls.marble.common.analysis.checkExposure
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.other.globalpopup.GlobalPopupManager
import discovery.DiscoveryViewModel

/**
 * discovery for landscape
 */
class DiscoveryFragmentLand : BaseViewBindFragment<DiscoveryLandBinding>() {
    private val viewModel by viewModels<DiscoveryViewModel>()

    override fun initViews(mRootView: View?, savedInstanceState: Bundle?) {
        // A row direction with wrapping lets cells of different widths pack into lines across the
        // wide screen.
        bind.recyclerview.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        // Exposure tracking is attached once here; onResume later calls checkExposure on the same
        // RecyclerView.
        bind.recyclerview.bindExposure(this)

        viewModel.pageStatus.observe(this) {
            // Only the four codes -1, 0, 1 and 2 are handled; other values trigger no state
            // change.
            when (it) {
                -1 -> showError()
                0 -> showLoading()
                1 -> showContent()
                2 -> showEmpty()
            }
        }

        viewModel.discoveryList.observe(this) {
            // Each new list replaces the whole adapter, so the recycler view rebinds from scratch
            // rather than diffing.
            val list = it!!.toMutableList()
            // an extra item of type 5 always follows the loaded entries
            list.add(DiscoveryItem().apply { type = 5 })
            bind.recyclerview.adapter = DiscoveryChannelAdapter2(list, this)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.loadDiscovery()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "categoryPage")
        GlobalPopupManager.obtainNewPopup("categoryPage")
        bind.recyclerview.checkExposure(this)
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        // Reloading after login or logout refreshes the entries, and pageStatus drives the page
        // state again during the reload.
        viewModel.loadDiscovery()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        viewModel.loadDiscovery()
    }

}
