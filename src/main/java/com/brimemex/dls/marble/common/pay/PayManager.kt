/*
 * Starts Alipay or WeChat payments and Alipay agreement signing, and returns one of the RESULT_
 * codes as an Int from suspend functions. The Alipay calls run the SDK's blocking task on the IO
 * dispatcher and read the map it returns. WeChat payment sends a request through the shared WeChat
 * handler, then suspends until notifyPayResult is called. pendingContinuation is the only state
 * those two share. H5 signing opens the Alipay app, uses the activity lifecycle to detect the
 * user's return, and then asks the server whether the agreement was signed.
 */
package com.brimemex.dls.marble.common.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.payment.PaymentResult
import app.api2.MarbleApiService
import app.share.wechat.WeChatPlatform
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import share.ShareManager
import java.net.URLEncoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PayManager {

    const val TYPE_ALIPAY = 1
    const val TYPE_WECHAT = 2

    const val RESULT_SUCCESS = 0
    const val RESULT_FAILED = 1
    const val RESULT_NOT_INSTALLED = 2
    const val RESULT_NO_APP = 3
    const val RESULT_UNSUPPORTED_TYPE = 4

    // Waits for the WeChat payment outcome delivered through notifyPayResult
    private var pendingContinuation: Continuation<Boolean>? = null

    /**
     * Any payType other than TYPE_ALIPAY takes the WeChat branch, so this method never returns
     * RESULT_UNSUPPORTED_TYPE.
     */
    suspend fun pay(activity: Activity, payString: String, payType: Int): Int {
        when (payType) {
            TYPE_ALIPAY -> {
                val payTask = PayTask(activity)
                // payV2 blocks until the Alipay flow ends, so it runs on IO, and withContext
                // brings the result back to the caller's dispatcher.
                val resultMap = withContext(Dispatchers.IO) { payTask.payV2(payString, true) }
                // Only a resultStatus of exactly "9000" counts as success, and a missing key gives
                // null and so RESULT_FAILED.
                return if (resultMap["resultStatus"] != "9000") RESULT_FAILED else RESULT_SUCCESS
            }
            else -> {
                val wechatPlatform = ShareManager.getInstance().getHandler(PlatformType.WECHAT) as WeChatPlatform
                wechatPlatform.initialize(activity.applicationContext)
                val iwxapi: IWXAPI = wechatPlatform.api

                if (!iwxapi.isWXAppInstalled) {
                    return RESULT_NOT_INSTALLED
                }

                val payReq = PayReq()
                // payString is read as key=value pairs joined by '&', and each substring offset
                // equals its prefix length, so "appid=" has 6 characters and "appid=wx1" gives
                // "wx1". Unknown keys are ignored, a repeated key keeps its last value, and values
                // are not URL-decoded.
                val params = payString.split("&")
                for (param in params) {
                    when {
                        param.startsWith("appid=") -> payReq.appId = param.substring(6)
                        param.startsWith("partnerid=") -> payReq.partnerId = param.substring(10)
                        param.startsWith("prepayid=") -> payReq.prepayId = param.substring(9)
                        param.startsWith("package=") -> payReq.packageValue = param.substring(8)
                        param.startsWith("noncestr=") -> payReq.nonceStr = param.substring(9)
                        param.startsWith("timestamp=") -> payReq.timeStamp = param.substring(10)
                        param.startsWith("sign=") -> payReq.sign = param.substring(5)
                    }
                }

                // A false return means the request was not handed to WeChat, so no result will
                // arrive and waiting would hang.
                if (!iwxapi.sendReq(payReq)) {
                    return RESULT_FAILED
                }

                // Suspends with no timeout until notifyPayResult runs, and a later pay call
                // replaces the stored continuation.
                val result = suspendCoroutine<Boolean> { pendingContinuation = it }
                return if (!result) RESULT_FAILED else RESULT_SUCCESS
            }
        }
    }

    suspend fun sign(activity: Activity, signString: String, payType: Int): Int {
        when (payType) {
            TYPE_ALIPAY -> {
                val authTask = AuthTask(activity)
                val resultMap = withContext(Dispatchers.IO) { authTask.authV2(signString, true) }
                val authResult = AliAuthResult(resultMap, true)
                val resultStatus = authResult.resultStatus
                // Both checks must pass: resultStatus "9000" and resultCode "200" from the parsed
                // auth result.
                return if ("9000" == resultStatus && "200" == authResult.resultCode) {
                    RESULT_SUCCESS
                } else {
                    RESULT_FAILED
                }
            }
            else -> return RESULT_UNSUPPORTED_TYPE
        }
    }

    suspend fun signByH5(activity: ComponentActivity, payResult: PaymentResult): Int {
        if (payResult.payType != "ALI_PAY") {
            return RESULT_UNSUPPORTED_TYPE
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp"))
        // Fails early with RESULT_NO_APP, without suspending, when no installed activity handles
        // the alipays scheme.
        if (intent.resolveActivity(activity.packageManager) == null) {
            return RESULT_NO_APP
        }

        // Treats the first onResume after an onPause as the user coming back from Alipay. The
        // catch-up onResume sent when the observer joins an already-resumed activity is ignored,
        // because paused is still false then.
        class ResumeObserver(
            private val activity: ComponentActivity,
            private val payResult: PaymentResult,
            private val continuation: Continuation<Int>
        ) : DefaultLifecycleObserver {
            private var paused = false

            override fun onPause(owner: LifecycleOwner) {
                paused = true
            }

            override fun onResume(owner: LifecycleOwner) {
                if (!paused) {
                    return
                }
                // Removing the observer first stops later resumes from querying again, which would
                // resume the continuation a second time and throw.
                activity.lifecycle.removeObserver(this)
                // The server's answer for agreementNo decides the outcome, and a request error
                // maps to RESULT_FAILED.
                RetrofitManager.create(MarbleApiService.PaymentApi::class.java)
                    .checkMallSign(payResult.agreementNo)
                    .request(
                        onError = {
                            continuation.resume(RESULT_FAILED)
                        },
                        onCallback = { result ->
                            continuation.resume(if (result) RESULT_SUCCESS else RESULT_FAILED)
                        }
                    )
            }
        }

        // The observer is registered before startActivity so that it sees the pause caused by
        // leaving for Alipay.
        return suspendCoroutine { continuation ->
            activity.lifecycle.addObserver(ResumeObserver(activity, payResult, continuation))
            val jumpIntent = Intent(Intent.ACTION_VIEW)
            // payResult.result is URL-encoded as UTF-8 so that it stays intact as the url query
            // parameter.
            jumpIntent.data = Uri.parse(
                "alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(
                    payResult.result,
                    "UTF-8"
                )
            )
            activity.startActivity(jumpIntent)
        }
    }

    /**
     * Reads and clears pendingContinuation before resuming, so a repeated call, or one with no
     * payment waiting, does nothing.
     */
    fun notifyPayResult(success: Boolean) {
        val continuation = pendingContinuation
        pendingContinuation = null
        continuation?.resume(success)
    }
}
