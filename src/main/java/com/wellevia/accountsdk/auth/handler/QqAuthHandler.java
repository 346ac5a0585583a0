/*
 * Signs in through the Tencent QQ SDK and reports access_token, expires_in and openid. init
 * creates a Tencent instance from the stored app id, and isInstalled uses that instance to check
 * SSO support; silentSignIn starts a login with scope all. The SDK result returns through
 * AuthManager into onActivityResult, which hands it to the shared uiListener; that listener
 * validates the JSON, copies the three values into the SDK and a map, and reports to the listener
 * saved by silentSignIn.
 */
package com.wellevia.accountsdk.auth.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wellevia.accountsdk.auth.AuthException;
import com.wellevia.accountsdk.auth.AuthInfoStore;
import com.wellevia.accountsdk.auth.AuthListener;
import com.wellevia.accountsdk.auth.AuthPlatform;
import com.wellevia.accountsdk.models.ResultInfo;
import com.wellevia.accountsdk.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QqAuthHandler extends AuthHandler {
	/**
	 * A single listener instance serves both the login call and the activity result, so both reach
	 * the same onLoginSuccess.
	 */
	private final IUiListener uiListener = new QqUiListener() {
		@Override
		public void onLoginSuccess(JSONObject jo) {
			Map<String, String> requestParams = new HashMap<>();
			saveTokens(jo, requestParams);
			// An empty map means saveTokens found a missing or empty value, or failed to parse, so
			// the login is reported as an error.
			if (requestParams.size() > 0) {
				if (listener != null) {
					listener.onSuccess(AuthPlatform.QQ, requestParams);
				}
			} else {
				if (listener != null) {
					ResultInfo resultInfo = new ResultInfo();
					listener.onError(AuthPlatform.QQ, resultInfo, new AuthException(resultInfo));
				}
			}
		}
	};
	private AuthListener listener;
	private Tencent tencent;

	/**
	 * Always true, so AuthManager forwards the next activity result here and then drops this
	 * handler.
	 */
	@Override
	public boolean isAwaitingResult() {
		return true;
	}

	/**
	 * False until init has created the Tencent instance.
	 */
	@Override
	public boolean isInstalled() {
		return tencent != null && tencent.isSupportSSOLogin(getActivity());
	}

	public static AuthListener getListener(QqAuthHandler qqAuthHandler) {
		return qqAuthHandler.listener;
	}

	public static void applyTokens(QqAuthHandler qqAuthHandler, JSONObject jo, Map requestParams) {
		qqAuthHandler.saveTokens(jo, requestParams);
	}

	@Override
	public void init(Activity activity, AuthInfoStore.AuthToken tokenSource) {
		super.init(activity, tokenSource);
		Tencent.setIsPermissionGranted(true);
		tencent = Tencent.createInstance(tokenSource.getToken(), activity);
	}

	/**
	 * Keeps landscape when the activity asks for sensor landscape; nothing is sent if init has not
	 * run.
	 */
	@Override
	public void silentSignIn(Activity activity, AuthListener listener) {
		this.listener = listener;
		if (listener != null) {
			listener.onStart(AuthPlatform.QQ);
		}

		if (tencent != null) {
			HashMap<String, Object> loginParams = new HashMap<>();
			if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
				loginParams.put(Constants.KEY_RESTORE_LANDSCAPE, true);
			}
			loginParams.put(Constants.KEY_SCOPE, "all");
			tencent.login(activity, uiListener, loginParams);
		}
	}

	/**
	 * All three fields must be non-empty, or the map stays empty. A missing key makes getString
	 * throw; the exception is printed and the map is left empty, so callers see an error.
	 */
	private void saveTokens(JSONObject jo, Map<String, String> requestParams) {
		try {
			String accessToken = jo.getString("access_token");
			String expiresIn = jo.getString("expires_in");
			String openId = jo.getString("openid");
			if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn) && !TextUtils.isEmpty(openId)) {
				tencent.setAccessToken(accessToken, expiresIn);
				tencent.setOpenId(openId);

				requestParams.put("access_token", accessToken);
				requestParams.put("expires_in", expiresIn);
				requestParams.put("openid", openId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only these two request codes are passed to the SDK; other codes are ignored.
		if (requestCode == 11101 || requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
		}
	}

	public class QqUiListener extends DefaultUiListener {

		QqUiListener() {
		}

		@Override
		public void onComplete(Object response) {
			// Null or empty responses are only logged, so the listener gets no callback for them.
			if (null == response) {
				LogUtils.logWarn("onComplete: 返回为空,登录失败");
				return;
			}
			JSONObject jsonResponse = (JSONObject) response;
			if (null != jsonResponse && jsonResponse.length() == 0) {
				LogUtils.logWarn("onComplete: 返回为空,登录失败");
				return;
			}
			LogUtils.logInfo("onComplete: QQ授权登录成功");
			onLoginSuccess(jsonResponse);

		}

		public void onLoginSuccess(JSONObject jo) {
		}

		@Override
		public void onError(UiError e) {
			// A null UiError still produces an error callback, with an empty ResultInfo.
			LogUtils.logError("onError:" + (e != null ? e.errorDetail : ""));
			if (listener != null) {
				ResultInfo resultInfo = new ResultInfo();
				if (e != null) {
					resultInfo.setCode(e.errorCode);
					resultInfo.setMessage(e.errorMessage);
					resultInfo.setPayload(e.errorDetail);
				}
				listener.onError(AuthPlatform.QQ, resultInfo, new AuthException(resultInfo));
			}
		}

		@Override
		public void onCancel() {
			LogUtils.logWarn("onCancel:");
			if (listener != null) {
				listener.onCancel(AuthPlatform.QQ);
			}
		}
	}
}
