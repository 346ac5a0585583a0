/*
 * Shows the user's certificates in a list and lets them share the latest one from the top bar. The
 * view model is built over the study plan shared prefs and exposes two LiveData streams, which are
 * observed once the binding is created. The certificate stream switches between the list and an
 * empty layout and fills the concat adapter with one cell per certificate. The latest-certificate
 * stream is cached in a field that the right top-bar action reads to open the share popup. Page
 * exposure is reported on every resume.
 */
package com.brimemex.dls.marble.moudle.studyplan

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MineCertificateBinding
import app.core.UserSession
import app.study.ShareCertificate
import app.study.StudyCertificateResult
import app.studyplan.CertificateCollectionCell
import app.ui.click.PartClickListener
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomHeader
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.studyplan.popupWindow.CertificateSharePopup
import com.brimemex.dls.marble.moudle.studyplan.store.StudyPlanSharedPrefs
import logger.Logger2

class MineCertificateActivity :
    BaseVMActivity<MineCertificateBinding, StudyPlanViewModel>() {
    /**
     * Holds one child adapter per certificate cell and is set as the list's adapter in initViews.
     */
    var groupAdapter: ConcatAdapter2 = ConcatAdapter2()
    /**
     * Holds the last non-null latest certificate from the view model. While it is still null, the
     * share action opens nothing.
     */
    var shareCertificate: ShareCertificate? = null
    override fun getTopbarID(): Int = R.id.topbar

    override fun initViews(savedInstanceState: Bundle?) {
        topbar.setOnTopbarClickListener(object : PartClickListener {
            override fun onItemRefresh() {}

            override fun onRight2PartClick() {}

            override fun onLeftPartClick() {
                this@MineCertificateActivity.onBackPressed()
            }

            override fun onRightPartClick() {
                shareCertificate?.let {
                    CertificateSharePopup(
                        this@MineCertificateActivity,
                        it,
                        UserSession.getInstance().userInfo
                    ).show()
                }
                // The share click is reported even when no certificate is cached.
                AnalysisApi.clickModItem(
                    this@MineCertificateActivity,
                    "",
                    "share"
                )
            }
        })
        bind.certificateList.itemAnimator = null
        bind.certificateList.layoutManager = LinearLayoutManager(this)
        bind.certificateList.adapter = groupAdapter

        // The cast assumes the layout's refresh header is a CustomHeader. Any other header type
        // throws ClassCastException here.
        val header: CustomHeader = bind.refreshLayout.refreshHeader as CustomHeader
        header.view.minimumHeight = ResUtils.roundDpToPx(90f)
        // refreshing reloads nothing on this page; the header is closed at once
        bind.refreshLayout.setOnRefreshListener {
            bind.refreshLayout.finishRefresh()
        }
        // Load-more, over-scroll drag and auto load-more are all turned off, so only the pull-down
        // header stays active.
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setEnableOverScrollDrag(false)
        bind.refreshLayout.setEnableAutoLoadMore(false)
    }

    override fun onResume() {
        AnalysisApi.exposeModForced(this, "certificatePage")
        super.onResume()
    }

    override fun createViewModel(): StudyPlanViewModel {
        return StudyPlanViewModel(StudyPlanSharedPrefs(this))
    }

    override fun onBindingCreated(binding: MineCertificateBinding) {
        viewModel.studyCertificates.observe(
            this,
            LiveDataObserverAdapter<List<StudyCertificateResult>?> { result ->
                Logger2.json(result)
                // A null or empty list hides the list and shows the empty-state layout.
                if (result.isNullOrEmpty()) {
                    binding.certificateList.visibility = View.GONE
                    binding.emptyCertificateLayout.visibility = View.VISIBLE
                } else {
                    binding.certificateList.visibility = View.VISIBLE
                    binding.emptyCertificateLayout.visibility = View.GONE
                    // Each certificate gets its own cell, which is bound and then appended to the
                    // concat adapter in list order.
                    for (i in 0 until result.size) {
                        CertificateCollectionCell(
                            this,
                            binding.certificateList
                        ).apply {
                            this.bindData(result[i])
                            this@MineCertificateActivity.groupAdapter.addAdapter(this)
                        }
                    }
                }
            })

        viewModel.shareLatestCertificate.observe(
            this,
            LiveDataObserverAdapter<ShareCertificate?> { result ->
                Logger2.json(result)
                // Null emissions are ignored, so the previously cached certificate stays available
                // to share.
                if (result != null) {
                    shareCertificate = result
                }
            })
    }
}
