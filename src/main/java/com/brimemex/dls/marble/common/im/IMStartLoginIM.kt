/*
 * Drives one IM login attempt. startLoginIM collects the flow from IM.loginIm, with the upstream
 * running on Dispatchers.IO, logs each result, and branches on Loading, Success or Error. Success
 * and error code 1002 both pass push-token reporting to repeatWhen, with IM::deviceTokenNotGot as
 * its condition, and record a success event. Other error codes go to handleImLoginError, which
 * chooses between a forced token refresh, a logout followed by a new login, or only recording the
 * failure. An exception from the flow is caught, logged and reported as failed, and that ends the
 * collection.
 */
package com.brimemex.dls.marble.common.im

import app.core.UserSession
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.repeatWhen
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getErrorCode
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.wellevia.push.PushAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logger.Logger2

internal suspend fun CoroutineScope.startLoginIM(token: String) {
    // The user id is passed only when the session reports user info. Any exception from the
    // session lookup becomes null, so login goes ahead with a null id instead of throwing.
    IM.loginIm(
        UserSession.getInstance().runCatching { if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().getUserInfo()?.userId else null }.getOrNull(),
        token
    ).flowOn(Dispatchers.IO)
        .onEach { loginResultTap(it) }
        .catch { loginFailureHandler(it) }
        .collect { result ->
            when (result) {
                is NetWorkResult.Loading -> {
                    // 登陆 loading 从这里拿即可
                    Logger2.debug(
                        "im login loading",
                        "IM-LOGIN-LOADING"
                    )
                }
                is NetWorkResult.Success -> {
                    // 登陆成功
                    Logger2.debug(
                        "im login succeeded",
                        "IM-LOGIN-SUCCESS"
                    )

                    // this is the CoroutineScope receiver of startLoginIM, so the reporting is
                    // tied to the caller's scope and not to IM.scope.
                    repeatWhen(this, IM::deviceTokenNotGot, block = {
                        IM.reportPushToken(PushAgent.getDeviceId())
                    })

                    AnalysisApi.trackCustom(
                        "IMLogin",
                        "allPage",
                        "",
                        "",
                        "imLoginResult",
                        "success"
                    )
                }
                is NetWorkResult.Error -> {
                    // getErrorCode can give null, since its result is null-checked below. A null
                    // code falls to else, skips handleImLoginError and is only logged.
                    when (result.getErrorCode()) {
                        // Code 1002 is handled the same way as Success: push-token reporting
                        // starts and a success event is recorded.
                        1002 -> {
                            Logger2.debug(
                                "im logon because of already on",
                                "IM-LOGIN-SUCCESS"
                            )
                            repeatWhen(this, IM::deviceTokenNotGot, block = {
                                IM.reportPushToken(PushAgent.getDeviceId())
                            })
                            AnalysisApi.trackCustom(
                                "IMLogin",
                                "allPage",
                                "",
                                "",
                                "imLoginResult",
                                "success"
                            )
                        }
                        else -> {
                            // 登陆失败
                            result.getErrorCode().ifNotNull {
                                handleImLoginError(it)
                            }
                            Logger2.debug(
                                "im login failed",
                                "IM-LOGIN-FAILED"
                            )
                        }
                    }
                }
            }
        }
}

/** Logs every login result as it passes. */
private fun loginResultTap(result: NetWorkResult<Boolean>) {
    Logger2.json(result, "IM-LOGIN-RESULT")
}

/** A login that throws is logged and reported as failed. */
private fun loginFailureHandler(throwable: Throwable) {
    Logger2.json(throwable.message, "IM-LOGIN-EXCEPTION")
    AnalysisApi.trackCustom(
        "IMLogin",
        "allPage",
        "",
        "",
        "imLoginResult",
        "failed"
    )
}

/**
 * The order of the checks matters. IM.isErrorAndShouldRetry is tested first, so if it also accepts
 * 1003, the retry branch wins and the logout path is not taken. Every branch records a failed
 * event with the code. For example, a code of 1003 that is not retried records
 * imReGetTokenAndTry=true and imOtherUserOn=true.
 */
private fun handleImLoginError(errorCode: Int){
    when{
        IM.isErrorAndShouldRetry(errorCode)->{
            AnalysisApi.trackCustom(
                "IMLogin",
                "allPage",
                "",
                "",
                "imLoginResult",
                "failed",
                "imFailedCode",
                errorCode.toString(),
                "imReGetTokenAndTry",
                "true"
            )
            // Unlike the 1003 branch, this call is made directly and not launched in IM.scope, and
            // it sets force2UpdateToken.
            IM.ensureImLogin(force2UpdateToken = true, ignoreWhenLogged = true)
        }
        errorCode==1003->{
            AnalysisApi.trackCustom(
                "IMLogin",
                "allPage",
                "",
                "",
                "imLoginResult",
                "failed",
                "imFailedCode",
                errorCode.toString(),
                "imReGetTokenAndTry",
                "true",
                "imOtherUserOn",
                "true"
            )
            // IM.logout runs in a coroutine launched in IM.scope, so this function returns before
            // it finishes. A new login is tried only when logout returns true, and this time
            // without force2UpdateToken.
            IM.scope.launch {
                if (IM.logout()) {
                    IM.ensureImLogin(ignoreWhenLogged = true)
                }
            }
        }
        else->{
            // A code that is neither retried nor 1003 is only recorded, and no further login is
            // attempted from here.
            AnalysisApi.trackCustom(
                "IMLogin",
                "allPage",
                "",
                "",
                "imLoginResult",
                "failed",
                "imFailedCode",
                errorCode.toString(),
                "imReGetTokenAndTry",
                "false"
            )
        }
    }
}
