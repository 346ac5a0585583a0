/*
 * Shows discovery entries from DiscoveryViewModel as a wrapping Flexbox list. initViews observes
 * pageStatus to switch page state and discoveryList to rebuild the adapter. loadData, login and
 * logout each call loadDiscovery, so the list reloads when the session changes.
 */
package com.brimemex.dls.marble.moudle.discovery.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.DiscoveryFragmentBinding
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

class DiscoveryFragment : BaseViewBindFragment<DiscoveryFragmentBinding>() {

    val viewModel by viewModels<DiscoveryViewModel>()

    override fun initViews(mRootView: View?, savedInstanceState: Bundle?) {
        // Items flow left to right and wrap onto new lines, so how many fit per row depends on
        // their widths.
        bind.recyclerview.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        bind.recyclerview.bindExposure(this)

        viewModel.pageStatus.observe(this) {
            // Status -1 shows error, 0 loading, 1 content, 2 empty; any other value leaves the
            // page state unchanged.
            when (it) {
                -1 -> showError()
                0 -> showLoading()
                1 -> showContent()
                2 -> showEmpty()
            }
        }
        viewModel.discoveryList.observe(this) {
            // Copying to a mutable list keeps the appended item out of the observed value; a new
            // adapter is set on every emission.
            val list = it!!.toMutableList()
            // an extra item of type 5 always follows the loaded entries
            list.add(DiscoveryItem().apply { type = 5 })
            bind.recyclerview.adapter = DiscoveryChannelAdapter(list, this)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.loadDiscovery()
    }

    override fun onResume() {
        super.onResume()
        // The same "categoryPage" name keys both the analytics page report and the popup request.
        AnalysisApi.showPage(this, "categoryPage")
        GlobalPopupManager.obtainNewPopup("categoryPage")
        bind.recyclerview.checkExposure(this)
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        viewModel.loadDiscovery()
    }

    override fun onUserLogout() {
        super.onUserLogout()
        viewModel.loadDiscovery()
    }

}
