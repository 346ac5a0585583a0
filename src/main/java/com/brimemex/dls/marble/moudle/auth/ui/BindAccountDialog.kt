/*
 * Shows a confirmation dialog whose agree button asks the activity's LoginViewModel to log out and
 * whose close button only dismisses. The dialog then watches the view model's logoutState and
 * closes on the first value it receives, showing a failure toast first when that value is false.
 * Each click and each showing is reported to AnalysisApi.
 */
package com.brimemex.dls.marble.moudle.auth.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.auth.viewmodel.LoginViewModel
import app.util.ResUtils

class BindAccountDialog(
    private val activity: FragmentActivity
) : AppCompatDialog(activity, R.style.Theme_DLS_DialogCancleable) {
    /**
     * Scoped to the activity, so this dialog shares the same LoginViewModel instance with anything
     * else in that activity that asks for it.
     */
    private val viewModel: LoginViewModel = ViewModelProvider(activity).get(LoginViewModel::class.java)

    init {
        setContentView(R.layout.dialog_bind_account)

        val tvAgree = findViewById<TextView>(R.id.tv_agree)!!
        val ivClose = findViewById<ImageView>(R.id.iv_close)!!

        tvAgree.setOnClickListener { onAgreeClick(it) }
        ivClose.setOnClickListener { onDisagreeClick(it) }

        observeBindResult()
    }

    private fun onAgreeClick(view: View) {
        AnalysisApi.clickModItem(activity, "", "agreeBtn")
        viewModel.requestLogout()
    }

    private fun onDisagreeClick(view: View) {
        AnalysisApi.clickModItem(activity, "", "disagreeBtn")
        dismiss()
    }

    private fun observeBindResult() {
        // Observed with the activity as lifecycle owner, so the observer is tied to the activity
        // rather than to this dialog.
        viewModel.logoutState.observe(activity) {
            handleBindResult(it)
        }
    }

    /**
     * A false result shows the failure toast; the dialog is dismissed in both cases.
     */
    private fun handleBindResult(success: Boolean) {
        if (!success) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.bind_account_failure))
        }
        dismiss()
    }

    override fun show() {
        super.show()
        AnalysisApi.exposePage(activity, "associationBinding")
    }
}
