/*
 * Shows the privacy agreement screen and records the user's choice. During setup, setProtocolSpan
 * turns the first four 《…》 titles in the agreement text into links that open web pages, and the
 * agree and reject buttons are wired up. Agreeing submits the state through the view model, stores
 * it in preferences and closes the screen with RESULT_OK. Rejecting only shows a warning until the
 * third press, which ends every app task. The landscape layout reruns the same setup on its own
 * binding.
 */
package com.brimemex.dls.marble.other.protocol

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.binding.ActivityProtocolBinding
import app.core.ServerUrls
import app.util.PrefsUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseMultiOrientationVMActivity
import com.brimemex.dls.marble.moudle.webview.ui.ExternalLinkWebActivity
import app.agreement.ProtocolState
import protocol.ProtocolViewModel

/**
 * 隐私协议
 */
class ProtocolActivity : BaseMultiOrientationVMActivity<ActivityProtocolBinding, ActivityProtocolBinding, ProtocolViewModel>() {
    /**
     * Shared by both buttons. Its status is set on every press, but it is only sent and stored
     * when the user agrees.
     */
    var protocolState = ProtocolState()
    /**
     * Counts the rejections that only showed the tip.
     */
    var rejectCount = 0

    /**
     * Finishes and removes every task the ActivityManager lists for this app, which is how the
     * third rejection closes the app.
     */
    fun finishAllTasks() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in am.appTasks) {
            task.finishAndRemoveTask()
        }
    }

    /**
     * 实现协议TextView中间的点击事件
     */
    class ClickableLinkSpan(private val clickAction: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickAction.invoke()
        }

        /**
         * Colours the link and drops the default underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ResUtils.getColor(R.color.link_color)
            ds.isUnderlineText = false
        }
    }

    /**
     * Each 《 records its own index as a span start, and each 》 records its index plus one as the
     * end, so a 《A》 at indices 1 to 3 spans 1 until 4 with both brackets included. Pairs are
     * matched by order, first with first. The text must hold at least four pairs, or indexing the
     * lists throws.
     */
    fun setProtocolSpan() {
        val text = getString(R.string.protocol_text)
        val styledText = SpannableString(text)
        var i = 0
        val firstQuotations = ArrayList<Int>()
        val secondQuotations = ArrayList<Int>()
        text.toCharArray().forEach {
           if (it == '《') {
               firstQuotations.add(i)
           } else if (it == '》'){
               secondQuotations.add(i+1)
           }
           i++
        }
        // The first and third titles open the service agreement, and the second and fourth open
        // the privacy page.
        setClickSpan(styledText, firstQuotations[0], secondQuotations[0]) {
            ExternalLinkWebActivity.actionStart(this, "${ServerUrls.instance.serverUrl}/staticpage/userServiceAgreement")
        }
        setClickSpan(styledText, firstQuotations[1], secondQuotations[1]) {
            ExternalLinkWebActivity.actionStart(this, "${ServerUrls.instance.serverUrl}/staticpage/privacyProtect")
        }
        setClickSpan(styledText, firstQuotations[2], secondQuotations[2]) {
            ExternalLinkWebActivity.actionStart(this, "${ServerUrls.instance.serverUrl}/staticpage/userServiceAgreement")
        }
        setClickSpan(styledText, firstQuotations[3], secondQuotations[3]) {
            ExternalLinkWebActivity.actionStart(this, "${ServerUrls.instance.serverUrl}/staticpage/privacyProtect")
        }

        bind.tvProtocol.text = styledText
        // Without LinkMovementMethod the spans are drawn but taps on them are not delivered.
        bind.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setClickSpan(text: SpannableString, start: Int, end: Int, action: () -> Unit) {
        text.setSpan(ClickableLinkSpan(action), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    override fun createViewModel() = ProtocolViewModel()

    override fun initDatas(savedInstanceState: Bundle?) {}

    override fun initViews(savedInstanceState: Bundle?) {

        setProtocolSpan()

        bind.tvAgree.setOnClickListener {
            protocolState.status = STATUS_ACCEPT
            viewModel.submitProtocol(protocolState)
            PrefsUtils.putString(SP_NAME, KEY_STATUS, protocolState.status)

            setResult(Activity.RESULT_OK)
            finish()
        }

        bind.tvReject.setOnClickListener {
            protocolState.status = STATUS_REJECT
            // When rejectCount is 0 or 1, the tip shows and the count rises, so the third press
            // (count 2) ends all tasks.
            if (rejectCount < 2) {
                AHToastUtils.showPlainToast(getString(R.string.reject_tip))
                rejectCount++
            } else {
                finishAllTasks()
            }
        }
    }

    override fun bindLandscapeView(savedInstanceState: Bundle?, bind: ActivityProtocolBinding) {
        this.bind = bind
        initViews(savedInstanceState)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    /**
     * Left empty so that back cannot dismiss the screen, and the user has to agree or reject.
     */
    override fun onBackPressed() {

    }

    override fun triggerObtainNewNotificationsOrNot(): Boolean {
        return false
    }

    companion object {
        const val SP_NAME = "sp_protocol"
        const val KEY_STATUS = "key_status"

        const val STATUS_ACCEPT = "ACCEPT"
        const val STATUS_REJECT = "REJECT"
        const val STATUS_BROWSE = "BROWSE"
    }
}
