/*
 * Shows a certificate the user has earned, using the ladder id, certificate id and grade passed in
 * the fragment's arguments. loadData asks CertificateViewModel for the certificate and observes
 * two LiveData streams. Each certificate emission stores the info and rebinds the image, the
 * rename dialog and the redeem button. Page-status emissions switch between loading, empty and
 * content, or show a toast and go back on failure. A sound is scheduled one second after the views
 * are set up and is cancelled when the view is destroyed.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import navigation.pushFragmentWithAnim
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.CertificateGotBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.alleTor.CommonAlleTorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderHomePageActivity
import com.brimemex.dls.marble.moudle.dorbeLor.vm.CertificateViewModel
import app.dialog.ExchangeDialogs
import app.certificate.CertificateInfo
import app.certificate.CertificateRef
import sound.SoundManager
import teen.fragment.BaseTeenFragment

/**
 * 获得证书的页面
 * @property ladderId Long
 * @property certificateId Long
 * @property grade String
 * @property viewModel CertificateViewModel
 * @property certificate CertificateInfo?
 */
class CertificateGotFragment :
    BaseTeenFragment<CertificateGotBinding>() {
    /**
     * These keys must match the ones newInstance writes; a missing argument falls back to 0L or an
     * empty string.
     */
    private val ladderId by typedPropertyKeyWithValue("ladderId", 0L)
    val certificateId by typedPropertyKeyWithValue("certificateId", 0L)
    private val grade by typedPropertyKeyWithValue("grade", "")
    val viewModel by viewModels<CertificateViewModel>()

    /**
     * Stays null until the first LiveData emission, so the share button does nothing before the
     * data arrives.
     */
    var certificate: CertificateInfo? = null

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickModItem(requireActivity(), "certificateModule", "close")
            goBack()
        })
        bind.btnShare.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            certificate?.let {
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "certificateModule",
                    "shareAndSave"
                )

                pushFragmentWithAnim(
                    CertificateShareFragment.create(
                        it,
                        grade
                    )
                )
            }
        })
        // Delays the certificate sound by 1000 ms; onDestroyView removes this same Runnable, so it
        // cannot fire after the view is gone.
        bind.root.postDelayed(certificateSoundRunnable, 1000)
    }

    /**
     * Initialized when the fragment is constructed, before initViews runs, so the Runnable posted
     * there is never null.
     */
    private val certificateSoundRunnable = Runnable { playCertificateSound() }

    override fun onDestroyView() {
        bind.root.removeCallbacks(certificateSoundRunnable)
        super.onDestroyView()
    }

    private fun playCertificateSound() {
        // If SoundManager has no config for "dorbeLor", no sound is played.
        SoundManager.getConfig("dorbeLor")?.play("dorbeLor", R.raw.certificate_got)
    }

    override fun onResume() {
        super.onResume()
        // Sends an exposure event with the grade on every resume, not just the first.
        AnalysisApi.exposeWithParam(
            requireActivity(),
            "certificateModule",
            "grade",
            grade
        )

    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The request starts before the observer is attached; LiveData still delivers its latest
        // value once the observer is registered.
        viewModel.getCertificateInfo(certificateId, ladderId)
        viewModel.certificateInfoLiveData.observe(this) { info ->
            closeHostPage()
            certificate = info
            info?.backgroundImage?.let { background ->
                bind.certificationImageView.setCertificationInfo(background)
            }
            // A new listener replaces the old one on every emission; a click is ignored while info
            // is null.
            bind.certificationImageView.setOnClickListener {
                if (info == null) return@setOnClickListener
                AnalysisApi.clickModItem(requireActivity(), "certificateModule", "certificateIcon")
                AnalysisApi.expose(this, "certificateEditModule")
                // Prefills the dialog from the stored certificate; the remaining modify count
                // defaults to 0 and the prompt to an empty string when user info is absent.
                ExchangeDialogs.showNameInputDialog(
                    this.requireContext(),
                    certificate?.cnName,
                    certificate?.enName,
                    certificate?.certificateUserInfo?.remainModifyCount ?: 0,
                    certificate?.certificateUserInfo?.promptText ?: ""
                ) { cnName, enName, isSave ->
                    if (isSave) {
                        viewModel.saveCertificateUserInfo(
                            CertificateRef().also { ref ->
                                ref.cnName = cnName
                                ref.enName = enName
                                // If no certificate is stored, the saved reference carries id 0L.
                                ref.certificateId = certificate?.id ?: 0L
                            }
                        )
                        AnalysisApi.clickFragmentModItem(this, "certificateEditModule", "save")
                    } else {
                        AnalysisApi.clickFragmentModItem(this, "certificateEditModule", "cancel")
                    }
                }
            }
            // The button shows only when the flag is exactly true; a null info or a null flag
            // hides it.
            bind.btnRedeem.visibility = if (info?.showNavigateMallButton == true) {
                View.VISIBLE
            } else View.GONE
            bind.btnRedeem.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "certificateModule",
                    "exchangeButton"
                )
                // Falls back to CommonAlleTorActivity when the link is null or handleLink2 does
                // not return true.
                if (info?.navigateMallButtonLinkUrl?.handleLink2() != true) {
                    CommonAlleTorActivity.start(
                        requireContext(),
                        2
                    )
                }

            })

        }
        // The codes are 1 for loading, -1 for failed, 2 for empty and 0 for content. Any other
        // value leaves the page unchanged.
        viewModel.pageStatusLiveData.observe(this) {
            // 1: loading, -1: failed, 2: empty, 0: content
            when (it) {
                1 -> showLoading()
                -1 -> {
                    AHToastUtils.showPlainToast("请求失败，请稍后再试")
                    // A failed request leaves the page right after the toast, so a failure never
                    // shows a retry state here.
                    goBack()
                }
                2 -> showEmpty()
                0 -> showContent()
            }
        }
    }

    /**
     * Repeats the request without registering observers again, so the observers from loadData
     * receive the new result.
     */
    override fun reloadData() {
        viewModel.getCertificateInfo(certificateId, ladderId)
    }

    /**
     * 关闭宿主页面
     */
    private fun closeHostPage() {
        // Calls updateHomePage only when the host is a LadderHomePageActivity; any other activity
        // is left untouched.
        when (val context = requireActivity()) {
            is LadderHomePageActivity -> context.updateHomePage()
        }
    }

    companion object {
        /**
         * Writes the same keys that the property delegates read, so the three values reach the
         * fragment through its arguments.
         */
        fun newInstance(ladderId: Long, certificateId: Long, grade: String) =
            CertificateGotFragment()
                .also { fragment ->
                    fragment.arguments = Bundle().also {
                        it.putLong("certificateId", certificateId)
                        it.putLong("ladderId", ladderId)
                        it.putString("grade", grade)
                    }
                }
    }

}
