/*
 * Signs in through the Xiaomi SDK's miLogin. silentSignIn reports onStart and calls miLogin, whose
 * callback maps the result code to the listener: -3006 becomes onCancel, -3007 becomes onSuccess
 * with account fields, and any other code becomes an error carrying that code. It overrides
 * neither signIn nor isInstalled, so the base defaults apply.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.wellevia.accountsdk.auth.AuthException;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.utils.LogUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.HashMap;
import java.util.Map;

public class XiaomiAuthHandler extends AuthHandler {
	/**
	 * Log tag passed to the tagged LogUtils calls.
	 */
	private static final String TAG = "b";

	public static String getTag() {
		return TAG;
	}

	private void startMiLogin(final Activity activity, final AuthListener listener) {

		// An exception thrown while starting the login is printed and reported as an error whose
		// message is the exception's message.
		try {
			MiCommplatform.getInstance().miLogin(activity,
					new OnLoginProcessListener() {
						/**
						 * @param code
						 *            错误码,MiErrorCode中的错误码
						 * @param accountInfo
						 *            MiAccountInfo 中为登录的用户信息
						 */
						@Override
						public void finishLoginProcess(int code,
													   @Nullable MiAccountInfo accountInfo) {
							switch (code) {
								case -3006:

									if (listener != null) {
										listener.onCancel(AuthPlatform.XiaoMi);
									}

									break;

								case -3007:

									String uid = accountInfo.getUid();
									String sessionId = accountInfo.getSessionId();
									String unionId = accountInfo.getUnionId();
									String headImg = accountInfo.getHeadImg();
									String nickName = accountInfo.getNickName();

									LogUtils.logDebugWithTag(XiaomiAuthHandler.getTag(), "授权成功 uid = " + uid
											+ " unionId = " + unionId);

									// The success map keys are mi_uid, mi_session_id, mi_union_id,
									// mi_head_img and mi_nick_name, with the values passed through
									// as returned.
									if (listener != null) {
										Map<String, String> miInfo = new HashMap<>();
										miInfo.put("mi_uid", uid);
										miInfo.put("mi_session_id", sessionId);
										miInfo.put("mi_union_id", unionId);
										miInfo.put("mi_head_img", headImg);
										miInfo.put("mi_nick_name", nickName);
										listener.onSuccess(AuthPlatform.XiaoMi, miInfo);
									}

									break;

								// Every other code becomes an error whose ResultInfo holds the raw
								// code and a fixed message.
								default: {

									ResultInfo resultInfo = new ResultInfo();
									resultInfo.setCode(code);
									resultInfo.setMessage("Mi login failed");
									if (listener != null) {
										listener.onError(AuthPlatform.XiaoMi, resultInfo, new AuthException(resultInfo));
									}

									LogUtils.logErrorWithTag(XiaomiAuthHandler.getTag(), "授权失败 code = " + code);
									break;
								}
							}
						}

					}, 0, "mi_sdk", null);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ResultInfo resultInfo = new ResultInfo();
				resultInfo.setMessage(e.getMessage());
				listener.onError(AuthPlatform.XiaoMi, resultInfo, new AuthException(resultInfo));
			}
		}
	}

	/**
	 * Only stores the activity and token through the base class.
	 */
	@Override
	public void init(Activity activity, AuthInfoStore.AuthToken tokenSource) {
		super.init(activity, tokenSource);
	}

	/**
	 * Unlike the other handlers, this one does not keep the listener in a field; the miLogin
	 * callback captures it instead.
	 */
	@Override
	public void silentSignIn(Activity activity, AuthListener listener) {
		if (listener != null) {
			listener.onStart(AuthPlatform.XiaoMi);
		}
		startMiLogin(activity, listener);
	}

}
