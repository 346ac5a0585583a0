/*
 * Shows one earned certificate. newInstance stores the CertificateDetail as JSON in the arguments,
 * and certificateInfo parses it back lazily on first read. initViews fills in the image,
 * acquisition time and level text. It wires a close button that logs and goes back, and a redeem
 * button that appears only when requested and opens the configured link or a default screen. Both
 * clicks and the screen lifecycle are reported under the certificateMod name.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.binding.DorbeLorCertificateDisplayBinding
import app.certificate.CertificateDetail
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.alleTor.CommonAlleTorActivity
import teen.fragment.BaseTeenFragment

class CertificateFragment : BaseTeenFragment<DorbeLorCertificateDisplayBinding>() {

    companion object {
        fun newInstance(
            ladderId: Long,
            info: CertificateDetail
        ): CertificateFragment {
            val fragment = CertificateFragment()
            val bundle = Bundle()
            // The detail travels as a JSON string under the certificateInfo key, which must match
            // the key that certificateInfo reads back.
            bundle.putString("certificateInfo", Gson().toJson(info))
            bundle.putLong("ladderId", ladderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Parsed once, on first access, from the arguments. It is nullable, so every use below goes
     * through safe calls, and a missing background image leaves the image view untouched.
     */
    val certificateInfo: CertificateDetail? by lazy {
        val json = arguments?.getString("certificateInfo")
        Gson().fromJson(json, CertificateDetail::class.java)
    }


    private val ladderId by typedPropertyKeyWithValue("ladderId", 0L)
    override fun loadData(savedInstanceState: Bundle?) {
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.btnClose.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("certificateMod", "close")
            goBack()
        })

        // Only an explicit true shows the button. False or a missing detail hides it with GONE, so
        // it takes no layout space.
        bind.btnRedeem.visibility = if (certificateInfo?.showNavigateMallButton == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bind.btnRedeem.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("certificateMod", "exchangeButton")
            // Stays false when there is no link URL or when handleLink does not return true, and a
            // null result counts as not handled. Both cases fall back to the default screen.
            var handleExchange = false
            certificateInfo?.navigateMallButtonLinkUrl?.let { url ->
                handleExchange = url.handleLink() == true
            }
            if (!handleExchange) {
                //默认跳转
                CommonAlleTorActivity.start(requireContext(), 2)
            }
        })
        certificateInfo?.backgroundImage?.let {
            bind.certificationImageView.setCertificationInfo(it)
        }
        bind.tvTime.text = "${certificateInfo?.acquireTime}获得此证书"
        bind.tvLevel.text = "${certificateInfo?.stageNo}级证书"
        AnalysisApi.trackLifecycle(this, "certificateMod")
    }


}
