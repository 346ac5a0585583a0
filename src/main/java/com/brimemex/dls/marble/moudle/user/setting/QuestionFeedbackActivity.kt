/*
 * Feedback form in which the user enters a description and a contact way, may attach one picture,
 * and submits a ReportRequest through ReportViewModel. Two text watchers restyle the commit button
 * as the fields change. The picture URL comes back in onActivityResult with result code 101.
 * observe() turns reportStatus into UI changes. viewModel is lateinit and set in initDatas, so
 * observe() in initViews needs initDatas to have run first.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.QuestionFeedbackBinding
import app.loading.LoadingDialogManager
import app.util.BarUtils
import app.util.ResUtils
import app.util.StringUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.report.ReportResultActivity
import com.brimemex.dls.marble.moudle.report.UploadPicturesActivity
import image3.ImageRequestBuilder
import app.report.ReportRequest
import com.brimemex.dls.marble.moudle.report.ReportViewModel

/**
 * 问题反馈界面
 */
 class QuestionFeedbackActivity : BaseActivity() {
    /**
     * URL of the single attached picture, or null when there is none; onActivityResult sets it and
     * the delete button clears it.
     */
    var imageUrl: String? = null
    lateinit var binding: QuestionFeedbackBinding
    lateinit var viewModel: ReportViewModel

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent()
            intent.setClass(context, QuestionFeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createContentView(): View {
        binding = QuestionFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.setStatusBarLightIcons(window)

        binding.run {
            picContainer.setOnClickListener {
                // The chosen picture comes back through onActivityResult.
                UploadPicturesActivity.launch(this@QuestionFeedbackActivity)
            }

            deletePicButton.setOnClickListener {
                // With imageUrl null, submitReport sends no images; the thumbnail view is only
                // hidden, not reset.
                imageUrl = null
                uploadPicButton.visibility = View.GONE
                deletePicButton.visibility = View.GONE
            }

            questionDescInput.addTextChangedListener(DescriptionTextWatcher(this, this@QuestionFeedbackActivity))

            contactWayInput.addTextChangedListener(AddressTextWatcher(this, this@QuestionFeedbackActivity))

            commitText.setOnClickListener {
                // Same check as the watchers: a tap while either field is empty does nothing.
                if (!StringUtils.isEmpty(questionDescInput.text.toString()) && !StringUtils.isEmpty(
                        contactWayInput.text.toString())) {
                    submitReport()
                }
            }
        }

        observe()
    }

    fun observe() {
        // Status codes: 0 shows the loading dialog; -1 closes it and toasts a failure; 1 closes
        // it, opens the result screen and finishes. Null or any other value, for example 2, passes
        // the first two checks but fails integer == 1, so nothing happens.
        viewModel.reportStatus.observe(this,
            Observer<Int> { integer ->
                if (integer == null || integer != 0) {
                    if (integer == null || integer != -1) {
                        if (integer != null) {
                            if (integer == 1) {
                                onSubmitSuccess()
                                ReportResultActivity.actionStart(this)
                                // Finishing after starting the result screen means back does not
                                // return to the submitted form.
                                finish()
                            }
                        }
                    } else {
                        onSubmitFailure()
                        AHToastUtils.showPlainToast(resources.getString(R.string.commit_failure))
                    }
                } else {
                    showLoadingDialog()
                }
            })
    }

    fun onSubmitSuccess() {
        LoadingDialogManager.close()
    }

    fun onSubmitFailure() {
        LoadingDialogManager.close()
    }

    fun showLoadingDialog() {
        LoadingDialogManager.show()
    }

    fun submitReport() {
        val report = ReportRequest().apply {
            // The type and language tags are fixed for app feedback, and desc and address are
            // trimmed.
            contentType = "appFeedback"
            language = "cn"
            desc = StringUtils.trimToEmpty(binding.questionDescInput.text.toString())
            if (imageUrl != null) {
                // Wraps the one picture in a list; when there is no picture, images is left unset
                // here.
                val list = mutableListOf(imageUrl)
                images = list as List<String>?
            }
            address = StringUtils.trimToEmpty(binding.contactWayInput.text.toString())
        }
        // The outcome is shown by the reportStatus observer registered in observe().
        viewModel.report(report)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 is handled, and requestCode is not checked, so any returning screen
        // that sets 101 is treated as an upload.
        if (resultCode == 101) {
            // Null data or a missing extra leaves imageUrl null.
            imageUrl = data?.extras?.getString("imageUrl")
            if (!TextUtils.isEmpty(imageUrl)) {
                // Loads a 77dp square thumbnail into uploadPicButton, then shows it together with
                // its delete button.
                ImageRequestBuilder(this)
                        .url(imageUrl)
                        .thumbnailSize(ResUtils.dpToPx(77f).toInt(), ResUtils.dpToPx(77f).toInt())
                        .into(binding.uploadPicButton)
                        .load()
                binding.uploadPicButton.visibility = View.VISIBLE
                binding.deletePicButton.visibility = View.VISIBLE
            }
        }
    }

    override fun getContentViewID(): Int {
        // The view is supplied by createContentView, so no layout ID is returned.
        return 0
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

}
