/*
 * Collects a free-text appeal reason, sends it through AppealViewModel and reacts to the outcome.
 * initDatas creates the view model and subscribes to appealResult. initViews wires two things: a
 * text watcher that recolors the submit button and updates the remaining-character counter, and a
 * submit click that shows the shared loading dialog before calling appeal. The observer dismisses
 * that dialog on either outcome. On true it then opens ReportResultActivity and closes this
 * screen; otherwise it shows a failure toast.
 */
package com.brimemex.dls.marble.moudle.user.appeal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import app.appeal.AppealViewModel
import app.binding.AppealActivityBinding
import app.loading.LoadingDialogManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.report.ReportResultActivity

@StabilityInferred(parameters = 0)
class AppealActivity : BaseViewBindActivity<AppealActivityBinding>() {
    
    private lateinit var viewmodel: AppealViewModel

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, AppealActivity::class.java))
        }
    }

    /**
     * observe reads viewmodel, so it must run after the provider lookup has assigned it.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        viewmodel = ViewModelProvider(this).get(AppealViewModel::class.java)
        observe()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.etAppealReason.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty reason gets the stronger background and an empty one the pale
                // background. The click handler checks emptiness again, so the color is only a
                // visual hint.
                if (!TextUtils.isEmpty(s)) {
                    bind.tvCommit.setBackgroundResource(R.drawable.background_roundcorners_4dp_ff7963)
                } else {
                    bind.tvCommit.setBackgroundResource(R.drawable.background_roundcorners_4dp_ffc5bb)
                }
                // Remaining characters out of 200: 150 typed gives 50. At 200 or more typed, the
                // counter shows 0 instead of a negative number.
                val counter = 200 - s!!.length
                if (counter > 0) {
                    bind.tvCounter.text = counter.toString()
                } else {
                    bind.tvCounter.text = "0"
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        bind.tvCommit.setOnClickListener {
            // An empty reason does nothing here: no dialog and no request.
            if (!TextUtils.isEmpty(bind.etAppealReason.text)) {
                // The dialog is shown before the request so that the observer's dismiss, on
                // success or failure, has a dialog to close.
                showLoadingDialog()
                viewmodel.appeal(bind.etAppealReason.text.toString())
            }
        }
    }

    private fun hideLoading() {
        LoadingDialogManager.dismiss()
    }

    private fun hideLoadingOnFailure() {
        LoadingDialogManager.dismiss()
    }

    private fun showLoadingDialog() {
        LoadingDialogManager.show()
    }

    private fun observe() {
        viewmodel.appealResult.observeInLifecycle(this) {
            // Comparing with true sends both false and null results to the failure branch.
            if (it == true) {
                hideLoading()
                ReportResultActivity.actionStart(this)
                finish()
            } else {
                hideLoadingOnFailure()
                AHToastUtils.showPlainToast(getString(R.string.commit_failure))
            }
        }
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_appeal
    }
}
