/*
 * Maps API error codes to app-wide reactions, then reports the failed request to analytics. Code
 * 401 logs out a logged-in session, and 600 opens the auth screen when nobody is logged in. Codes
 * 888, 2018 and 2019 post a dialog on the main thread over the current FragmentActivity. A
 * SplashActivity on top ends handling early, with no dialog and no report. For reported requests
 * the body text is captured through a per-thread buffer, and every path returns false.
 */
package com.brimemex.dls.marble.ahcommon.net

import app.core.UserSession
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import api.ApiError
import api.ApiErrorHandler
import appstack.ActivityStack
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.user.appeal.AppealActivity
import com.brimemex.dls.marble.other.activity.SplashActivity
import dialog.AccountExceptionDialog
import dialog.AuthErrorDialog
import java.io.IOException
import java.nio.charset.StandardCharsets
import okio.Buffer
import app.util.ResUtils as ResourceUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi

/**
 * Auth Error global handler
 */
internal class GlobalErrorHandler : ApiErrorHandler {

    /**
     * Created lazily per thread and cleared before each use, so each thread reuses one Buffer and
     * threads never mix body bytes.
     */
    private val bodyBuffer = ThreadLocal<Buffer>()


    override fun handleException(exception: ApiError): Boolean {
        val code = exception.code()
        // Codes not listed here get no reaction, only the analytics report below.
        when (code) {
            401 -> {// 退出登录
                if (UserSession.getInstance().isLoggedIn()) {
                    UserSession.logout()
                }
            }
            600 -> {// 未登录时跳转登录页
                if (!UserSession.getInstance().isLoggedIn()) {
                    val currentActivity = ActivityStack.getInstance().getCurrentActivity()
                    AuthActivity.start(currentActivity)
                }
            }
            888 -> {
                // With a SplashActivity on top the method returns false at once, so no dialog is
                // shown and the request report below is skipped. Other screens that are not a
                // FragmentActivity just skip the dialog.
                val currentActivity = ActivityStack.getInstance().getCurrentActivity()
                (currentActivity as? SplashActivity)?.let { return false }
                (currentActivity as? FragmentActivity)?.run {
                    // The showing flag is read both before posting and when the task runs, because
                    // it can change while the post waits on the main thread.
                    if (lifecycle.b().a(Lifecycle.State.STARTED) && !AuthErrorDialog.showing) {
                        Handler(Looper.getMainLooper()).post {
                            if (!AuthErrorDialog.showing) showAuthErrorDialog(this)
                        }
                    }
                }
            }
            2018 -> {
                val currentActivity = ActivityStack.getInstance().getCurrentActivity()
                (currentActivity as? SplashActivity)?.let { return false }
                (currentActivity as? FragmentActivity)?.run {
                    // Codes 2018 and 2019 both check AccountExceptionDialog.showing, so while that
                    // flag is set neither the appealing nor the appeal dialog is posted.
                    if (lifecycle.b().a(Lifecycle.State.STARTED) && !AccountExceptionDialog.showing) {
                        Handler(Looper.getMainLooper()).post {
                            if (!AccountExceptionDialog.showing) showAccountAppealingDialog(this)
                        }
                    }
                }
            }
            2019 -> {
                val currentActivity = ActivityStack.getInstance().getCurrentActivity()
                (currentActivity as? SplashActivity)?.let {
                    return false
                }
                (currentActivity as? FragmentActivity)?.run {
                    if (lifecycle.b().a(Lifecycle.State.STARTED) && !AccountExceptionDialog.showing) {
                        Handler(Looper.getMainLooper()).post {
                            if (!AccountExceptionDialog.showing) showAccountAppealDialog(this)
                        }
                    }
                }
            }

        }
        // Reached for every code, listed or not, except the splash returns; a null request() skips
        // the report.
        exception.request()?.run {
            val requestMethod = m()
            val requestUrl = q().toString()
            if (requestUrl.J1("api/m/log/tracking/v1/record")) return@run
            // Stays "noBody" unless both K1 checks pass and writing the body succeeds; an
            // IOException resets it to the same value.
            var requestBody = "noBody"
            if ("post".K1(requestMethod, true)) {
                val body = f()!!
                val contentType = body.contentType()
                if (contentType != null && "json".K1(contentType.k(), true)) try {
                    var buffer = bodyBuffer.get()
                    if (buffer == null) {
                        buffer = Buffer()
                        bodyBuffer.set(buffer)
                    }
                    // Clearing first keeps the previous request's bytes on this thread out of the
                    // captured text.
                    buffer.clear()
                    body.writeTo(buffer)
                    requestBody = buffer.O(StandardCharsets.UTF_8)
                } catch (e: IOException) {
                    requestBody = "noBody"
                }
            }
            // exceptionName is the simple class name of the error's cause, or null when there is
            // none.
            AnalysisApi.trackCustom(
                "errorRequest",
                "error",
                "result",
                "url",
                q().toString(),
                "requestParam",
                requestBody,
                "code",
                exception.code().toString(),
                "message",
                exception.message,
                "exceptionName",
                exception.cause?.javaClass?.simpleName
            )
        }
        return false
    }

    companion object {
        /**
         * Shows AuthErrorDialog and gives the activity's lifecycle an observer whose g callback
         * dismisses it. The cast would fail for a non-FragmentActivity, but every caller here
         * passes a FragmentActivity.
         */
        @JvmStatic
        private fun showAuthErrorDialog(activity: Activity) {
            val dialog = AuthErrorDialog(activity)
            dialog.show()
            (activity as FragmentActivity).lifecycle.a(object : DefaultLifecycleObserver {
                override fun g(owner: LifecycleOwner) {
                    dialog.dismiss()
                }
            })
        }

        @JvmStatic
        private fun showAccountAppealDialog(activity: Activity) {

            val dialog = AccountExceptionDialog(activity)
            dialog.setTitleText(ResourceUtils.getString(R.string.account_exception))
            dialog.setMessageText(ResourceUtils.getString(R.string.account_exception_desc))
            dialog.setNegativeText(ResourceUtils.getString(R.string.cancel))
            dialog.setPositiveText(ResourceUtils.getString(R.string.goto_appeal))
            // The positive button opens AppealActivity from the same activity; the negative button
            // does nothing here.
            dialog.setOnButtonClickListener(object : AccountExceptionDialog.OnButtonClickListener {
                override fun onPositiveClick() {
                    AppealActivity.start(activity)
                }

                override fun onNegativeClick() {
                }

            })
            dialog.show()
            (activity as FragmentActivity).lifecycle.a(object : DefaultLifecycleObserver {
                override fun g(owner: LifecycleOwner) {
                    dialog.dismiss()
                }
            })
        }

        /**
         * Follows the same pattern as the appeal dialog, but with the appealing text, a confirm
         * button and no click listener.
         */
        @JvmStatic
        private fun showAccountAppealingDialog(activity: Activity) {
            val dialog = AccountExceptionDialog(activity)
            dialog.setTitleText(ResourceUtils.getString(R.string.account_exception))
            dialog.setMessageText(ResourceUtils.getString(R.string.account_appealing_desc))
            dialog.setNegativeText(ResourceUtils.getString(R.string.cancel))
            dialog.setPositiveText(ResourceUtils.getString(R.string.confirm))
            dialog.show()
            (activity as FragmentActivity).lifecycle.a(object : DefaultLifecycleObserver {
                override fun g(owner: LifecycleOwner) {
                    dialog.dismiss()
                }
            })
        }
    }

}
