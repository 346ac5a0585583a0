/*
 * Shows a large view of one certificate and lets the user edit its Chinese and English names.
 * newInstance stores the certificate as a Gson JSON string in the arguments, and loadData decodes
 * it into certificateInfo. The edit dialog's confirmed names go to CertificateViewModel. Observers
 * on the view model's LiveData replace the local copy, redraw the background image and switch
 * between the loading and content states.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.DorbeLorCertificateBigBinding
import app.certificate.CertificateInfo
import app.certificate.CertificateRef
import app.dialog.ExchangeDialogs
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ResultState
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.dorbeLor.vm.CertificateViewModel
import teen.fragment.BaseTeenFragment

class CertificateShowBigFragment : BaseTeenFragment<DorbeLorCertificateBigBinding>() {
    /**
     * Hold the most recently confirmed names from the edit dialog; they start null until a save is
     * confirmed.
     */
    private var cnName: String? = null
    private var enName: String? = null

    /**
     * Read from the "ladderId" argument written by newInstance, falling back to 0L when absent.
     */
    private val ladderId by typedPropertyKeyWithValue("ladderId", 0L)

    private val viewModel: CertificateViewModel by viewModels()

    /**
     * Assigned in loadData, so it must have run before initViews reads backgroundImage or a click
     * handler uses it.
     */
    private lateinit var certificateInfo: CertificateInfo

    companion object {
        fun newInstance(
            info: CertificateInfo,
            ladderId: Long
        ): CertificateShowBigFragment {
            // The certificate travels as a JSON string rather than a Parcelable, and loadData
            // decodes it with Gson into the same class.
            val instance = CertificateShowBigFragment()
            val bundle = Bundle()
            bundle.putString("certificateInfo", Gson().toJson(info))
            bundle.putLong("ladderId", ladderId)
            instance.arguments = bundle
            return instance
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.closeButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickModItem(this, "", "close")
            goBack()
        })
        bind.editButton.setOnClickListener(TrackingDebouncedClickListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.clickModItem(this, "", "editButton")
            AnalysisApi.exposeMod(this,"certificateEditModule")
            // A missing certificateUserInfo gives the dialog a remaining count of 0 and empty
            // tips.
            ExchangeDialogs.showNameInputDialog(
                context = requireContext(),
                name = certificateInfo.cnName,
                englishName = certificateInfo.enName,
                count = certificateInfo.certificateUserInfo?.remainModifyCount ?: 0 ,
                tips = certificateInfo.certificateUserInfo?.promptText ?: ""
            ) { cnName, enName,isConfirm ->
                // The new names are only saved when the dialog was confirmed
                if (isConfirm){
                    this.cnName = cnName
                    this.enName = enName
                    // The request carries the dialog's names and the certificate id, with 0L used
                    // when no id is present.
                    viewModel.saveCertificateUserInfo(CertificateRef().apply {
                        this.cnName = cnName
                        this.enName = enName
                        certificateId = certificateInfo?.id ?: 0L
                    })
                    AnalysisApi.clickModItem(this, "certificateEditModule", "save")
                }else{
                    AnalysisApi.clickModItem(this, "certificateEditModule", "cancel")
                }
            }

        })

        // Without a background image, nothing is drawn here until the observer delivers one.
        certificateInfo.backgroundImage?.let {
            bind.certificationImage.setCertificationInfo(it)
        }

    }

    override fun loadData(savedInstanceState: Bundle?) {
        val gson = Gson()
        certificateInfo = gson.fromJson(arguments?.getString("certificateInfo"), CertificateInfo::class.java)

        // Null emissions are ignored, so the last known certificate stays in place and later
        // dialogs open with the refreshed names.
        viewModel.certificateInfoLiveData.observe(this) { certificateInfo ->
            certificateInfo?.let { this.certificateInfo = it }
            certificateInfo?.let {
                certificateInfo.backgroundImage?.let { image -> bind.certificationImage.setCertificationInfo(image) }
            }
        }

        viewModel.requestStatusLiveData.observe(this) { resultState ->
            when (resultState) {
                is ResultState.LoadingState -> {
                    showLoading()
                }
                is ResultState.ErrorState -> {
                    // Error and success both leave the loading state; only an error also shows a
                    // toast.
                    showContent()
                    AHToastUtils.showPlainToast("请求失败，请稍后再试")
                }
                is ResultState.SuccessState -> {
                    showContent()

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "certificateEditPage")
    }
}
