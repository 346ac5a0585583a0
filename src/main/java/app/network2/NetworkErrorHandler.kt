/*
 * Reacts to a failed network call by its response code, then reports the failed request to
 * analytics. Session codes log the user out or open sign-in. Other codes show a dialog or warning
 * on the main thread, and each dialog is tied to the current activity's lifecycle so it is
 * dismissed when that activity stops. JSON request bodies are read into a per-thread buffer. Every
 * path of handleNetworkError returns false.
 */
package app.network2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.dialog.ServerMaintenanceDialog
import com.brimemex.dls.marble.common.dialog.SystemDialog
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity
import com.brimemex.dls.marble.moudle.user.appeal.AppealActivity
import com.brimemex.dls.marble.other.activity.SplashActivity
import com.brimemex.dls.marble.other.globalpopup.IPAlarmManager
import activity.ActivityTracker
import app.core.UserSession
import okio.Buffer
import java.io.IOException
import java.nio.charset.StandardCharsets

class NetworkErrorHandler : app.netcode.NetworkErrorHandler {
    /**
     * 为 application/json的post接口，获取body变成字符串
     */
    private var bodyBuffer = ThreadLocal<Buffer>()

    override fun handleNetworkError(exception: NetworkException): Boolean {

        // Codes not listed here only reach the reporting step below.
        when (exception.responseCode) {
            401 -> {
                // Logout runs only for a signed-in user, so repeated 401s do not log out twice.
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().logoutWithAnalytics()
                }
            }
            600 -> {
                // Sign-in opens only when no user info exists, on top of the current activity.
                if (!UserSession.getInstance().hasUserInfo()) {
                    val activity = ActivityTracker.getInstance().currentActivity
                    AuthActivity.startAuthTransparent(activity!!)
                }
            }
            888 -> {
                val activity = ActivityTracker.getInstance().currentActivity
                // Returning here also skips the report below, so during splash these codes are
                // neither shown nor logged.
                if (activity is SplashActivity) {
                    return false
                }
                // The dialog needs a FragmentActivity that is at least started, and
                // ServerMaintenanceDialog.shown must be false; otherwise nothing appears.
                if (activity is FragmentActivity && activity.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED) && !ServerMaintenanceDialog.shown
                ) {
                    // The dialog is posted to the main looper so it is created on the UI thread,
                    // whatever thread reported the error.
                    Handler(Looper.getMainLooper()).post {
                        showRiskDialog(activity)
                    }
                }
            }
            405 -> {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().logoutWithAnalytics()
                    // After logout, the server message is shown and the app returns to the home
                    // page's mine tab.
                    Handler(Looper.getMainLooper()).post {
                        navigateToMineAfterToast(exception)
                    }
                }
            }
            406 -> {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().logoutWithAnalytics()
                    Handler(Looper.getMainLooper()).post {
                        navigateToMine()
                    }
                }
                // The warning is scheduled 500 ms later, whether or not a user was signed in.
                Handler(Looper.getMainLooper()).postDelayed({
                    showFrequentLoginWarning(exception)
                }, 500)
            }
            2018 -> {
                val activity = ActivityTracker.getInstance().currentActivity
                if (activity is SplashActivity) {
                    return false
                }
                // These are the same checks as for 888, but gated on SystemDialog.showing, the
                // same flag that 2019 uses.
                if (activity is FragmentActivity && activity.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED) && !SystemDialog.showing
                ) {
                    Handler(Looper.getMainLooper()).post {
                        showAppealingDialog(activity)
                    }
                }
            }
            2019 -> {
                val activity = ActivityTracker.getInstance().currentActivity
                if (activity is SplashActivity) {
                    return false
                }
                if (activity is FragmentActivity && activity.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED) && !SystemDialog.showing
                ) {
                    Handler(Looper.getMainLooper()).post {
                        showAccountExceptionDialog(activity)
                    }
                }
            }
        }
        val request = exception.request
        if (request != null) {
            val method = request.method
            val totalUrl: String = request.url.toString()
            // Failures of the tracking-record endpoint itself are not reported.
            if (totalUrl.endsWith("api/m/log/tracking/v1/record")) {
                return false
            }
            var s1 = "noBody"
            if (method.equals("post", ignoreCase = true)) {
                val body = request.body!!
                val contentType = body.contentType()
                if (contentType != null && "json".equals(contentType.subtype, ignoreCase = true)) {
                    var buffer = bodyBuffer.get()
                    if (buffer == null) {
                        buffer = Buffer()
                        bodyBuffer.set(buffer)
                    }
                    // The buffer is cleared first so an earlier request's bytes are not included;
                    // a write failure leaves s1 as noBody.
                    buffer!!.clear()
                    try {
                        body.writeTo(buffer)
                        s1 = buffer.readString(StandardCharsets.UTF_8)
                    } catch (ignored: IOException) {
                    }
                }
            }

            // exceptionName is the simple class name of the cause, or null when there is none.
            AnalysisApi.showPageItem(
                "errorRequest", "error", "result", "url", totalUrl, "requestParam", s1, "code", exception.responseCode.toString(),
                "message", exception.message, "exceptionName", exception.cause?.javaClass?.simpleName

            )
        }
        return false
    }

    /**
     * Dismisses the maintenance dialog when the activity it was added to stops.
     */
    private class ExceptionDialogDismissObserver(private val dialog: ServerMaintenanceDialog) :
        DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            dialog.dismiss()
        }
    }


    /**
     * Accept opens the appeal screen from the given activity; reject does nothing here.
     */
    private class AppealDialogListener(private val activity: Activity) : SystemDialog.ButtonListener {
        override fun onAccept() {
            AppealActivity.actionStart(activity)
        }

        override fun onReject() {
        }
    }

    /**
     * Dismisses the account-exception dialog on the activity's onStop.
     */
    private class AccountExceptionDismissObserver(private val dialog: SystemDialog) :
        DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            dialog.dismiss()
        }
    }

    /**
     * Dismisses the appealing dialog on the activity's onStop.
     */
    private class AppealingDismissObserver(private val dialog: SystemDialog) : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * 提示用户异常登录
         */
        private fun showFrequentLoginWarning(exception: NetworkException) {
            // Falls back to a fixed ban message when the exception carries none.
            IPAlarmManager.showIPBan(
                exception.message
                    ?: "因您的账号频繁异地登陆，为保证账号及账号内资产安全，现进行账号封禁"
            )
        }

        /**
         * 显示888错误码对应的弹窗
         */
        private fun showRiskDialog(activity: Activity) {
            // The dialog is shown before the observer is added, and the observer then closes it on
            // the activity's next stop.
            val dialog = ServerMaintenanceDialog(activity)
            dialog.show()
            (activity as FragmentActivity).lifecycle.addObserver(ExceptionDialogDismissObserver(dialog))
        }

        /**
         * 显示用户异常封禁
         */
        private fun showAccountExceptionDialog(activity: Activity) {
            val dialog = SystemDialog(activity)
            dialog.setTitle(ResUtils.getString(R.string.account_exception))
            dialog.setContent(ResUtils.getString(R.string.account_exception_desc))
            dialog.setRejectText(ResUtils.getString(com.folioreader.R.string.cancel))
            dialog.setAcceptText(ResUtils.getString(R.string.goto_appeal))
            // Only this dialog gets a listener, so its accept button leads to the appeal screen.
            dialog.setListener(AppealDialogListener(activity))
            dialog.show()
            (activity as FragmentActivity).lifecycle.addObserver(AccountExceptionDismissObserver(dialog))
        }

        /**
         * 显示用户申诉中弹窗
         */
        private fun showAppealingDialog(activity: Activity) {
            val dialog = SystemDialog(activity)
            dialog.setTitle(ResUtils.getString(R.string.account_exception))
            dialog.setContent(ResUtils.getString(R.string.account_appealing_desc))
            dialog.setRejectText(ResUtils.getString(com.folioreader.R.string.cancel))
            dialog.setAcceptText(ResUtils.getString(com.folioreader.R.string.confirm))
            // No listener is set, so accept and cancel trigger nothing in this class.
            dialog.show()
            (activity as FragmentActivity).lifecycle.addObserver(AppealingDismissObserver(dialog))
        }

        /**
         * 清除登陆状态后返回mine页
         */
        private fun navigateToMineAfterToast(exception: NetworkException) {
            // Used by 405: the toast shows the server's message before the home page opens on the
            // mine tab.
            AHToastUtils.showPlainToast(exception.message)
            val activity = ActivityTracker.getInstance().currentActivity
            HomePageActivity.actionStart(activity, "mine")
        }

        /**
         * 回到mine页
         */
        private fun navigateToMine() {
            // Used by 406, which shows its own delayed warning instead of a toast.
            val activity = ActivityTracker.getInstance().currentActivity
            HomePageActivity.actionStart(activity, "mine")
        }

    }
}
