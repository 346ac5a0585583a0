/*
 * Sets up the push SDK and turns incoming push messages into navigation. The calls chain through
 * callbacks: initPush succeeds, then startPushUpdate runs. On its success the device is set as the
 * user, the token is registered with the backend, and registerMessageListener is called.
 * handleClickedMessage reads a url and back paths from the message's ext JSON. It then picks a
 * launch path based on which activity is currently in front.
 */
package push

import activity.ActivityTracker
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api2.MarbleApiService
import app.core2.AppHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.other.activity.SplashActivity
import com.wellevia.push.IPushCallBack
import com.wellevia.push.PushAgent
import com.wellevia.push.activities.WPNotifyClickActivity
import com.wellevia.push.message.WPMessage
import java.util.ArrayList

object PushManager {

    fun initPush() {
        // startPushUpdate runs only from this success callback. A failure shows the SDK's message,
        // or a fixed text when that is null, as a toast.
        PushAgent.initPushSDK(AppHolder.getContext(), "YOUR_PUSH_APP_ID", "YOUR_PUSH_APP_KEY", object : IPushCallBack.OnPushCallBack{
            override fun onSuccess() {
                startPushUpdate()
            }
            override fun onFail(errorCode: Int, errorMsg: String?) {
                AHToastUtils.showPlainToast(errorMsg ?: "initPushSDK failed")
            }
        })
    }


    fun startPushUpdate() {
        PushAgent.startUpdatePushData(object : IPushCallBack.OnStartCallBack{
            override fun onSuccess(deviceId: String, deviceToken: String) {
                // runCatching swallows any exception from setUserId or the registration request.
                // This means registerMessageListener below still runs even if registration fails.
                runCatching {
                    // The SDK deviceId is used as the user id, with two empty strings and
                    // callbacks that ignore the result.
                    PushAgent.setUserId(deviceId,"", "", object : IPushCallBack.OnPushCallBack{
                        override fun onSuccess() {
                        }
                        override fun onFail(errorCode: Int, errorMsg: String?) {
                        }
                    })
                    val pushApi  = RetrofitManager.getInstance().getService(MarbleApiService.PushRegisterApi::class.java)
                    val json = JSONObject()
                    json["deviceToken"] = deviceToken
                    json["pushProvider"] = "tortatix"
                    json["dfDeviceId"] = AnalysisApi.getTopOwner()
                    // execute() is Retrofit's synchronous call, so it blocks whatever thread the
                    // SDK delivers this callback on.
                    pushApi.registerPush(json).execute()
                }
                registerMessageListener()
            }
            override fun onFail(errorCode: Int, errorMsg: String?) {
                AHToastUtils.showPlainToast(errorMsg ?: "startUpdatePushData failed")
            }
        })
    }

    /**
     * 注册推送消息监听，消息交给 handleClickedMessage 处理。
     */
    fun registerMessageListener() {
        // The listener hands every message to handleClickedMessage, which always returns true.
        PushAgent.registerReceiverMsgListener { message: WPMessage ->
            return@registerReceiverMsgListener handleClickedMessage(message)
        }
    }


    // ext 以 JSON 格式存储自定义参数（url、backPath）
    @JvmStatic
    fun handleClickedMessage(message: WPMessage): Boolean {
        val ext = JSON.parseObject(message.ext)
        val url = ext.getString("url")
        val backPaths =
            JSON.parseArray(ext.getString("backPath"), String::class.java) ?: emptyList<String>()
        val context = AppHolder.getContext()
        val activity = ActivityTracker.getInstance().getCurrentActivity()
        // With no activity in front, SplashActivity is started from the application context.
        // Android requires FLAG_ACTIVITY_NEW_TASK for a start from a non-activity context.
        if (null == activity) {
            val startIntent = Intent(
                context,
                SplashActivity::class.java
            ).apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setAction(Intent.ACTION_VIEW)
                setData(Uri.parse(url))
                putStringArrayListExtra("backUrls", ArrayList(backPaths))
            }
            context.startActivity(startIntent)
        } else if (activity is SplashActivity) {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    url?.handleLink2()
                }
            })
        } else if (activity is WPNotifyClickActivity) {
            // Here the current activity starts SplashActivity itself, so no new-task flag is set.
            // The url and back paths go along as they do in the no-activity branch.
            val startIntent = Intent(
                activity,
                SplashActivity::class.java
            ).apply {
                setAction(Intent.ACTION_VIEW)
                setData(Uri.parse(url))
                putStringArrayListExtra("backUrls", ArrayList(backPaths))
            }
            activity.startActivity(startIntent)
        } else {
            // Any other foreground activity handles the link directly. A missing url does nothing
            // here and in the splash branch.
            url?.handleLink2()
        }
        return true
    }

}
